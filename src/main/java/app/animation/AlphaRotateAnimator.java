/*
 * Shakes a view by rotation for 1000 ms, swinging through 10, -10, 6, -6, 3 and -3 degrees back to
 * 0 while alpha holds at 1.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class AlphaRotateAnimator extends BaseAnimatorSet {

    public AlphaRotateAnimator() {
        duration = 1000L;
    }

    @Override
    public void setAnimation(View v) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(v, "alpha", 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(v, "rotation", 0f, 10f, -10f, 06f, -6f, 3f, -3f, 0f));
    }
}
