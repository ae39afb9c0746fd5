package app.ui.effects;

import android.content.Context;

import app.ui.BaseFragment;
import com.zalmenex.client.android.R;

// Resource helpers for views and fragments.
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    // Leaves the sign-in screens for home, clearing the back stack.
    public static void navigateToMain(BaseFragment<?, ?> fragment) {
        BaseFragment.Companion.navigate(fragment, R.id.go_to_home, null, R.id.nav_main, true, true, true);
    }

    // Leaves the sign-up screen for home, clearing the back stack.
    public static void finishRegistration(BaseFragment<?, ?> fragment) {
        navigateToMain(fragment);
    }
}
