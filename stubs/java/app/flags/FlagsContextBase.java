/*
 * Stand-in for the abstract flag-context class of Google Play services' measurement phenotype flags
 * (com.google.android.gms:play-services-measurement-impl, obfuscated there, not served by the registry):
 * the AutoValue base that app/flags/FlagsContext implements, with its two accessors.
 */
package app.flags;

import android.content.Context;

public abstract class FlagsContextBase {
    public abstract Context getContext();

    public abstract Provider getHermeticOverrides();
}
