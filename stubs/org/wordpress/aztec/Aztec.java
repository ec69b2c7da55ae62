// Stand-in for org.wordpress.aztec.Aztec (WordPress Aztec editor as customised by the app, not served by
// Maven Central): joins an AztecText and an AztecToolbar.
package org.wordpress.aztec;

import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

public final class Aztec {
    private final AztecText visualEditor;
    private final AztecToolbar toolbar;

    private Aztec(AztecText visualEditor, AztecToolbar toolbar) {
        this.visualEditor = visualEditor;
        this.toolbar = toolbar;
    }

    /** premiumExclusiveFeatures: the formatting buttons are premium-only (see AztecToolbar.setEditor). */
    public static Aztec with(AztecText visualEditor, AztecToolbar toolbar,
            IAztecToolbarClickListener toolbarClickListener, boolean premiumExclusiveFeatures) {
        toolbar.setEditor(visualEditor, toolbarClickListener, premiumExclusiveFeatures);
        return new Aztec(visualEditor, toolbar);
    }

    public AztecText getVisualEditor() {
        return visualEditor;
    }

    public AztecToolbar getToolbar() {
        return toolbar;
    }
}
