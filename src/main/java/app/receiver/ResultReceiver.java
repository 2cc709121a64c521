/*
 * Carries a result callback across a parcel: the sending side writes a binder stub, and the
 * receiving side rebuilds a receiver that holds that binder's interface. A local receiver comes
 * from the public constructor and creates a ReceiverStub on its first writeToParcel. Calls that
 * later reach that stub run onResult, posted through the handler when one was given. onResult is
 * an empty hook for a subclass to override.
 */
package app.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable receiver for a callback result, written to a parcel as a binder.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    /**
     * True only for receivers built by the public constructor; receivers unparceled through
     * CREATOR set it false.
     */
    final boolean isLocal;
    final Handler handler;
    /**
     * Null on a local receiver until the first writeToParcel; on an unparceled receiver it holds
     * the interface for the parcel's binder.
     */
    IResultReceiver callback;

    protected void onResult(int resultCode, Bundle resultData) {

    }

    class ResultDelivery implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultDelivery(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ResultReceiver.this.onResult(resultCode, resultData);
        }
    }

     class ReceiverStub extends IResultReceiver.ResultReceiverStub {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            Handler h = handler;
            if (h != null) {
                h.post(new ResultDelivery(resultCode, resultData));
            } else {
                onResult(resultCode, resultData);
            }
        }
    }

    /**
     * A local receiver: results arrive through the handler, or on the calling thread if it is null.
     */
    public ResultReceiver(Handler handler) {
        isLocal = true;
        this.handler = handler;
    }

    ResultReceiver(Parcel in) {
        isLocal = false;
        handler = null;
        callback = IResultReceiver.ResultReceiverStub.asInterface(in.readStrongBinder());
    }
     public static final Parcelable.Creator<ResultReceiver> CREATOR
             = new Parcelable.Creator<ResultReceiver>() {
         @Override
         public ResultReceiver createFromParcel(Parcel in) {
             return new ResultReceiver(in);
         }
         @Override public ResultReceiver[] newArray(int size) {
             return new ResultReceiver[size];
         }
     };
     @Override
     public int describeContents() {
         return 0;
     }
     @Override
     public void writeToParcel(Parcel out, int flags) {
         // The lock stops two concurrent writes from each creating a stub, so every parcel of this
         // receiver carries the same binder.
         synchronized (this) {
             if (callback == null) {
                 callback = new ReceiverStub();
             }
             out.writeStrongBinder(callback.asBinder());
         }
     }

}
