/*
 * Shows one row per matching exercise in a RecyclerView, each with its name and a chart of its
 * one-rep-max history, plus a placeholder text when nothing matches. The fragment runs a live
 * Realm query and hands it to ExerciseChartAdapter with auto-update on. A change listener keeps
 * the placeholder in step with the results, and the adapter also hides it whenever it binds a row
 * with an exercise. Each view holder sorts an exercise's measurements by date and plots them
 * against milliseconds since the oldest one. The adapter owns a second Realm instance, which
 * onDestroyView closes after removing the listener.
 */
package ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.DateAxisFormatter;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.databinding.OneRepMaxBinding;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.workout.calc.WorkoutUtils;

/**
 * Lists exercises of any type but Cardio that have at least one one-rep max, each with a line
 * chart of those values over time.
 */
public class CardioFragment extends BaseFragment {
    RecyclerView exerciseList;
    TextView emptyText;
    private OneRepMaxBinding binding;
    /**
     * Live results are kept in a field so that onDestroyView can remove the change listener
     * attached in onCreateView.
     */
    private RealmResults<Exercise> data;

    public static Fragment newInstance() {
        return new CardioFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = OneRepMaxBinding.inflate(inflater, container, false);
        LinearLayout v = binding.getRoot();
        exerciseList = binding.oneRepMaxRecyclerView;
        emptyText = binding.emptyOneRepMaxTv;

        // The query runs on the realm inherited from BaseFragment and sorts by name to fix the row
        // order. Because the results are live, rows appear or vanish as exercises gain or lose
        // one-rep maxes or change type.
        data =
                realm.where(Exercise.class)
                        .isNotEmpty("oneRepMaxList")
                        .notEqualTo("type", "Cardio")
                        .sort("name").findAll();

        // With autoUpdate true, the adapter rebinds rows when these results change, so a new
        // measurement redraws its chart.
        ExerciseChartAdapter adapter = new ExerciseChartAdapter(data, true);
        adapter.setPlaceholderView(emptyText);
        exerciseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        exerciseList.setAdapter(adapter);
        exerciseList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Sets the initial empty state; the listener shows it again when the last exercise
        // loses its data, as clearing the measurements does.
        if (data.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        data.addChangeListener(results -> emptyText.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before anything else because it writes to emptyText, which
        // belongs to the view being destroyed.
        data.removeAllChangeListeners();
        ((ExerciseChartAdapter) exerciseList.getAdapter()).realm.close();
        binding = null;
    }



    static class ExerciseChartAdapter extends RealmRecyclerViewAdapter<Exercise, ExerciseChartAdapter.ExerciseChartViewHolder> {

        /**
         * Set once when the adapter is built, so every chart measures its start offset to this
         * moment, not to the time the chart is drawn.
         */
        Date creationDate = new Date();
        /**
         * Opens its own Realm instance, separate from the fragment's realm; the fragment closes it
         * when its view is destroyed.
         */
        private Realm realm = Realm.getDefaultInstance();
        /**
         * Optional; while it is unset, binding rows leaves the visibility of any placeholder
         * alone.
         */
        private TextView placeholderView;

        ExerciseChartAdapter(OrderedRealmCollection<Exercise> data, boolean autoUpdate) {
            super(data, autoUpdate);
        }

        /**
         * Only hides a view that is currently shown, so repeated binds do nothing after the first
         * one.
         */
        private void hidePlaceholder() {
            if (placeholderView != null && placeholderView.isShown()) {
                placeholderView.setVisibility(View.GONE);
            }
        }


        @Override
        public void onBindViewHolder(ExerciseChartViewHolder holder, int position) {

            // getItem can return null; the title is then left as it was, and bindChart hides the
            // chart.
            Exercise exercise = getItem(position);
            if (exercise != null) {
                holder.titleView.setText(exercise.getName());
                hidePlaceholder();
            }
            holder.bindChart(exercise);
        }

        @Override
        public ExerciseChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_one_rep_max, parent, false);
            return new ExerciseChartViewHolder(v);
        }

        void setPlaceholderView(TextView placeholderView) {
            this.placeholderView = placeholderView;
        }

        public class ExerciseChartViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            LineChart chart;

            public ExerciseChartViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.chart_title_tv);
                chart = v.findViewById(R.id.chart);
            }

            /**
             * Draws the chart only for an exercise with at least one measurement and hides it
             * otherwise, so a recycled holder never keeps the previous exercise's chart.
             */
            void bindChart(Exercise exercise) {
                if (exercise != null &&
                        exercise.getOneRepMaxList() != null &&
                        exercise.getOneRepMaxList().size() > 0) {
                    // Sorting ascending by date makes first() the oldest point and last() the
                    // newest. The list is non-empty on this branch, so neither call meets an empty
                    // collection.
                    RealmResults<MeasurementEvent> oneRepMaxData =
                            exercise.getOneRepMaxList().sort("date", Sort.ASCENDING);
                    // Milliseconds from the oldest point to the adapter's creation: if the oldest
                    // point lies two days back, start is 172,800,000.
                    float start = (float) (creationDate.getTime() - oneRepMaxData.first().getDate().getTime());
                    // The span from the oldest to the newest point goes through
                    // WorkoutUtils.computeRestTime, and the result becomes the x-axis label step
                    // below. A single point gives a span of zero.
                    float granularity = WorkoutUtils.computeRestTime(oneRepMaxData.last().getDate().getTime() -
                            oneRepMaxData.first().getDate().getTime());
                    long origin = oneRepMaxData.first().getDate().getTime();

                    // DateAxisFormatter receives both the offset start and the origin that the x
                    // values are measured from.
                    IAxisValueFormatter xAxisFormatter = new DateAxisFormatter(start, origin);
                    XAxis xa = chart.getXAxis();
                    xa.setValueFormatter(xAxisFormatter);

                    List<Entry> vals = new ArrayList<>();
                    // The x value is the time in milliseconds after the oldest point, small enough
                    // for a float to keep points minutes apart distinct.
                    for (MeasurementEvent event : oneRepMaxData) {
                        vals.add(new Entry(event.getDate().getTime() - origin, (float) event.getValue()));
                    }
                    // The label text is never displayed, because the legend is disabled below.
                    LineDataSet ds = new LineDataSet(vals, "Label");
                    ds.setDrawCircles(false);
                    ds.setDrawValues(false);
                    ds.setLineWidth(1.75f);
                    ds.setDrawFilled(true);

                    LineData ld = new LineData(ds);

                    chart.setData(ld);
                    chart.invalidate();
                    chart.getDescription().setEnabled(false);
                    chart.setTouchEnabled(false);
                    chart.setDragEnabled(false);
                    chart.setScaleEnabled(false);
                    chart.setPinchZoom(false);
                    chart.setDrawBorders(false);

                    // Only the left axis prints value labels; the right axis labels are turned off
                    // so values are not printed twice.
                    YAxis ya = chart.getAxisLeft();
                    ya.setDrawLabels(true);
                    ya.setDrawAxisLine(true);
                    ya.setDrawGridLines(true);
                    YAxis rya = chart.getAxisRight();
                    rya.setDrawLabels(false);

                    XAxis xta = chart.getXAxis();
                    xta.setDrawLabels(true);
                    xta.setDrawGridLines(false);
                    xta.setPosition(XAxis.XAxisPosition.BOTTOM);
                    // Granularity is the minimum step between x labels, so a large step leaves
                    // fewer date labels on the axis.
                    xta.setGranularity(granularity);

                    Legend l = chart.getLegend();
                    l.setEnabled(false);

                    chart.setBackgroundColor(Color.TRANSPARENT);
                    chart.setVisibility(View.VISIBLE);
                } else {
                    chart.setVisibility(View.GONE);
                }
            }
        }
    }

}
