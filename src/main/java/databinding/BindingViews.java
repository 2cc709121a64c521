package databinding;

import android.view.View;

import binding.ViewLookup;

/**
 * The required-view lookup of this package's bindings.
 */
final class BindingViews {

    private BindingViews() {
    }

    /**
     * The view with the id below root, cast to the type the field needs; a missing id throws a
     * NullPointerException that names it.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = ViewLookup.findChildViewById(root, id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException for an id that is not a resource,
            // instead of this exception.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Unchecked cast: a view of another type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }
}
