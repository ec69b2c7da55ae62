// Stand-in for com.nightonke.blurlockview.Directions (BlurLockView, not served by Maven Central): how the lock view appears.
package com.nightonke.blurlockview;

public class Directions {
    public enum ShowType {
        FADE_IN,
        FROM_BOTTOM_TO_TOP
    }
}
