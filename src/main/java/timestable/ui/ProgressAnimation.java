/*
 * Animates a ProgressBar: the primary progress moves from fromProgress to toProgress while the
 * secondary progress falls from fromProgress to 0.
 */
package timestable.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressAnimation extends Animation {
    public ProgressBar progressBar;
    public int fromProgress;
    public int toProgress;

    public ProgressAnimation(ProgressBar progressBar, int fromProgress, int toProgress) {
        this.progressBar = progressBar;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // For example, from 20 to 80 at time 0.5 gives 50, and the secondary value at 0.5 is half
        // of fromProgress. The int cast truncates.
        float value = this.fromProgress + (this.toProgress - this.fromProgress) * interpolatedTime;
        if (progressBar != null) {
            progressBar.setProgress((int) value);
            progressBar.setSecondaryProgress((int) (this.fromProgress + (0 - this.fromProgress) * interpolatedTime));
        }
    }
}
