/*
 * Holds the dependencies and the observable state of the change-plan screen. The state hierarchy
 * has three cases: Idle and Success are shared singletons, and Loaded carries the plan list to
 * show. The constructor rejects null dependencies and seeds stateFlow before any collector reads
 * it.
 */
package app.changeplan;

import app.util.CoroutineUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.SubscriptionPlan;
import subscription.SubscriptionViewModel;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.ui.Event;
import app.ui.RefreshTokenViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChangePlanViewModel extends RefreshTokenViewModel {
    public final SubscriptionRepository subscriptionRepository;
    public final UserRepository userRepository;
    public final SubscriptionViewModel purchaseManager;
    /**
     * Read by ChangePlanCollector, which passes its values to ChangePlanStateCollector.
     */
    public final MutableStateFlow stateFlow;

    public abstract static class ChangePlanState {
        public static final class Idle extends ChangePlanState {
            public static final Idle INSTANCE = new Idle();
        }

        public static final class Loaded extends ChangePlanState {
            public final List<SubscriptionPlan> plans;

            /**
             * Keeps the given list reference without copying it, so later changes to that list
             * show through plans.
             */
            public Loaded(ArrayList arrayList) {
                this.plans = arrayList;
            }
        }

        public static final class Success extends ChangePlanState {
            public static final Success INSTANCE = new Success();
        }
    }

    public ChangePlanViewModel(SubscriptionRepository subscriptionRepository, UserRepository userRepository, SubscriptionViewModel purchaseManager) {
        super();
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(purchaseManager, "purchaseManager");
        this.subscriptionRepository = subscriptionRepository;
        this.userRepository = userRepository;
        this.purchaseManager = purchaseManager;
        // The initial value is an Event wrapping Idle, turned into a state flow by
        // CoroutineUtils.toStateFlow.
        this.stateFlow = CoroutineUtils.toStateFlow(new Event<>(ChangePlanState.Idle.INSTANCE));
    }
}
