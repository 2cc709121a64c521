/*
 * Binds the measurement detail content once: the constructor resolves seventeen ids below the
 * given root and casts each to its field's type. Callers then reach the texts, edit texts, charts,
 * cards and event list without further lookups. It is built from the include root that
 * ActivityMeasurementDetailBinding finds.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.ui.custom_views.DelayedSaveEditText;
import com.talsaria.randomworkoutgenerator.ui.custom_views.DelayedSaveUnitsEditText;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the views of content_measurement_detail; every field is non-null once bind() returns, or
 * bind() throws naming the first missing id.
 */
public final class MeasurementDetailContentBinding {
    private final View rootView;

    /**
     * The trend texts, charts and cards come in week, month and all sets, one view of each kind
     * per range.
     */
    public final TextView noEventsText;
    public final TextView trendText;
    public final TextView dateText;
    public final TextView weekTrendText;
    public final TextView monthTrendText;
    public final TextView allTrendText;
    public final ImageView savedIndicator;
    public final DelayedSaveUnitsEditText unitsEditText;
    public final DelayedSaveEditText dateEditText;
    public final ProgressBar progressBar;
    public final LineChart weekChart;
    public final LineChart monthChart;
    public final LineChart allChart;
    public final CardView weekCard;
    public final CardView monthCard;
    public final CardView allCard;
    public final RecyclerView eventList;

    private MeasurementDetailContentBinding(View rootView) {
        this.rootView = rootView;
        // Each cast is unchecked, so an id bound to a view of another type fails with a
        // ClassCastException at the assignment, not inside require.
        this.noEventsText = BindingViews.require(rootView, R.id.no_events_text);
        this.trendText = BindingViews.require(rootView, R.id.trend_text);
        this.dateText = BindingViews.require(rootView, R.id.date_text);
        this.weekTrendText = BindingViews.require(rootView, R.id.week_trend_text);
        this.monthTrendText = BindingViews.require(rootView, R.id.month_trend_text);
        this.allTrendText = BindingViews.require(rootView, R.id.all_trend_text);
        this.savedIndicator = BindingViews.require(rootView, R.id.saved_indicator);
        this.unitsEditText = BindingViews.require(rootView, R.id.units_edit_text);
        this.dateEditText = BindingViews.require(rootView, R.id.date_edit_text);
        this.progressBar = BindingViews.require(rootView, R.id.progress_bar);
        this.weekChart = BindingViews.require(rootView, R.id.week_chart);
        this.monthChart = BindingViews.require(rootView, R.id.month_chart);
        this.allChart = BindingViews.require(rootView, R.id.all_chart);
        this.weekCard = BindingViews.require(rootView, R.id.week_card);
        this.monthCard = BindingViews.require(rootView, R.id.month_card);
        this.allCard = BindingViews.require(rootView, R.id.all_card);
        this.eventList = BindingViews.require(rootView, R.id.event_list);
    }

    /**
     * Each call runs a fresh lookup; nothing is cached between bindings.
     */
    public static MeasurementDetailContentBinding bind(View view) {
        return new MeasurementDetailContentBinding(view);
    }

    /**
     * The view passed to bind, that is, the include's root.
     */
    public View getRoot() {
        return this.rootView;
    }
}
