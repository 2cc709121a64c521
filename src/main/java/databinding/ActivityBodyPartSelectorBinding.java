/*
 * Binds the activity layout's views once, in the constructor, so a missing toolbar or include
 * throws from bind or inflate rather than later. The include's root is handed to
 * BodyPartSelectorContentBinding, which binds the spinner, list and button inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.talsaria.randomworkoutgenerator.R;

/**
 * Holds the views of activity_body_part_selector: its toolbar and the included
 * content_body_part_selector (include id content).
 */
public final class ActivityBodyPartSelectorBinding {
    private final View rootView;

    public final Toolbar toolbar;

    public final BodyPartSelectorContentBinding content;

    private ActivityBodyPartSelectorBinding(View rootView) {
        this.rootView = rootView;
        // The lookup searches the root's children, never the root itself.
        this.toolbar = BindingViews.require(rootView, R.id.toolbar);
        // An include's id overrides the included layout's root id, so R.id.content finds that
        // root.
        this.content = BodyPartSelectorContentBinding.bind(BindingViews.require(rootView, R.id.content));
    }

    public static ActivityBodyPartSelectorBinding bind(View view) {
        return new ActivityBodyPartSelectorBinding(view);
    }

    /**
     * Inflated without a parent, for setContentView.
     */
    public static ActivityBodyPartSelectorBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_body_part_selector, null, false));
    }

    public View getRoot() {
        return this.rootView;
    }
}
