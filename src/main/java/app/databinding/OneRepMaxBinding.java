/*
 * Binds the fragment_one_rep_max layout, a LinearLayout root holding a TextView and a
 * RecyclerView, into a holder with both children as final fields. inflate builds the tree without
 * attaching it unless asked and defers to bind, which requires both ids and throws on the first
 * missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;

public final class OneRepMaxBinding {
    public final TextView emptyOneRepMaxTv;

    public final RecyclerView oneRepMaxRecyclerView;

    private final LinearLayout rootView;

    private OneRepMaxBinding(LinearLayout rootView, TextView emptyOneRepMaxTv, RecyclerView oneRepMaxRecyclerView) {
        this.rootView = rootView;
        this.emptyOneRepMaxTv = emptyOneRepMaxTv;
        this.oneRepMaxRecyclerView = oneRepMaxRecyclerView;
    }

    public static OneRepMaxBinding bind(View view) {
        // The text view is looked up before the list, so if both are missing the message names
        // empty_one_rep_max_tv.
        int id = R.id.empty_one_rep_max_tv;
        TextView emptyOneRepMaxTv = (TextView) binding.ViewLookup.findChildViewById(view, R.id.empty_one_rep_max_tv);
        if (emptyOneRepMaxTv != null) {
            id = R.id.one_rep_max_recycler_view;
            RecyclerView oneRepMaxRecyclerView = (RecyclerView) binding.ViewLookup.findChildViewById(view, R.id.one_rep_max_recycler_view);
            if (oneRepMaxRecyclerView != null) {
                // The root is cast to LinearLayout only after both children are found, so a root
                // of the wrong type raises ClassCastException here.
                return new OneRepMaxBinding((LinearLayout) view, emptyOneRepMaxTv, oneRepMaxRecyclerView);
            }
        }
        // id still holds the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup.addView runs only when attachToParent is true, so a null viewGroup is allowed only
     * with attachToParent false.
     */
    public static OneRepMaxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_one_rep_max, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root given to bind.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
