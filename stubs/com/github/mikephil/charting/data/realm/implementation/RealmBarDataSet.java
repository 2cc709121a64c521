// Stand-in for MPAndroidChart-Realm's RealmBarDataSet: a bar data set read from Realm results.
// For each result object it reads the two named fields (int, long, float or double, declared on
// the class or a superclass) by reflection into a BarEntry(x, y), once, when it is built.
package com.github.mikephil.charting.data.realm.implementation;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.realm.RealmModel;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Bars whose x and y values are two numeric fields of each object in the results.
 */
public class RealmBarDataSet<T extends RealmModel> extends DataSet<BarEntry> implements IBarDataSet {

    public RealmBarDataSet(RealmResults<T> results, String xValuesField, String yValuesField) {
        super(readEntries(results, xValuesField, yValuesField), "");
    }

    private static List<BarEntry> readEntries(RealmResults<?> results, String xField, String yField) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            Object item = results.get(i);
            entries.add(new BarEntry(readFloat(item, xField), readFloat(item, yField)));
        }
        return entries;
    }

    /** Reads a numeric field by name, looking in the object's class and then its superclasses. */
    private static float readFloat(Object item, String fieldName) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(item);
                if (value instanceof Number) {
                    return ((Number) value).floatValue();
                }
                throw new IllegalArgumentException("Field " + fieldName + " of "
                        + item.getClass().getName() + " is not a number: " + value);
            } catch (NoSuchFieldException e) {
                // Not declared here; try the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + item.getClass().getName());
    }
}
