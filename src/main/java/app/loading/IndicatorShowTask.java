/*
 * Shows a loading indicator when run. The pending-show flag is always cleared, but the start time
 * is recorded and the view made VISIBLE only if the indicator has not been dismissed.
 */
package app.loading;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public class IndicatorShowTask implements Runnable {

    public final AVLoadingIndicatorView indicator;

    public IndicatorShowTask(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        AVLoadingIndicatorView.setShowPosted(indicator, false);
        if (!AVLoadingIndicatorView.isDismissed(indicator)) {
            AVLoadingIndicatorView.setStartTime(indicator, System.currentTimeMillis());
            indicator.setVisibility(View.VISIBLE);
        }
    }
}
