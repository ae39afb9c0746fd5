package app.data.local;

import ac.Intrinsics;
import android.app.Application;
import app.config.ConfigRepository;

public final class AppsManager {

    public final Application application;

    public final ConfigRepository dispatcher;

    public AppsManager(Application application2, ConfigRepository configRepository) {
        Intrinsics.f(application2, "application");
        Intrinsics.f(configRepository, "dispatcher");
        this.application = application2;
        this.dispatcher = configRepository;
    }

    public static final Application getApplication(AppsManager appsManager) {
        return appsManager.application;
    }
}
