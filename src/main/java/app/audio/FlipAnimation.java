/*
 * Flips a view into its mirror image about a vertical axis through a given centre point, applying
 * the same 180-degree rotation whatever the interpolatedTime.
 */
package app.audio;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    private Camera camera = new Camera();
    private final float centerX;
    private final float centerY;

    public FlipAnimation(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        camera.save();
        // Mirrors the view around the vertical axis through (centerX, centerY)
        camera.rotateY(180.0F);
        camera.getMatrix(matrix);
        camera.restore();
        // Pre- and post-translation move the rotation pivot from the origin to (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
