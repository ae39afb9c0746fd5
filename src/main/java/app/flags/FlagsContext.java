/*
 * Value object pairing an Android Context with an optional hermetic-overrides Provider. equals and
 * hashCode use both fields and treat two null providers as equal. context must be non-null, since
 * equals, hashCode and toString all call methods on it.
 */
package app.flags;

import android.content.Context;

import javax.annotation.Nullable;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final Provider hermeticFileOverrides;

    public FlagsContext(Context context, @Nullable Provider provider) {
        this.context = context;
        this.hermeticFileOverrides = provider;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    @Nullable
    public final Provider getHermeticOverrides() {
        return this.hermeticFileOverrides;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FlagsContextBase) {
            FlagsContextBase that = (FlagsContextBase) object;
            Provider provider;
            // Compares through the FlagsContextBase getters, so any subclass instance with an
            // equal context and equal overrides counts as equal. A null provider matches only a
            // null one.
            if (this.context.equals(that.getContext()) && ((provider = this.hermeticFileOverrides) != null ? provider.equals(that.getHermeticOverrides()) : that.getHermeticOverrides() == null)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two field hashes with XOR and multiplication by 1000003. Products wrap on int
        // overflow, and a null provider adds 0.
        int hashCode = (this.context.hashCode() ^ 1000003) * 1000003;
        Provider provider = this.hermeticFileOverrides;
        return hashCode ^ (provider == null ? 0 : provider.hashCode());
    }

    public final String toString() {
        return "FlagsContext{context=" + this.context.toString() + ", hermeticFileOverrides=" + this.hermeticFileOverrides + "}";
    }
}
