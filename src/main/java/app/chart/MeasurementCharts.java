/*
 * Draws a body measurement's events as a line chart, optionally with a dashed trend segment, and
 * turns a trend's slope into a rate string. showMeasurementChart filters the events to the trend's
 * x span and converts each event time into an offset from the first sorted event. It passes that
 * same origin to createTrendDataSet and to DateAxisFormatter so that data, trend and labels share
 * one x reference. formatTrendRate reads the same four coefficients (x0, y0, x1, y1), and
 * formatValue renders its result. No state is kept between calls.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeasurementCharts {

    /**
     * trendCoefficients, when given, holds x0, y0, x1, y1: x values are epoch milliseconds, y
     * values are measurements. The chart plots x as milliseconds after the first event, which a
     * float keeps apart for events minutes apart. The three colour arguments are colour values,
     * not resource ids.
     */
    public static void showMeasurementChart(LineChart chart, View emptyView, BodyMeasurement bodyMeasurement, List<Double> trendCoefficients, int lineColor, int fillColor, int trendLineColor) {
        List<Entry> chartEntries = new ArrayList<>();

        // A null list or one with at most one event hides the chart and shows the empty view
        // instead, because a single point gives neither a line nor an x range.
        if (bodyMeasurement.getEventList()==null || bodyMeasurement.getEventList().size()<=1) {
            chart.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            RealmResults<MeasurementEvent> eventList = bodyMeasurement.getSortedEventlist();
            // Every x value below, including the trend's, is measured from this first event of the
            // sorted list.
            long origin = eventList.first().getDate().getTime();
            for (MeasurementEvent e : eventList) {
                // With a full trend, only events whose time lies between x0 and x1 inclusive are
                // plotted; with no trend or any other size of list, all events are.
                if (trendCoefficients==null || trendCoefficients.size()!=4 || (e.getDate().getTime()<=trendCoefficients.get(2) && e.getDate().getTime()>=trendCoefficients.get(0) ))
                    chartEntries.add(new Entry(e.getDate().getTime() - origin, (float) e.getValue()));
            }

            // chartXRange is the width of the plotted span and sets label spacing. maxDateToToday
            // runs from the span's start to now and picks the label pattern: a start 10 days ago
            // is more than 7 but not more than 14 days, which gives "EEE d".
            float chartXRange;
            float maxDateToToday;
            // The trend bounds, when present, set the span, matching the filter above. Otherwise
            // the first and last events set it.
            if (trendCoefficients!=null&&trendCoefficients.size()==4) {
                chartXRange = trendCoefficients.get(2).floatValue() - trendCoefficients.get(0).floatValue();
                maxDateToToday = (float) new Date().getTime() - trendCoefficients.get(0).floatValue();
            }
            else{
                chartXRange =(float) eventList.last().getDate().getTime() - eventList.first().getDate().getTime();
                maxDateToToday = (float) new Date().getTime() - eventList.first().getDate().getTime();
            }

            LineDataSet dataSet = new LineDataSet(chartEntries, "Label");
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(1.75f);
            dataSet.setColor(lineColor);
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(fillColor);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            // if needed, add trendsets
            LineDataSet trendDataSet = createTrendDataSet(trendCoefficients, trendLineColor, origin);
            if (trendDataSet!=null)
                dataSets.add(trendDataSet);

            chart.setData(new LineData(dataSets));
            chart.invalidate(); // refresh

            Description description = chart.getDescription();
            description.setEnabled(false);
            chart.setTouchEnabled(true);

            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true); //keep the same x/y ratio

            chart.setDrawBorders(false);

            chart.getAxisLeft().setDrawLabels(true);
            AxisBase yRight =  chart.getAxisRight();
            yRight.setDrawLabels(false);
            yRight.setDrawAxisLine(false);
            yRight.setDrawGridLines(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter(new DateAxisFormatter(maxDateToToday, origin));
            // A granularity of a third of the range keeps labels at least that far apart, so a
            // 30-day span gets labels no closer than 10 days.
            xAxis.setGranularity(chartXRange/3);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            chart.getLegend().setEnabled(false);
            chart.setBackgroundColor(Color.TRANSPARENT);
            chart.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-point dashed line from (x0, y0) to (x1, y1), x taken as milliseconds after
     * origin; returns null unless exactly four coefficients are given.
     */
    private static LineDataSet createTrendDataSet(List<Double> trendCoefficients, int lineColor, long origin){
        if (trendCoefficients==null || trendCoefficients.size()!=4) return null;
        List<Entry> entries = new ArrayList<>();
        // Origin is subtracted while still a double, and only the small offset is cast to float,
        // so the trend's end points keep their millisecond precision.
        entries.add(new Entry((float) (trendCoefficients.get(0) - origin), trendCoefficients.get(1).floatValue()));
        entries.add(new Entry((float) (trendCoefficients.get(2) - origin), trendCoefficients.get(3).floatValue()));
        LineDataSet dataSet = new LineDataSet(entries, "Trend");
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(1.75f);
        dataSet.setColor(lineColor);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.enableDashedLine(10f, 10f, 0f);

        return  dataSet;
    }

    /**
     * Multiplies the slope in units per millisecond by an interval length. An interval of 7 or 30
     * forces a weekly or monthly rate with no suffix. Any other interval picks day, week, month or
     * year from the trend's width. For example, going from 80 to 78 over 14 days is at least a
     * week but under 30 days, so the weekly rate is -2 × 7 / 14, which gives "-1.0" plus the units
     * and the week string.
     */
    public static String formatTrendRate(Context context, List<Double> trendCoefficients, String units, int interval){
        // Too few coefficients yield an empty string rather than a rate.
        if (trendCoefficients==null || trendCoefficients.size()<4) return "";
        double yDiff = trendCoefficients.get(3) - trendCoefficients.get(1);
        double xDiff = trendCoefficients.get(2) - trendCoefficients.get(0);
        if (interval==7) {
            return formatValue(yDiff * (1000L * 60 * 60 * 24 * 7) / xDiff, units, "");
        }
        if (interval==30){
            return formatValue(yDiff * (1000L * 60 * 60 * 24 * 30) / xDiff, units, "");
        }
        if (xDiff < 1000L*60*60*24*7){
            return formatValue(yDiff * (1000L * 60 * 60 * 24) / xDiff, units, context.getString(R.string.day));
        } else if (xDiff < 1000L*60*60*24*30){
            return formatValue(yDiff * (1000L * 60 * 60 * 24 * 7) / xDiff, units, context.getString(R.string.week));
        } else if (xDiff < 1000L*60*60*24*365){
            return formatValue(yDiff * (1000L * 60 * 60 * 24 * 30) / xDiff, units, context.getString(R.string.month));
        } else {
            return formatValue(yDiff * (1000L * 60 * 60 * 24 * 365) / xDiff, units, context.getString(R.string.year));
        }
    }

    private static String formatValue(double value, String units, String interval){
        // Rounds to one decimal using the device locale, so the decimal separator may be a comma.
        String formatted = String.format(Locale.getDefault(), "%.1f", value);
        // An empty interval, as passed for the forced 7 and 30 cases, leaves out the "/interval"
        // suffix.
        if (!TextUtils.isEmpty(interval)){
            return formatted + units + "/" +interval;
        } else {
            return formatted + units;
        }
    }

}
