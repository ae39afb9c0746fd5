/*
 * Holds the forgot-password screen state: a reset flag in a state flow that starts as an Event
 * wrapping false, plus the user repository it was built with.
 */
package app.forgotpassword;

import app.data.repository.UserRepository;
import app.ui.Event;
import app.ui.RefreshTokenViewModel;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import app.util.CoroutineUtils;

public final class ForgotPasswordViewModel extends RefreshTokenViewModel {
    public final StateFlow<Event<Boolean>> resetState;
    public final UserRepository userRepository;

    public ForgotPasswordViewModel(UserRepository userRepository) {
        super();
        // A null repository fails here, at construction, rather than at first use.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.resetState = CoroutineUtils.createStateFlow(new Event<>(Boolean.FALSE));
    }
}
