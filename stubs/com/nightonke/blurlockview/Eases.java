// Stand-in for com.nightonke.blurlockview.Eases (BlurLockView, not served by Maven Central): easing curves for the show animation.
package com.nightonke.blurlockview;

import android.animation.TimeInterpolator;

public class Eases {
    public enum EaseType {
        EaseOutExpo,
        EaseInBack;

        public TimeInterpolator getInterpolator() {
            switch (this) {
                case EaseOutExpo:
                    return t -> t == 1f ? 1f : (float) (1 - Math.pow(2, -10 * t));
                default:
                    // back-in: overshoots below 0 before accelerating to 1
                    return t -> {
                        float s = 1.70158f;
                        return t * t * ((s + 1) * t - s);
                    };
            }
        }
    }
}
