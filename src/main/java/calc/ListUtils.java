package calc;

import com.talsaria.randomworkoutgenerator.models.WorkoutItem;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

/**
 * Reordering of a workout's items in Realm.
 */
public class ListUtils {

    /**
     * Swaps two items in a write transaction of its own (WorkoutRecyclerAdapter calls it outside
     * one while a row is dragged).
     */
    public static void swap(RealmList<WorkoutItem> items, int first, int second, Realm realm) {
        // Setting positions on a managed RealmList is allowed only inside a write transaction.
        realm.executeTransaction(transactionRealm -> Collections.swap(items, first, second));
    }
}
