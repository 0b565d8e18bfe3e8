/*
 * Fills the share screen's ad container with a native ad once it loads. It inflates the ad_unit
 * layout, copies the ad's texts into its views, adds an AdChoices view and registers the layout
 * with the SDK. The stored NativeAd is read, not the ad passed to the callbacks, and errors are
 * only logged.
 */
package app.splash.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.obmetra.jinka.djnamemixer.R;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareNativeAdListener implements NativeAdListener {
    public final ShareActivity activity;
    public final LinearLayout container;
    public final NativeAd nativeAd;

    public ShareNativeAdListener(ShareActivity activity, LinearLayout container, NativeAd nativeAd) {
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    /**
     * Logs the SDK's error code and message under "hiks"; the container keeps its earlier
     * visibility.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hiks", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        this.container.setVisibility(LinearLayout.VISIBLE);
        // Inflating with attachToRoot false uses the container only for layout params; the view is
        // added explicitly below after old children are removed, so a second load replaces the
        // first ad.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.ad_unit, this.container, false);
        if (this.container != null) {
            this.container.removeAllViews();
        }
        this.container.addView(adView);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.sponsored_label);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(this.nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(this.nativeAd.getAdSocialContext());
        nativeAdBody.setText(this.nativeAd.getAdBodyText());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift when an ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(this.nativeAd.hasCallToAction() ? TextView.VISIBLE : TextView.INVISIBLE);
        nativeAdCallToAction.setText(this.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(this.nativeAd.getSponsoredTranslation());
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this.activity, this.nativeAd, true));
        List arrayList = new ArrayList();
        arrayList.add(nativeAdTitle);
        arrayList.add(nativeAdCallToAction);
        // The title and call-to-action are the views registered as clickable; the media and icon
        // views are handed over for the SDK to fill.
        this.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(new View[]{nativeAdTitle, nativeAdCallToAction}));
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
