// Stand-in for the AVLoadingIndicatorView library view: draws the app's PulseDotsDrawable in its
// content area and shows/hides through posted tasks (app.loading.IndicatorShowTask/HideTask).
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.loading.IndicatorHideTask;
import app.loading.IndicatorShowTask;
import app.loading.IndicatorStyleIds;
import app.loading.anim.PulseDotsDrawable;

/**
 * This always draws the same PulseDotsDrawable and reads none of the library's indicator
 * attributes, such as indicatorName or indicatorColor, so a layout cannot choose another animation
 * or colour here.
 */
public class AVLoadingIndicatorView extends View {
    private final PulseDotsDrawable indicator = new PulseDotsDrawable();
    private final Runnable showTask = new IndicatorShowTask(this);
    private final Runnable hideTask = new IndicatorHideTask(this);
    private boolean showPosted;
    private boolean hidePosted;
    private boolean dismissed;
    private long startTime = -1;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, IndicatorStyleIds.AVLoadingIndicatorView);
        indicator.setCallback(this);
    }

    /** Sets the "show posted" flag. */
    public static void setShowPosted(AVLoadingIndicatorView view, boolean posted) {
        view.showPosted = posted;
    }

    /** Whether hide() was called since the last show(). */
    public static boolean isDismissed(AVLoadingIndicatorView view) {
        return view.dismissed;
    }

    /** Sets the "hide posted" flag. */
    public static void setHidePosted(AVLoadingIndicatorView view, boolean posted) {
        view.hidePosted = posted;
    }

    /** Sets the time the indicator was shown (-1: not shown). */
    public static void setStartTime(AVLoadingIndicatorView view, long startTime) {
        view.startTime = startTime;
    }

    public void show() {
        dismissed = false;
        startTime = -1;
        removeCallbacks(hideTask);
        hidePosted = false;
        if (!showPosted) {
            showPosted = true;
            post(showTask);
        }
    }

    public void hide() {
        dismissed = true;
        removeCallbacks(showTask);
        showPosted = false;
        if (!hidePosted) {
            hidePosted = true;
            post(hideTask);
        }
    }

    private void updateAnimation() {
        // Called from View's constructor too, before the fields are set.
        if (indicator == null) {
            return;
        }
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        removeCallbacks(showTask);
        removeCallbacks(hideTask);
        showPosted = false;
        hidePosted = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the view gets only its suggested minimum size plus padding, while the
        // library sizes it from its indicator's intrinsic size, kept within its min and max width
        // and height attributes.
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int height = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicator.setBounds(0, 0, Math.max(0, w - getPaddingLeft() - getPaddingRight()),
                Math.max(0, h - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable draws from (0, 0), so the canvas is moved to the content area.
        int saved = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        indicator.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }
}
