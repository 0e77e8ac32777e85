/*
 * Defines a binder interface with one call, deliver, which takes a Bundle and returns an int. The
 * stub registers itself under a descriptor, so asInterface hands back the object itself when the
 * binder is local. Otherwise asInterface wraps the binder in a proxy. The proxy marshals each
 * deliver call into a parcel and reads the int reply.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {

    int deliver(Bundle message) throws RemoteException;

    public abstract class ReceiverServiceStub extends Binder implements IReceiverService {

        /**
         * The same string keys attachInterface and queryLocalInterface, and it is written as the
         * interface token of every proxied call.
         */
        private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";

        /**
         * FIRST_CALL_TRANSACTION is the lowest code available for user-defined calls, so deliver
         * is the first and only call here.
         */
        static final int TRANSACTION_deliver = IBinder.FIRST_CALL_TRANSACTION;

        public static final int UNHANDLED_TRANSACTION = 0;

        public ReceiverServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IReceiverService interface,
         * generating a proxy if needed.
         */
        public static IReceiverService asInterface(IBinder obj) {
            // queryLocalInterface returns a non-null object only when the binder was created in
            // this process with this descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IReceiverService))) {
                return ((IReceiverService) iin);
            }
            // Any other binder, including one from another process, gets a new proxy on each call.
            return new ReceiverServiceProxy(obj);
        }

        public static final class ReceiverServiceProxy implements IReceiverService {
            public final IBinder mRemote;

            public ReceiverServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final int deliver(Bundle message) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 written ahead of the Bundle marks it as present; message must be
                    // non-null because writeToParcel is called on it directly.
                    _data.writeInt(1);
                    message.writeToParcel(_data, 0);
                    if (!mRemote.transact(TRANSACTION_deliver, _data, _reply, 0)) {
                        int unhandled = ReceiverServiceStub.UNHANDLED_TRANSACTION;
                    }
                    // readException must come before readInt: it rethrows any exception the remote
                    // side wrote, and only then is the result read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
