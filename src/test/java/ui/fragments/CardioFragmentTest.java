package ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import io.realm.Realm;

/** The cardio tab (tab 4 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class CardioFragmentTest {

    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void cardioHistoryShowsItsChartAndNoneShowsTheEmptyText() {
        Intent intent = new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardioFragment) root = f.getView();
        }
        assertNotNull(root);
        RecyclerView list = root.findViewById(R.id.one_rep_max_recycler_view);
        // The seeded exercises have no history yet
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_one_rep_max_tv).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // A cardio exercise gets two values; a weights exercise with history stays off this tab
        realm.executeTransaction(r -> {
            Exercise cardio = r.where(Exercise.class).equalTo("type", "Cardio").findFirst();
            cardio.getOneRepMaxList().add(new MeasurementEvent(20, new Date(System.currentTimeMillis() - 86400000L)));
            cardio.getOneRepMaxList().add(new MeasurementEvent(25, new Date()));
            r.where(Exercise.class).equalTo("type", "Weights").findFirst()
                    .getOneRepMaxList().add(new MeasurementEvent(50, new Date()));
        });
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        Exercise cardio = realm.where(Exercise.class).equalTo("type", "Cardio").findFirst();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(cardio.getName(), ((TextView) row.findViewById(R.id.chart_title_tv)).getText().toString());
        LineChart chart = row.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        LineData data = chart.getData();
        assertEquals(2, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(25f, data.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(View.GONE, root.findViewById(R.id.empty_one_rep_max_tv).getVisibility());
    }
}
