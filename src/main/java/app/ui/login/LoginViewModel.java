/*
 * Holds the login screen's state: repositories for users and subscriptions, plus a state flow of
 * events that the fragment collects. LoginEvent has four implementations. Idle and
 * WrongCredentials are stateless singletons, while CheckSubscription and LoginSuccess each carry a
 * UserSession and compare equal by that session. LoginEventCollector chooses its reaction by the
 * event's type, matching the singletons against their INSTANCE.
 */
package app.ui.login;

import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.model.UserSession;
import app.ui.Event;
import app.ui.RefreshTokenViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginViewModel extends RefreshTokenViewModel {
    public final SubscriptionRepository subscriptionRepository;
    /**
     * Read by LoginDataCollector, which passes a read-only view of it to LoginEventCollector.
     */
    public final MutableStateFlow uiState2 = CoroutineUtils.t0(new Event(LoginEvent.Idle.INSTANCE));
    public final UserRepository userRepository;

    public interface LoginEvent {

        /**
         * Has no equals override, so it matches only by identity; use INSTANCE rather than a new
         * Idle.
         */
        public static final class Idle implements LoginEvent {
            public static final Idle INSTANCE = new Idle();
        }

        /**
         * LoginEventCollector matches this event with areEqual against INSTANCE; a second instance
         * would not match, and no Snackbar would show.
         */
        public static final class WrongCredentials implements LoginEvent {
            public static final WrongCredentials INSTANCE = new WrongCredentials();
        }

        /**
         * Carries the session whose subscription needs checking; the collector dispatches on the
         * type alone and does not read the session.
         */
        public static final class CheckSubscription implements LoginEvent {

            public final UserSession user;

            public CheckSubscription(UserSession userSession) {
                this.user = userSession;
            }

            /**
             * Equal only to another CheckSubscription whose session is equal, with areEqual
             * treating two null sessions as equal.
             */
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CheckSubscription)) {
                    return false;
                }
                CheckSubscription checkSubscription = (CheckSubscription) obj;
                return Intrinsics.areEqual(this.user, checkSubscription.user);
            }

            public final int hashCode() {
                return this.user.hashCode();
            }

            public final String toString() {
                StringBuilder f = PreferenceIntKt.h("CheckSubscription(user=");
                f.append(this.user);
                f.append(')');
                return f.toString();
            }
        }

        public static final class LoginSuccess implements LoginEvent {

            /**
             * The logged-in session; the fragment reads its autoRenew flag to choose the next
             * screen.
             */
            public final UserSession user;

            public LoginSuccess(UserSession userSession) {
                this.user = userSession;
            }

            /**
             * Equal only to another LoginSuccess holding an equal session, the same rule
             * CheckSubscription uses.
             */
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LoginSuccess)) {
                    return false;
                }
                LoginSuccess loginSuccess = (LoginSuccess) obj;
                return Intrinsics.areEqual(this.user, loginSuccess.user);
            }

            public final int hashCode() {
                return this.user.hashCode();
            }

            public final String toString() {
                StringBuilder f = PreferenceIntKt.h("LoginSuccess(user=");
                f.append(this.user);
                f.append(')');
                return f.toString();
            }
        }
    }

    public LoginViewModel(SubscriptionRepository subscriptionRepository2, UserRepository userRepository2) {
        super();
        // userRepository is checked first, so if both arguments are null the error names
        // userRepository.
        Intrinsics.checkNotNullParameter(userRepository2, "userRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository2, "subscriptionRepository");
        this.userRepository = userRepository2;
        this.subscriptionRepository = subscriptionRepository2;
    }
}
