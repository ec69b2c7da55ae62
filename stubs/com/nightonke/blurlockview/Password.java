// Stand-in for com.nightonke.blurlockview.Password (BlurLockView, not served by Maven Central): the kind of passcode typed.
package com.nightonke.blurlockview;

public enum Password {
    NUMBER
}
