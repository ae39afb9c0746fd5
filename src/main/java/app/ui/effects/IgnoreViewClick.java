/*
 * A single shared one-argument function that checks its View argument and returns Unit without
 * doing anything else.
 */
package app.ui.effects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class IgnoreViewClick extends Lambda implements Function1 {
    public static final IgnoreViewClick INSTANCE = new IgnoreViewClick();

    public IgnoreViewClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-View argument fails the cast with ClassCastException, and a null argument fails
        // the check.
        Intrinsics.checkNotNullParameter((View) value, "it");
        return kotlin.Unit.INSTANCE;
    }
}
