// Stand-in for the Amplify prompt manager that decides when the rating prompt is due
// (Amplify.getSharedInstance().promptIfReady). This plain stand-in never finds the prompt due:
// it only hides the prompt view, and shows nothing.
package prompt;

import android.view.View;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

/**
 * Decides whether the rating prompt shows; here it never does.
 */
public final class PromptManager {

    private static final PromptManager INSTANCE = new PromptManager();

    private PromptManager() {
    }

    public static PromptManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the given prompt view hidden. */
    public void promptIfReady(DefaultLayoutPromptView promptView) {
        if (promptView != null) {
            promptView.setVisibility(View.GONE);
        }
    }
}
