package id.mr.text4u;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Builds gradients of random colours laid across the text view's size; each call gives new
 * colours, so every redraw of the preview looks different.
 */
public class GradientManager {
    private final Random mRandom = new Random();
    /**
     * The Point is kept, not copied, so each gradient reads the x and y it holds at call time.
     */
    private final Point mSize;

    public GradientManager(Context context, Point size) {
        this.mSize = size;
    }

    public Shader getRandomLinearGradient() {
        // MIRROR reflects the colours beyond the end point instead of repeating them.
        return new LinearGradient(0, 0, mSize.x, mSize.y, getRandomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomRadialGradient() {
        // The radius must be above 0, and the view has no size before its first layout.
        float radius = Math.max(1f, Math.max(mSize.x, mSize.y) / 2f);
        return new RadialGradient(mSize.x / 2f, mSize.y / 2f, radius, getRandomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomSweepGradient() {
        // A sweep needs no radius, so a size of 0 by 0 needs no guard here.
        return new SweepGradient(mSize.x / 2f, mSize.y / 2f, getRandomColors(), null);
    }

    private int[] getRandomColors() {
        // Null positions spread the three colours evenly along the gradient.
        int[] colors = new int[3];
        for (int i = 0; i < colors.length; i++) {
            // nextInt(256) gives 0 to 255 per channel, and alpha is always 255.
            colors[i] = Color.rgb(mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256));
        }
        return colors;
    }
}
