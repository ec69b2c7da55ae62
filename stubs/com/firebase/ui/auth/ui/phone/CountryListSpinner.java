// Stand-in for com.firebase.ui.auth.ui.phone.CountryListSpinner (FirebaseUI-Auth fork, not usable
// from Maven Central): the country-code field type named by the library's phone-number binding
// (fui_phone_layout); a text field the user types the country code into.
package com.firebase.ui.auth.ui.phone;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CountryListSpinner extends TextInputEditText {
    public CountryListSpinner(Context context) {
        super(context);
    }

    public CountryListSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryListSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
