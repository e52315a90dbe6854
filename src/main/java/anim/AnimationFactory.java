/*
 * Builds view animations; shake() rotates between -2 and 2 degrees about the view's centre, each
 * sweep taking 100 ms, and reverses without end.
 */
package anim;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * View animations.
 */
public class AnimationFactory {

    /** An endless small back-and-forth rotation about the centre. */
    public static Animation shake() {
        RotateAnimation shake = new RotateAnimation(-2f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(100);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        return shake;
    }
}
