/*
 * Shakes a view vertically for 1000 ms by animating translationY between the endpoints -10 and 10
 * through a cycling interpolator.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.flyco.animation.BaseAnimatorSet;

public class TranslationYShakeAnimator extends BaseAnimatorSet {

    public TranslationYShakeAnimator() {
        duration = 1000L;
    }

    @Override
    public void setAnimation(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", -10, 10);
        // Five cycles spread over 1000 ms make each oscillation last about 200 ms.
        animator.setInterpolator(new CycleInterpolator(5));
        animatorSet.playTogether(animator);
    }
}
