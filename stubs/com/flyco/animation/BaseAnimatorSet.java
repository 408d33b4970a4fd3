// Stand-in for FlycoAnimation's BaseAnimatorSet (com.flyco.animation): subclasses fill animatorSet in setAnimation(View).
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);
}
