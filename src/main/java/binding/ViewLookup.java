package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup the view binding classes use: finds the view with the id below the root (not the
 * root itself), or null.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
