/*
 * Exposes a long flag built by a FlagFactory on the flag content URI. The static block also
 * creates three boolean flags with true but discards them. It keeps only the long flag, created
 * with 203600L, as VERSION_FLAG.
 */
package app.flags;

import android.net.Uri;

public final class ServiceVersionFlag implements StorageConsentFlags {
    public static final Flag VERSION_FLAG;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory flagFactory = new FlagFactory(uri, false, true);
        flagFactory.createBoolean("measurement.client.consent_state_v1", true);
        flagFactory.createBoolean("measurement.client.3p_consent_state_v1", true);
        flagFactory.createBoolean("measurement.service.consent_state_v1_W36", true);
        VERSION_FLAG = flagFactory.createLong(203600L, "measurement.service.storage_consent_support_version");
    }

    @Override
    public final long getValue() {
        Flag supplier = VERSION_FLAG;
        // The flag's value must be a Long, since it is cast and then unboxed.
        return ((Long) supplier.get()).longValue();
    }
}
