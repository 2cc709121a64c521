package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of fragment_body, looked up once in bind(), so callers reach children through
 * fields instead of repeated findViewById calls.
 */
public final class BodyMeasurementsBinding {
    private final FrameLayout rootView;

    public final FloatingActionButton bodyMeasurementsFab;

    public final RecyclerView bodyMeasurementsRv;

    public final TextView defaultMeasTv;

    public final LinearLayout emptyViewContainer;

    private BodyMeasurementsBinding(FrameLayout frameLayout, FloatingActionButton floatingActionButton, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.bodyMeasurementsFab = floatingActionButton;
        this.bodyMeasurementsRv = recyclerView;
        this.defaultMeasTv = textView;
        this.emptyViewContainer = linearLayout;
    }

    /**
     * The view passed in must be a FrameLayout that contains all four ids, or this method throws.
     */
    public static BodyMeasurementsBinding bind(View view) {
        // i always holds the id being looked up, so the exception names the first child that was
        // missing.
        int i = R.id.body_measurements_fab;
        FloatingActionButton floatingActionButtonA = (FloatingActionButton) binding.ViewLookup.findChildViewById(view, R.id.body_measurements_fab);
        if (floatingActionButtonA != null) {
            i = R.id.body_measurements_rv;
            RecyclerView recyclerViewA = (RecyclerView) binding.ViewLookup.findChildViewById(view, R.id.body_measurements_rv);
            if (recyclerViewA != null) {
                i = R.id.default_meas_tv;
                TextView textViewA = (TextView) binding.ViewLookup.findChildViewById(view, R.id.default_meas_tv);
                if (textViewA != null) {
                    i = R.id.emptyViewContainer;
                    LinearLayout linearLayoutA = (LinearLayout) binding.ViewLookup.findChildViewById(view, R.id.emptyViewContainer);
                    if (linearLayoutA != null) {
                        return new BodyMeasurementsBinding((FrameLayout) view, floatingActionButtonA, recyclerViewA, textViewA, linearLayoutA);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated with attachToParent false and added by hand only when z is true, so
     * viewGroup may be null only when z is false.
     */
    public static BodyMeasurementsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_body, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
