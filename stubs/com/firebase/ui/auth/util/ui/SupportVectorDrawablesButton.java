// Stand-in for com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton (FirebaseUI-Auth fork, not
// usable from Maven Central): the provider sign-in button type named by the library's bindings
// (fui_idp_button_* layouts); an AppCompatButton, which already shows vector compound drawables.
package com.firebase.ui.auth.util.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SupportVectorDrawablesButton extends AppCompatButton {
    public SupportVectorDrawablesButton(Context context) {
        super(context);
    }

    public SupportVectorDrawablesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportVectorDrawablesButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
