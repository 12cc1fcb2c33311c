/*
 * Binder IPC contract for answering a caller: onError with a message, onSuccessPhone with two
 * strings, and bindServiceSuccess with a name. Stub receives transactions, dispatches by code to
 * these methods and reads the string arguments in the order Proxy wrote them. Proxy packs each
 * call into a Parcel with the interface token and sends it through the remote binder.
 * requestForLogin in WeTogetherAidl carries an instance of this interface to the other process,
 * which then reports back through it.
 */
package com.brarerio.vgmap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WeTogetherCallBack extends IInterface {
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements WeTogetherCallBack {
        /**
         * Interface token; Proxy writes it and Stub checks it before reading arguments.
         */
        private static final String DESCRIPTOR = "com.brarerio.vgmap.WeTogetherCallBack";
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION (0, 1, 2). Proxy and Stub must
         * give each method the same offset, or calls land on the wrong method.
         */
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onSuccessPhone = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_bindServiceSuccess = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface return this object directly to callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brarerio.vgmap.WeTogetherCallBack interface,
         * generating a proxy if needed.
         */
        public static WeTogetherCallBack asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local match is returned as is, so same-process calls skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof WeTogetherCallBack))) {
                return ((WeTogetherCallBack) iin);
            }
            // A binder from another process gets a Proxy.
            return new WeTogetherCallBack.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static boolean setDefaultImpl(WeTogetherCallBack impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                // Throws once a default exists, even if impl is null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static WeTogetherCallBack getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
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
                case TRANSACTION_onError: {
                    // enforceInterface rejects a parcel whose token does not match DESCRIPTOR
                    // before any argument is read.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onError(_arg0);
                    // Marks the reply as free of exceptions for Proxy's readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSuccessPhone: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The two strings are read in the order Proxy wrote them; swapping the order
                    // on either side swaps json1 and json2.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.onSuccessPhone(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindServiceSuccess: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The single string argument is the name passed to bindServiceSuccess.
                    _arg0 = data.readString();
                    this.bindServiceSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements WeTogetherCallBack {
            /**
             * Fallback shared by all Proxy objects of this interface, set through
             * Stub.setDefaultImpl and used only when transact returns false.
             */
            public static WeTogetherCallBack sDefaultImpl;
            /**
             * Binder of the receiving object; every method transacts through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this proxy, so it can be passed on as the
                // real binder.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onError(String errorMes) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null errorMes is written as a null string and read back as null by Stub.
                    _data.writeString(errorMes);
                    // Flags 0 make the call two-way, so it waits until the receiver's onTransact
                    // has run.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    // An unhandled code falls back to the default implementation, if one is set,
                    // and skips reading the reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onError(errorMes);
                        return;
                    }
                    // Rethrows any exception the receiver wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled on every exit, including when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSuccessPhone(String json1, String json2) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // json1 is written before json2, the order Stub reads them in.
                    _data.writeString(json1);
                    _data.writeString(json2);
                    // Uses the code for onSuccessPhone, offset 1.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccessPhone, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSuccessPhone(json1, json2);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void bindServiceSuccess(String name) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // Uses the code for bindServiceSuccess, offset 2.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_bindServiceSuccess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().bindServiceSuccess(name);
                        return;
                    }
                    // Rethrows any exception the receiver wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder is null.
     */
    class Default implements WeTogetherCallBack {
        @Override
        public void onError(String errorMes) throws android.os.RemoteException {
        }

        @Override
        public void onSuccessPhone(String json1, String json2) throws android.os.RemoteException {
        }

        @Override
        public void bindServiceSuccess(String name) throws android.os.RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Run on the receiving side by Stub for TRANSACTION_onError, with the message as sent.
     */
    void onError(String errorMes) throws android.os.RemoteException;

    /**
     * Run for TRANSACTION_onSuccessPhone with both strings in the order they were sent.
     */
    void onSuccessPhone(String json1, String json2) throws android.os.RemoteException;

    /**
     * Run for TRANSACTION_bindServiceSuccess with the name as sent.
     */
    void bindServiceSuccess(String name) throws android.os.RemoteException;
}
