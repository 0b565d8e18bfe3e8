/*
 * Holds three fixed integer constants, one for each indicator style variant.
 */
package app.loading;

public final class IndicatorStyleIds {
  public static final int AVLoadingIndicatorView = 2131820544;
  public static final int AVLoadingIndicatorView_Large = 2131820545;
  public static final int AVLoadingIndicatorView_Small = 2131820546;
}
