/*
 * Holds typed references to the views of the fragment_body layout. inflate creates the layout
 * without attaching it by default, then hands the root to bind, which looks up four required
 * children by id and wraps them with the root in an immutable holder. bind can also be called
 * directly on a view that is already inflated. Any missing child stops binding with a
 * NullPointerException naming that id, so callers never receive a holder with a null field.
 */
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

public final class BodyMeasurementsBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as a FrameLayout.
     */
    private final FrameLayout rootView;

    public final FloatingActionButton bodyMeasurementsFab;

    public final RecyclerView bodyMeasurementsRv;

    public final TextView defaultMeasTv;

    public final LinearLayout emptyViewContainer;

    /**
     * Private so that instances come only from bind, after every child has passed its null check.
     */
    private BodyMeasurementsBinding(FrameLayout rootView, FloatingActionButton bodyMeasurementsFab, RecyclerView bodyMeasurementsRv, TextView defaultMeasTv, LinearLayout emptyViewContainer) {
        this.rootView = rootView;
        this.bodyMeasurementsFab = bodyMeasurementsFab;
        this.bodyMeasurementsRv = bodyMeasurementsRv;
        this.defaultMeasTv = defaultMeasTv;
        this.emptyViewContainer = emptyViewContainer;
    }

    public static BodyMeasurementsBinding bind(View view) {
        // id always holds the id being looked up, so the exception names the first child that was
        // missing.
        int id = R.id.body_measurements_fab;
        FloatingActionButton bodyMeasurementsFab = (FloatingActionButton) binding.ViewLookup.findChildViewById(view, R.id.body_measurements_fab);
        if (bodyMeasurementsFab != null) {
            id = R.id.body_measurements_rv;
            RecyclerView bodyMeasurementsRv = (RecyclerView) binding.ViewLookup.findChildViewById(view, R.id.body_measurements_rv);
            if (bodyMeasurementsRv != null) {
                id = R.id.default_meas_tv;
                TextView defaultMeasTv = (TextView) binding.ViewLookup.findChildViewById(view, R.id.default_meas_tv);
                if (defaultMeasTv != null) {
                    id = R.id.emptyViewContainer;
                    LinearLayout emptyViewContainer = (LinearLayout) binding.ViewLookup.findChildViewById(view, R.id.emptyViewContainer);
                    if (emptyViewContainer != null) {
                        // The root is cast only after all four lookups succeed, so a root of
                        // another type fails here with a ClassCastException rather than with the
                        // missing-view message.
                        return new BodyMeasurementsBinding((FrameLayout) view, bodyMeasurementsFab, bodyMeasurementsRv, defaultMeasTv, emptyViewContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated without attaching and added by hand only when attachToParent is true,
     * so viewGroup may be null only when attachToParent is false.
     */
    public static BodyMeasurementsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_body, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind, typed as the layout's root class.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
