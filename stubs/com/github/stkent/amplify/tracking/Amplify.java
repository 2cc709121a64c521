// Stand-in for Amplify (com.github.stkent.amplify.tracking), which decides when the rating
// prompt is due (Amplify.getSharedInstance().promptIfReady). This plain stand-in never finds the
// prompt due: it only hides the prompt view, and shows nothing.
package com.github.stkent.amplify.tracking;

import android.view.View;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

/**
 * Decides whether the rating prompt shows; here it never does.
 */
public final class Amplify {

    private static final Amplify INSTANCE = new Amplify();

    private Amplify() {
    }

    public static Amplify getSharedInstance() {
        return INSTANCE;
    }

    /** Keeps the given prompt view hidden. */
    public void promptIfReady(DefaultLayoutPromptView promptView) {
        if (promptView != null) {
            promptView.setVisibility(View.GONE);
        }
    }
}
