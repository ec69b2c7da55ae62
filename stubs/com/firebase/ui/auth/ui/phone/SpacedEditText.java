// Stand-in for com.firebase.ui.auth.ui.phone.SpacedEditText (FirebaseUI-Auth fork, not usable from
// Maven Central): the confirmation-code field type named by the library's binding
// (fui_confirmation_code_layout); a text field whose characters are shown spread apart.
package com.firebase.ui.auth.ui.phone;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class SpacedEditText extends TextInputEditText {
    public SpacedEditText(Context context) {
        this(context, null);
    }

    public SpacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLetterSpacing(0.5f);
    }

    public SpacedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLetterSpacing(0.5f);
    }
}
