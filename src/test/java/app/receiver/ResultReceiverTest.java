package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    private ResultReceiver receiver(Handler handler) {
        return new ResultReceiver(handler) {
            @Override
            protected void onResult(int resultCode, Bundle resultData) {
                results.add(resultCode + ":" + (resultData == null ? null : resultData.getString("k")));
            }
        };
    }

    /** Writes the receiver to a parcel and reads it back, as the other side of a binder call would. */
    private static ResultReceiver throughParcel(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void resultSentThroughAParcelledCopyIsDeliveredOnTheHandler() throws RemoteException {
        ResultReceiver copy = throughParcel(receiver(new Handler(Looper.getMainLooper())));
        assertNull(copy.handler);
        Bundle data = new Bundle();
        data.putString("k", "v");
        copy.callback.onReceiveResult(7, data);
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7:v"), results);
    }

    @Test
    public void withoutAHandlerTheResultRunsAtOnceAndEveryCopyHasTheSameBinder() throws RemoteException {
        ResultReceiver receiver = receiver(null);
        ResultReceiver first = throughParcel(receiver);
        ResultReceiver second = throughParcel(receiver);
        assertSame(first.callback.asBinder(), second.callback.asBinder());
        second.callback.onReceiveResult(3, null);
        assertEquals(List.of("3:null"), results);
    }

    @Test
    public void aBinderOfAnotherProcessGetsTheResultByTransaction() throws RemoteException {
        IResultReceiver local = throughParcel(receiver(null)).callback;
        // A binder with no local interface, standing for one in another process.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.asBinder().transact(code, data, reply, flags);
            }
        };
        IResultReceiver proxy = IResultReceiver.ResultReceiverStub.asInterface(remote);
        assertSame(remote, proxy.asBinder());
        Bundle data = new Bundle();
        data.putString("k", "remote");
        proxy.onReceiveResult(5, data);
        assertEquals(List.of("5:remote"), results);
    }
}
