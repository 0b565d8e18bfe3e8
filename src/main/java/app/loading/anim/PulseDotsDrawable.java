/*
 * Holds the three per-dot scale factors, starting at 1.0, that LoadingDrawable's animators write
 * and draw() reads.
 */
package app.loading.anim;

import app.loading.LoadingDrawable;

public class PulseDotsDrawable extends LoadingDrawable {

    public float[] scales = {1.0f, 1.0f, 1.0f};

    public static float[] getScales(PulseDotsDrawable drawable) {
        return drawable.scales;
    }
}
