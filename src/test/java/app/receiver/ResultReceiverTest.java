/*
 * Checks that a ResultReceiver written to a Parcel and read back delivers each result to its own
 * onResult, which records it in results as "code:value". Delivery is posted to the given Handler,
 * run at once when there is none, and also reaches the receiver through a binder transaction from
 * a proxy. JUnit makes a new instance for each test, so results starts empty in each.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    private final List<String> results = new ArrayList<>();

    /** A receiver written to a parcel and read back, as the sending side would hold it. */
    private ResultReceiver parcelledReceiver(Handler handler) {
        ResultReceiver receiver = new ResultReceiver(handler) {
            @Override
            protected void onResult(int resultCode, Bundle resultData) {
                // Records the bundle's "k" string, or "null" when no bundle came, so each delivery
                // can be compared as one string.
                results.add(resultCode + ":" + (resultData == null ? null : resultData.getString("k")));
            }
        };
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        receiver.writeToParcel(parcel, 0);
        // Rewinds the parcel so that the reads start at the first write.
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        // The stub is made once, so a second write carries the same binder.
        assertSame(copy.callback, ResultReceiver.CREATOR.createFromParcel(parcel).callback);
        // Recycled only after both reads; the copy keeps its callback.
        parcel.recycle();
        return copy;
    }

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    @Test
    public void resultIsPostedToTheHandlerOrRunAtOnceWithoutOne() throws RemoteException {
        parcelledReceiver(new Handler(Looper.getMainLooper())).callback.onReceiveResult(7, bundle("v"));
        // Nothing yet: the result is posted to the main looper and runs only once that looper is
        // idled.
        assertEquals(List.of(), results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7:v"), results);

        // With no Handler, onResult runs inside onReceiveResult, so the result is there at once.
        parcelledReceiver(null).callback.onReceiveResult(3, null);
        assertEquals(List.of("7:v", "3:null"), results);
    }

    @Test
    public void aBinderOfAnotherProcessGetsTheResultByTransaction() throws RemoteException {
        // The binder of a receiver without a Handler, so a transaction sent to it delivers the
        // result before returning.
        IBinder local = parcelledReceiver(null).callback.asBinder();
        // A binder with no local interface, standing for one in another process.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes each transaction on unchanged, so the call reaches the receiver only
                // through the parcelled data.
                return local.transact(code, data, reply, flags);
            }
        };
        // asInterface finds no local interface on this binder, so it gives a proxy that transacts,
        // and the proxy's binder is the remote one itself.
        IResultReceiver proxy = IResultReceiver.ResultReceiverStub.asInterface(remote);
        assertSame(remote, proxy.asBinder());
        proxy.onReceiveResult(5, bundle("remote"));
        assertEquals(List.of("5:remote"), results);
    }
}
