// Stand-in for com.andreabaccega.widget.FormEditText (android-edittext-validator, not served by Maven Central):
// an EditText the app declares for its email fields.
package com.andreabaccega.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FormEditText extends AppCompatEditText {
    public FormEditText(Context context) {
        super(context);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
