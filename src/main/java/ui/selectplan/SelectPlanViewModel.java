/*
 * Plan-selection view model that keeps the subscription and user repositories and publishes the
 * screen's current plan state as an Event-wrapped flow, starting at idle. PlanState lists the four
 * states the screen reacts to; three are singletons and only LoadedState carries data, the list of
 * plans to show.
 */
package ui.selectplan;

import java.util.List;

import app.util.CoroutineUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import app.model.SubscriptionPlan;

import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;

import app.ui.Event;
import app.ui.RefreshTokenViewModel;


public final class SelectPlanViewModel extends RefreshTokenViewModel {

    public final SubscriptionRepository subscriptionRepository;

    public final UserRepository userRepository;

    public final MutableStateFlow<Event<PlanState>> plansState;

    public SelectPlanViewModel(
        SubscriptionRepository subscriptionRepository,
        UserRepository userRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.subscriptionRepository = subscriptionRepository;
        this.userRepository = userRepository;
        // Starting at IdleState means a new observer first receives a state on which the
        // select-plan screen takes no action.
        this.plansState = CoroutineUtils.createState(new Event<>(PlanState.IdleState.INSTANCE));
    }

    public abstract static class PlanState {

        public static final class CompletedState extends PlanState {

            /**
             * Singleton, so observers can match this state by equality.
             */
            public static final CompletedState INSTANCE = new CompletedState();
        }

        public static final class IdleState extends PlanState {

            public static final IdleState INSTANCE = new IdleState();
        }

        public static final class LoadedState extends PlanState {

            /**
             * Handed as-is to the plan adapter's submitList when the select-plan screen observes
             * this state.
             */
            public final List<SubscriptionPlan> plans;

            public LoadedState(List plans) {
                this.plans = plans;
            }
        }

        public static final class LimitReachedState extends PlanState {

            public static final LimitReachedState INSTANCE = new LimitReachedState();
        }
    }
}
