package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;

/**
 * Holds the views of fragment_one_rep_max, whose root is a LinearLayout.
 */
public final class OneRepMaxBinding {
    public final TextView emptyOneRepMaxTv;

    public final RecyclerView oneRepMaxRecyclerView;

    private final LinearLayout rootView;

    private OneRepMaxBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.emptyOneRepMaxTv = textView;
        this.oneRepMaxRecyclerView = recyclerView;
    }

    /**
     * Both children are required; a missing one throws, naming its id.
     */
    public static OneRepMaxBinding bind(View view) {
        int i = R.id.empty_one_rep_max_tv;
        TextView textViewA = (TextView) binding.ViewLookup.findChildViewById(view, R.id.empty_one_rep_max_tv);
        if (textViewA != null) {
            i = R.id.one_rep_max_recycler_view;
            RecyclerView recyclerViewA = (RecyclerView) binding.ViewLookup.findChildViewById(view, R.id.one_rep_max_recycler_view);
            if (recyclerViewA != null) {
                return new OneRepMaxBinding((LinearLayout) view, textViewA, recyclerViewA);
            }
        }
        // i still holds the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup.addView runs only when z is true, so a null viewGroup is allowed only with z
     * false.
     */
    public static OneRepMaxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_one_rep_max, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
