/*
 * View model for registration that owns the screen's state flow and keeps the subscription and
 * user repositories it is built with. RegisterState groups the outcomes the screen reacts to. Idle
 * and Navigate are single shared instances matched by identity, while CheckSubscription and
 * RegisterAccountSuccess carry a UserSession and compare by value. RegisterStateCollector consumes
 * these states, and RegisterPurchaseCollector starts purchase verification through the inherited
 * requestRefresh.
 */
package app.ui.register;

import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.model.UserSession;
import app.ui.Event;
import app.ui.RefreshTokenViewModel;
import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RegisterViewModel extends RefreshTokenViewModel {
    /**
     * Declared as a raw MutableStateFlow; RegisterCollectDataJob exposes it read-only through
     * asStateFlow before collecting.
     */
    public final MutableStateFlow state;
    public final SubscriptionRepository subscriptionRepository;
    public final UserRepository userRepository;

    public interface RegisterState {

        final class CheckSubscription implements RegisterState {
            public final UserSession user;

            public CheckSubscription(UserSession user) {
                this.user = user;
            }

            /**
             * Identity is checked first. Otherwise only another CheckSubscription with an equal
             * user matches, and areEqual treats two null users as equal.
             */
            public boolean equals(Object other) {
                if (this != other) {
                    return (other instanceof CheckSubscription) && Intrinsics.areEqual(user, ((CheckSubscription) other).user);
                }
                return true;
            }

            public int hashCode() {
                return user.hashCode();
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("CheckSubscription(user=");
                sb.append(user);
                sb.append(')');
                return sb.toString();
            }
        }

        final class Idle implements RegisterState {
            /**
             * equals is not overridden, so a match depends on the shared INSTANCE; a separately
             * constructed Idle would never equal it.
             */
            public static final Idle INSTANCE = new Idle();
        }

        final class Navigate implements RegisterState {
            /**
             * Like Idle, Navigate is matched against this single instance, which is how
             * RegisterStateCollector recognises it.
             */
            public static final Navigate INSTANCE = new Navigate();
        }

        final class RegisterAccountSuccess implements RegisterState {
            public final UserSession user;

            public RegisterAccountSuccess(UserSession user) {
                // Unlike CheckSubscription, a null user is rejected here at construction, so the
                // collector's read of user.autoRenew always has a user.
                Intrinsics.checkNotNullParameter(user, "user");
                this.user = user;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RegisterAccountSuccess)) {
                    return false;
                }
                RegisterAccountSuccess success = (RegisterAccountSuccess) other;
                if (!Intrinsics.areEqual(this.user, success.user)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return user.hashCode();
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("RegisterAccountSuccess(user=");
                sb.append(user);
                sb.append(')');
                return sb.toString();
            }
        }
    }

    public RegisterViewModel(SubscriptionRepository subscriptionRepository, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.userRepository = userRepository;
        this.subscriptionRepository = subscriptionRepository;
        // As a state flow it holds a value from construction on, so a collector attached before
        // any registration step receives this Idle-wrapping Event immediately.
        this.state = CoroutineUtils.createStateFlow(new Event<>(RegisterState.Idle.INSTANCE));
    }
}
