/*
 * Binder IPC contract with one call, requestForLogin, which passes a WeTogetherCallBack binder so
 * the other side can report back. Stub is the receiving side: onTransact checks the interface
 * token, turns the incoming binder into a WeTogetherCallBack and calls the implementation. Proxy
 * is the sending side: it writes the token and the callback binder into a Parcel and transacts
 * with the shared code. asInterface picks between a same-process object and a Proxy.
 */
package com.brarerio.vgmap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WeTogetherAidl extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements WeTogetherAidl {
        /**
         * Interface token written by Proxy and checked by onTransact; both processes must use the
         * same string.
         */
        private static final String DESCRIPTOR = "com.brarerio.vgmap.WeTogetherAidl";
        /**
         * Transaction code for requestForLogin; Stub and Proxy must agree on it.
         */
        static final int TRANSACTION_requestForLogin = (IBinder.FIRST_CALL_TRANSACTION + 0);


        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brarerio.vgmap.WeTogetherAidl interface,
         * generating a proxy if needed.
         */
        public static WeTogetherAidl asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof WeTogetherAidl))) {
                return ((WeTogetherAidl) iin);
            }
            // A binder from another process is wrapped in a Proxy that turns method calls into
            // transactions.
            return new WeTogetherAidl.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sets the fallback Proxy uses when transact returns false. Once a fallback is set, any
         * further call throws; passing null before that sets nothing and returns false.
         */
        public static boolean setDefaultImpl(WeTogetherAidl impl) {
            if (WeTogetherAidl.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                WeTogetherAidl.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static WeTogetherAidl getDefaultImpl() {
            return WeTogetherAidl.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query with the interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_requestForLogin: {
                    data.enforceInterface(descriptor);
                    WeTogetherCallBack _arg0;
                    // A null binder in the parcel becomes a null callback, because asInterface
                    // returns null for null.
                    _arg0 = WeTogetherCallBack.Stub.asInterface(data.readStrongBinder());
                    this.requestForLogin(_arg0);
                    // Marks the reply as free of exceptions; Proxy's readException reads this
                    // marker.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements WeTogetherAidl {
            public static WeTogetherAidl sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void requestForLogin(WeTogetherCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback travels as a binder reference, so the receiver can call back
                    // into this process through it.
                    _data.writeStrongInterface(callBack);
                    // Flags 0 make this a two-way call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_requestForLogin, _data, _reply, 0);
                    // false means the code was not handled; the call then goes to the default
                    // implementation, if one is set.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().requestForLogin(callBack);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool whether the call returns
                    // or throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * 请求登录，结果经回调返回
     */
    void requestForLogin(WeTogetherCallBack callBack) throws android.os.RemoteException;

    /**
     * No-op implementation whose asBinder is null.
     */
    class Default implements WeTogetherAidl {
        @Override
        public void requestForLogin(WeTogetherCallBack callBack) throws android.os.RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
