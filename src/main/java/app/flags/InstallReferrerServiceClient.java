/*
 * Binder proxy for an install-referrer service. getInstallReferrer writes the request Bundle into
 * a parcel and sends it as transaction code 1. It then reads the reply Bundle and recycles the
 * reply parcel.
 */
package app.flags;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InstallReferrerServiceClient extends binder.BaseProxy implements InstallReferrerService {
    public InstallReferrerServiceClient(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel request = obtainRequest();
        ParcelCodec.writeParcelable(request, bundle);
        Parcel reply = transact(request, 1);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        // Recycled only after the Bundle has been read out, since the parcel may be reused once
        // recycled.
        reply.recycle();
        return result;
    }
}
