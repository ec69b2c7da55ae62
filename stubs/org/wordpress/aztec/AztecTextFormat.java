// Stand-in for org.wordpress.aztec.AztecTextFormat (WordPress Aztec editor, not served by Maven Central):
// the text formats the formatting toolbar applies.
package org.wordpress.aztec;

public enum AztecTextFormat {
    FORMAT_BOLD,
    FORMAT_ITALIC,
    FORMAT_UNDERLINE,
    FORMAT_STRIKETHROUGH,
    FORMAT_QUOTE
}
