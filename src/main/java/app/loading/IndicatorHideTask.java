/*
 * Hides a loading indicator when run: it clears the indicator's pending-hide flag, sets its
 * recorded start time to -1 and makes the view GONE.
 */
package app.loading;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public class IndicatorHideTask implements Runnable {

    public final AVLoadingIndicatorView indicator;

    public IndicatorHideTask(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        AVLoadingIndicatorView.setHidePosted(indicator, false);
        AVLoadingIndicatorView.setStartTime(indicator, -1L);
        indicator.setVisibility(View.GONE);
    }
}
