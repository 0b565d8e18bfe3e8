package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.loading.anim.DotAnimatorListener;
import app.loading.anim.PulseDotsDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Base drawable for an animated loading indicator that, as written, draws and drives three pulsing
 * dots. start() builds three repeating scale animators once, attaches a DotAnimatorListener to
 * each and starts them. Each listener writes its dot's scale into the PulseDotsDrawable's scales
 * array and invalidates. draw() reads that array to paint three circles inside the bounds saved by
 * onBoundsChange. Both draw() and start() cast this to PulseDotsDrawable, so the instance must be
 * that subclass.
 */
public abstract class LoadingDrawable extends Drawable implements Animatable {
  /**
   * Default bounds, so getWidth() and getHeight() return 0 until onBoundsChange supplies real
   * bounds.
   */
  public static final Rect EMPTY_RECT = new Rect();

  /**
   * Null until the first start() builds the list; start() and stop() both check for null.
   */
  public ArrayList<ValueAnimator> animators;
  public boolean started;
  /**
   * Maps each animator to its per-dot listener. start() re-adds the listeners on every run because
   * stop() removes all of them.
   */
  public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners =
      new HashMap<>();
  public int alpha = 255;
  public Rect bounds = EMPTY_RECT;
  public Paint paint;

  public LoadingDrawable() {
    this.paint = new Paint();
    this.paint.setColor(Color.WHITE);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
  }

  // Draws three dots side by side, each scaled by its current animation value.
  @Override
  public void draw(Canvas canvas) {
    PulseDotsDrawable dots = (PulseDotsDrawable) this;
    // Example: bounds of 100x60 give maxDotSize 60, radius (60-8)/6 ≈ 8.67, and first dot centre
    // 50-17.33-4 ≈ 28.67. Dots step by 2r+4 ≈ 21.33, so the middle dot sits at exactly 50.
    float maxDotSize = Math.min(getWidth(), getHeight());
    float dotRadius = (maxDotSize - 8) / 6;
    float startX = getWidth() / 2 - dotRadius * 2 - 4;
    float y = getHeight() / 2;
    for (int i = 0; i < 3; i++) {
      // save/restore confines each translate and scale to one dot; without it, the offsets and
      // scales would pile up across the loop.
      canvas.save();
      float x = startX + dotRadius * 2 * i + 4 * i;
      canvas.translate(x, y);
      canvas.scale(dots.scales[i], dots.scales[i]);
      canvas.drawCircle(0, 0, dotRadius, paint);
      canvas.restore();
    }
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Keeps a separate Rect rather than the object passed in.
    this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  public int getHeight() {
    return this.bounds.height();
  }

  public int getWidth() {
    return this.bounds.width();
  }

  @Override
  public void start() {
    // The started flag makes the animator build run only once per drawable; later calls only
    // restart the existing animators.
    if (!started) {
      // The animators for the pulsing dots are built only once.
      PulseDotsDrawable dots = (PulseDotsDrawable) this;
      // Each dot's scale goes 1.0 to 0.3 and back over 750 ms, repeating forever. The 120, 240 and
      // 360 ms start delays stagger the dots so they pulse one after another.
      float[] scaleFloats = {1.0f, 0.3f, 1.0f};
      long duration = 750;
      int[] delays = {120, 240, 360};

      ArrayList<ValueAnimator> createdAnimators = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(scaleFloats);
        scaleAnim.setDuration(duration);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnim.setStartDelay(delays[i]);
        DotAnimatorListener listener = new DotAnimatorListener(dots, i);
        dots.updateListeners.put(scaleAnim, listener);
        createdAnimators.add(scaleAnim);
      }
      animators = createdAnimators;
      started = true;
    }
    if (animators == null) return;
    Iterator<ValueAnimator> iterator = animators.iterator();
    // Only the first animator is checked; if it is already started, all are treated as running, so
    // listeners are not added twice.
    if (iterator.hasNext() && iterator.next().isStarted()) return;
    for (int i = 0; i < animators.size(); i++) {
      ValueAnimator valueAnimator = animators.get(i);
      ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(valueAnimator);
      // Listeners are attached here rather than at creation, so a start after stop() reconnects
      // them.
      if (null != updateListener) {
        valueAnimator.addUpdateListener(updateListener);
      }
      valueAnimator.start();
    }
    // Requests a redraw so the dots appear at once rather than only on the first animation update.
    invalidateSelf();
  }

  @Override
  public void stop() {
    if (animators != null) {
      for (ValueAnimator animator : animators) {
        // Listeners are removed before end(), so the jump to the final value is not written into
        // the scales array; animators that never started are skipped.
        if (animator != null && animator.isStarted()) {
          animator.removeAllUpdateListeners();
          animator.end();
        }
      }
    }
  }

  @Override
  public boolean isRunning() {
    // Returns the first animator's state only, and false for an empty list.
    for (ValueAnimator animator : animators) {
      return animator.isRunning();
    }
    return false;
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // not support
  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }
}
