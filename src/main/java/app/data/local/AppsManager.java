/*
 * Holds the Application and a ConfigRepository, and exposes the Application through a static
 * accessor so the app-list loader can reach its PackageManager and package name.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import config.ConfigRepository;

public final class AppsManager {

    public final Application application;

    public final ConfigRepository dispatcher;

    public AppsManager(Application application2, ConfigRepository configRepository) {
        // A null argument fails here at construction rather than on first use.
        Intrinsics.checkNotNullParameter(application2, "application");
        Intrinsics.checkNotNullParameter(configRepository, "dispatcher");
        this.application = application2;
        this.dispatcher = configRepository;
    }

    public static final Application getApplication(AppsManager appsManager) {
        return appsManager.application;
    }
}
