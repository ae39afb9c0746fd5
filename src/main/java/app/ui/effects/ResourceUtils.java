package app.ui.effects;

import android.content.Context;

// Resource helpers for views and fragments.
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }
}
