// Stand-in for com.firebase.ui.auth.util.ui.BaselineTextInputLayout (FirebaseUI-Auth fork, not
// usable from Maven Central): the text input layout type named by the library's phone-number
// binding (fui_phone_layout); a TextInputLayout.
package com.firebase.ui.auth.util.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class BaselineTextInputLayout extends TextInputLayout {
    public BaselineTextInputLayout(Context context) {
        super(context);
    }

    public BaselineTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
