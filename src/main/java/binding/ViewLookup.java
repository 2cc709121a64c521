package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The lookup the view binding classes use, as viewbinding's ViewBindings.findChildViewById does:
 * searches each child of the root, with its own subtree, for the id (the root itself is not
 * matched). Null when the root is no ViewGroup or no child holds the id.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // findViewById also matches the child itself, so a direct child with the id is found.
            // When ids repeat, the earliest child wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
