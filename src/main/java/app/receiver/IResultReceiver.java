package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a result code and its data reach a ResultReceiver.
 */
public interface IResultReceiver extends IInterface {
    void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

    /**
     * The receiving side: a Binder that unpacks onReceiveResult calls sent to it through transact.
     */
    abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        static final String DESCRIPTOR = "app.receiver.IResultReceiver";
        /**
         * Codes below FIRST_CALL_TRANSACTION belong to Binder itself. Any code other than this one
         * goes to super.onTransact.
         */
        static final int TRANSACTION_ON_RECEIVE_RESULT = IBinder.FIRST_CALL_TRANSACTION;

        public ResultReceiverStub() {
            // Registers this stub under DESCRIPTOR. In the same process, queryLocalInterface in
            // asInterface then returns the stub, and calls skip the parcel.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The receiver itself when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IResultReceiver) {
                return (IResultReceiver) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_ON_RECEIVE_RESULT) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks the token that the proxy writes first and throws if it is not DESCRIPTOR. The
            // reads below must follow the proxy's write order: token, code, flag, bundle.
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            // The flag int comes before the bundle. 1 means a Bundle follows, and 0 means the
            // result data is null.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            onReceiveResult(resultCode, resultData);
            return true;
        }

        /**
         * The sending side for a binder of another process: writes the call into a one-way transaction.
         */
        private static class Proxy implements IResultReceiver {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, so the reply is null.
                    // Nothing thrown by onReceiveResult comes back here.
                    remote.transact(TRANSACTION_ON_RECEIVE_RESULT, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
