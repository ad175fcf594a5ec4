/*
 * Base for the receiving side of a Binder interface. The constructor registers this object under
 * its descriptor, and onTransact routes each call to onInterfaceTransact, which subclasses
 * override and which returns false by default.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {

        // Codes above the user range go to Binder's own handling first. User codes must carry this
        // interface's token, or enforceInterface throws before any subclass code runs.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        return onInterfaceTransact(code, data, reply, flags);
    }

    protected boolean onInterfaceTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }
}
