/*
 * Gives each parameter row a one-tap save and close: the row's title text goes into a static
 * EchoSettings field, then the adapter's activity is finished, so the value outlives that screen.
 */
package app.mixer.listeners;

import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.EchoParamActivity;

/**
 * Saves the row's title text into the EchoSettings slot chosen by the activity's paramType.
 */
public class ModeTextSaveListener implements View.OnClickListener {
    public final EchoParamActivity.ParamAdapter.ParamViewHolder holder;

    public final EchoParamActivity.ParamAdapter outer;

    public ModeTextSaveListener(EchoParamActivity.ParamAdapter outer, EchoParamActivity.ParamAdapter.ParamViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Values 1, 2 and 3 pick inGain, outGain and delay; any other value, such as 0 or 4, falls
        // through to decay.
        int paramType =  outer.activity.paramType;
        if (paramType == 1) {
            EchoSettings.inGain =  holder.titleText.getText().toString();
        } else if (paramType == 2) {
            EchoSettings.outGain =  holder.titleText.getText().toString();
        } else if (paramType == 3) {
            EchoSettings.delay =  holder.titleText.getText().toString();

        }
        else
        {
            EchoSettings.decay =  holder.titleText.getText().toString();
        }

       // Finish runs after every branch, so one tap both saves and closes.
       outer.activity.finish();
    }
}
