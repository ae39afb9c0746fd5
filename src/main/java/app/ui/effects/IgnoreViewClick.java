package app.ui.effects;

import kotlin.jvm.internal.Intrinsics;
import ac.k_2;

import android.view.View;

import zb.l_2;

public final class IgnoreViewClick extends k_2 implements l_2 {
    public static final IgnoreViewClick INSTANCE = new IgnoreViewClick();

    public IgnoreViewClick() {
        super(1);
    }

    @Override
    public final Object o(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        return ob.l_2.a;
    }
}
