/*
 * Declares a Binder base for the service interface, adding only one constant.
 */
package app.referrer.aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements IGetInstallReferrerService, IInterface {
    public static final int flags = 0;
}
