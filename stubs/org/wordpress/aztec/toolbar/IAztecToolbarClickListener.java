// Stand-in for org.wordpress.aztec.toolbar.IAztecToolbarClickListener (WordPress Aztec editor as customised by
// the app - tag, font, image, speech, template and premium buttons; not served by Maven Central).
package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.AztecTextFormat;

public interface IAztecToolbarClickListener {
    void onToolbarCollapseButtonClicked();

    void onToolbarExpandButtonClicked();

    void onToolbarFormatButtonClicked(AztecTextFormat format, boolean isKeyboardShortcut);

    void onToolbarHeadingButtonClicked();

    void onToolbarHtmlButtonClicked();

    void onToolbarListButtonClicked();

    boolean onToolbarMediaButtonClicked();

    void onToolBarAddTagsButtonClicked();

    void onToolBarFontSelectorButtonClicked();

    void onToolBarAddImageButtonClicked();

    void onToolBarStartSpeechButtonClicked();

    void onToolBarAddTemplateButtonClicked();

    /** Whether the user may run the premium-only toolbar actions. */
    boolean isPremiumToActivateToolbarAction();

    /** A premium-only toolbar action was pressed by a user who may not run it. */
    void activatePremiumFromToolbar(String actionType);
}
