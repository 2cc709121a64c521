// Stand-in for Amplify's DefaultLayoutPromptView (com.github.stkent.amplify.prompt): the in-app
// "enjoying the app? rate it" prompt. Here a plain, empty FrameLayout that layouts can inflate;
// Amplify (tracking.Amplify) keeps it hidden.
package com.github.stkent.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty placeholder for the rating prompt.
 */
public class DefaultLayoutPromptView extends FrameLayout {

    public DefaultLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
