/*
 * Holds the preferences and the subscription and user repositories, and exposes a PlanInfo state
 * flow that callers can read but not write. Building the model starts a refresh through
 * requestRefresh that runs StartupInitBlock with this model.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.model.PlanInfo;
import app.settings.AppPreference;
import app.ui.RefreshTokenViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StartupViewModel extends RefreshTokenViewModel {
    public final AppPreference appPreference;
    public final SubscriptionRepository subscriptionRepository;
    public final UserRepository userRepository;
    public boolean initialized;
    public boolean subscribed;
    public boolean stateSaved;
    public final MutableStateFlow<PlanInfo> stateFlow;
    // Set while home opens another screen that keeps home's screen session open.
    public boolean keepScreenSession;


    public StartupViewModel(AppPreference appPreference, SubscriptionRepository subscriptionRepository, UserRepository userRepository) {
        // The checks throw before any field is assigned, so a null dependency stops construction
        // outright.
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.appPreference = appPreference;
        this.subscriptionRepository = subscriptionRepository;
        this.userRepository = userRepository;
        // The flow starts with PlanInfo(0), so collectors get a value at once, before startup work
        // has updated it.
        this.stateFlow = StateFlowKt.MutableStateFlow(new PlanInfo(0));
        // This call must stay last, because StartupInitBlock receives this model and would
        // otherwise see the repositories and the flow still unassigned.
        requestRefresh(false, new StartupInitBlock(this, null));
    }

    public final StateFlow<PlanInfo> getUiState() {
        // Callers get a read-only view, so only this model can change the plan state.
        return FlowKt.asStateFlow(this.stateFlow);
    }
}
