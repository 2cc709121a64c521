package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.talsaria.randomworkoutgenerator.R;

/**
 * Holds the views of activity_measurement_detail: its root and the included
 * content_measurement_detail (include id content).
 */
public final class ActivityMeasurementDetailBinding {
    private final View rootView;

    public final MeasurementDetailContentBinding content;

    private ActivityMeasurementDetailBinding(View rootView) {
        this.rootView = rootView;
        // A missing include throws and names content, so a bound object always has its content.
        this.content = MeasurementDetailContentBinding.bind(BindingViews.require(rootView, R.id.content));
    }

    public static ActivityMeasurementDetailBinding bind(View view) {
        return new ActivityMeasurementDetailBinding(view);
    }

    /**
     * Inflated without a parent, for setContentView.
     */
    public static ActivityMeasurementDetailBinding inflate(LayoutInflater layoutInflater) {
        // There is no parent, so the root's layout parameters come from setContentView.
        return bind(layoutInflater.inflate(R.layout.activity_measurement_detail, null, false));
    }

    public View getRoot() {
        return this.rootView;
    }
}
