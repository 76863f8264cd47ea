/*
 * Fills a ShapePath by resetting it with angle times width and the values 180 and 90, then drawing
 * one line on the x axis.
 */
package app.arc;

import app.shape.ErrorReporter;

public final class ArcPathBuilder extends ErrorReporter {

    @Override
    public final void buildPath(ShapePath path, float width, float angle) {
        path.reset(angle * width, 180, 90);
        // sin of 90 degrees is 1 and sin of 0 is 0, so with width 10 and angle 0.5 the line goes
        // to (5, 0).
        float arcWidth = (float) (Math.sin(Math.toRadians(90)) * angle * width);
        float arcHeight = (float) (Math.sin(Math.toRadians(0)) * angle * width);
        path.lineTo(arcWidth, arcHeight);
    }
}
