// Stand-in for the Material Dialogs progress dialog (MaterialDialog) and its Builder:
// a horizontal android.app.ProgressDialog.
package com.afollestad.materialdialogs;

import android.app.ProgressDialog;
import android.content.Context;

public class MaterialDialog {

    /** Builder, with only the settings the callers use; build() makes the dialog. */
    public static class Builder {
        protected final Context context;
        protected CharSequence content;
        // The bar is always a determinate 0..progressMax bar here.
        protected int progressMax = 100;
        // Cancelable, and cancel on touch outside.
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Only max is kept: indeterminate and showMinMax change nothing here. */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.progressMax = max;
            return this;
        }

        /** As in the library, also sets whether a touch outside cancels. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }

    private final ProgressDialog dialog;

    protected MaterialDialog(Builder builder) {
        dialog = new ProgressDialog(builder.context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(builder.progressMax);
        dialog.setMessage(builder.content);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setContent(CharSequence content) {
        dialog.setMessage(content);
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }
}
