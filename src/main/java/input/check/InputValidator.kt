/*
 * Decides whether a view holds sensitive input by testing a TextView against six checks: password,
 * credit card, person name, postal address, phone and email. Each check first asks FensaTix
 * whether a throwable was already reported for it and, if so, answers false without testing. Any
 * throwable inside a check is reported and becomes false. A view that is not a TextView is never
 * sensitive.
 */
package input.check

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import fensatix.FensaTix

/**
 * Each check records its own throwable through FensaTix and answers false instead of crashing.
 */
object InputValidator {
    @JvmStatic
    fun isSensitiveInput(view: View): Boolean {
        if (FensaTix.isReported(InputValidator::class.java)) return false
        try {
            if (view is TextView) {
                // Evaluation stops at the first check that answers true.
                return isPassword(view) ||
                    isCreditCard(view) || isPersonName(view) ||
                    isPostalAddress(view) || isPhoneNumber(view) || isEmailAddress(view)
            }
            return false
        } catch (t: Throwable) {
            FensaTix.report(t, InputValidator::class.java)
            return false
        }
    }

    private fun isPassword(view: TextView): Boolean {
        if (FensaTix.isReported(this)) return false
        try {
            if (view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                return true
            }

            // Also matches fields that hide their characters through a
            // PasswordTransformationMethod, whatever their inputType.
            return view.transformationMethod is PasswordTransformationMethod
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return false
        }
    }

    private fun isPersonName(view: TextView): Boolean {
        if (FensaTix.isReported(this)) return false
        try {
            // Masking keeps only the variation bits, so the text class combined with the
            // person-name variation still matches.
            return (view.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return false
        }
    }

    private fun isPostalAddress(view: TextView): Boolean {
        if (FensaTix.isReported(this)) return false
        try {
            return (view.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return false
        }
    }

    private fun isEmailAddress(view: TextView): Boolean {
        if (FensaTix.isReported(this)) return false
        try {
            if (view.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true
            }

            // Falls back to the field's current text, so any field whose content matches the
            // platform email pattern counts as sensitive. Null or empty text never matches.
            val text = ViewTextReader.getText(view)
            return if (text.isNullOrEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(text).matches()
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return false
        }
    }

    private fun isPhoneNumber(view: TextView): Boolean {
        if (FensaTix.isReported(this)) return false
        try {
            return view.inputType == InputType.TYPE_CLASS_PHONE
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return false
        }
    }

    private fun isCreditCard(view: TextView): Boolean {
        if (FensaTix.isReported(this)) return false
        try {
            val text = ViewTextReader.getText(view)
            // Strips all whitespace, so 4111 1111 1111 1111 becomes 16 digits before the 12 to 19
            // length test.
            val noSpaces = text.replace("\\s".toRegex(), "")
            val rightLength: Boolean = noSpaces.length in 12..19
            if (!rightLength) {
                return false
            }

            // Luhn checksum, counted from the rightmost digit
            val reversedChars = noSpaces.reversed()
            // For 4111111111111111, reversed, the eight ones at even positions add 8, the seven
            // doubled ones add 14, and the final 4 doubled adds 8, giving 30, which passes.
            var sum = 0
            for ((i, char) in reversedChars.withIndex()) {
                // Any non-digit, such as a dash, rejects the text outright.
                if (!char.isDigit()) {
                    return false
                } else {
                    var digitValue = char.digitToInt()
                    // Doubles every second digit from the right, and a doubled value above 9 is
                    // folded to one digit. For example, 7 doubles to 14, which becomes 14 % 10 + 1
                    // = 5.
                    if (i % 2 == 1) {
                        digitValue *= 2
                        // If we have 2 digits after multiplication, combine them as single digit
                        if (digitValue > 9) {
                            digitValue = digitValue % 10 + 1
                        }
                    }
                    sum += digitValue
                }
            }
            // The final sum must end with zero
            return sum % 10 == 0
        } catch (t: Throwable) {
            FensaTix.report(t, this)
            return false
        }
    }
}
