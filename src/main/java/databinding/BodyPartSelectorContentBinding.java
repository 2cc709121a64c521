/*
 * Binds the included body-part selector content, looking up each required view once when bind is
 * called. It is built from the include root that ActivityBodyPartSelectorBinding finds, and
 * getRoot returns that same view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;

/**
 * Holds the views of content_body_part_selector: the sets spinner, the body-part list and the
 * confirm button.
 */
public final class BodyPartSelectorContentBinding {
    private final View rootView;

    public final Spinner setSpinner;

    public final RecyclerView bodyPartList;

    public final Button confirmButton;

    private BodyPartSelectorContentBinding(View rootView) {
        this.rootView = rootView;
        // Lookups run in field order, so the exception names the first missing id of the three.
        this.setSpinner = BindingViews.require(rootView, R.id.set_spinner);
        this.bodyPartList = BindingViews.require(rootView, R.id.body_part_list);
        this.confirmButton = BindingViews.require(rootView, R.id.confirm_button);
    }

    public static BodyPartSelectorContentBinding bind(View view) {
        return new BodyPartSelectorContentBinding(view);
    }

    public View getRoot() {
        return this.rootView;
    }
}
