/*
 * Stand-in for the Weibo client's remote SSO service interface (an AIDL interface of the outside
 * Weibo client app, which cannot be had). Holds the calls the SDK's service connections make;
 * its Stub serves binders of this process only.
 */
package com.sina.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSSO extends IInterface {

    String getPackageName() throws RemoteException;

    String getActivityName() throws RemoteException;

    boolean isAppInWhiteList(String packageName, String sign) throws RemoteException;

    abstract class Stub extends Binder implements RemoteSSO {
        private static final String DESCRIPTOR = "com.sina.sso.RemoteSSO";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteSSO asInterface(IBinder binder) {
            return binder == null ? null : (RemoteSSO) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
