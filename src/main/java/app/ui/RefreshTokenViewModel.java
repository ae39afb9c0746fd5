/*
 * View model that exposes UI state as a state flow of Event-wrapped UiState values, starting at
 * Idle, plus a refreshing flag that starts false. requestRefresh launches a LoginAuth coroutine in
 * the view model scope, which is cancelled when the view model is cleared. handleResult turns each
 * failed ApiResult into the matching UiState. Subclasses override onLoadingStarted to react when
 * Loading is set.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

import com.zalmenex.client.android.R;

import kotlinx.coroutines.Job;

import app.model.ApiResult;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

public class RefreshTokenViewModel extends ViewModel {
    /**
     * Each update wraps the state in a new Event, and Event has no equals override. So even a
     * repeated state, such as two identical WithMessageResId values, is emitted again instead of
     * being conflated by the state flow.
     */
    public final MutableStateFlow<Event<UiState>> uiState;
    public final MutableStateFlow<Boolean> refreshing;

    public RefreshTokenViewModel() {
        this.uiState = StateFlowKt.MutableStateFlow(new Event<>(UiState.Idle.INSTANCE));
        this.refreshing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Static shortcut that always passes false for isInitial.
     */
    public static Job refreshToken(RefreshTokenViewModel refreshTokenViewModel, Function2 block) {
        return refreshTokenViewModel.requestRefresh(false, block);
    }

    public void onLoadingStarted() {
    }

    /**
     * Every call launches a new coroutine and returns its Job; earlier jobs are not cancelled
     * here, so overlapping refreshes can run together.
     */
    public final Job requestRefresh(boolean isInitial, Function2 block) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginAuth(isInitial, this, block, null));
    }

    public final void handleResult(ApiResult<? extends Object> apiResult) {
        // An Empty failure maps to Loading, and onLoadingStarted runs after the new state is set,
        // so overrides already see Loading.
        if (apiResult instanceof ApiResult.Failure.Empty) {
            this.uiState.setValue(new Event<>(UiState.Loading.INSTANCE));
            onLoadingStarted();
        } else if (apiResult instanceof ApiResult.Failure.ApiError) {
            List errors = ((ApiResult.Failure.ApiError) apiResult).errors;
            if (!errors.isEmpty()) {
                // The first error is used, and a null first entry yields an empty message; an
                // empty error list instead falls back to the generic unknown-error text.
                String error = (String) CollectionsKt.firstOrNull(errors);
                MutableStateFlow stateFlow = this.uiState;
                if (error == null) {
                    error = "";
                }
                stateFlow.setValue(new Event<>(new UiState.WithMessage(error)));
            } else {
                this.uiState.setValue(new Event<>(new UiState.WithMessageResId(R.string.msg_unknown_error)));
            }
        } else if (apiResult instanceof ApiResult.Failure.Unknown) {
            // Unknown becomes RefreshTokenError, whose resource is always msg_network_unstable,
            // the same text that Timeout shows below.
            this.uiState.setValue(new Event<>(new UiState.RefreshTokenError()));
        } else if (apiResult instanceof ApiResult.Failure.Timeout) {
            this.uiState.setValue(new Event<>(new UiState.WithMessageResId(R.string.msg_network_unstable)));
        } else if (apiResult instanceof ApiResult.Failure.NetworkError) {
            // A network error is reported as SessionExpired, not as a connection message.
            this.uiState.setValue(new Event<>(UiState.SessionExpired.INSTANCE));
        } else {
            // Any other ApiResult type lands here and shows the generic unknown-error text.
            this.uiState.setValue(new Event<>(new UiState.WithMessageResId(R.string.msg_unknown_error)));
        }
    }

    /**
     * Screen states: the stateless ones are singletons compared by identity, while those with data
     * compare by their field in equals and hashCode.
     */
    public interface UiState {
        final class Idle implements UiState {
            public static final UiState.Idle INSTANCE = new UiState.Idle();
        }

        final class Done implements UiState {
            public static final UiState.Done INSTANCE = new UiState.Done();
        }

        final class Loading implements UiState {
            public static final UiState.Loading INSTANCE = new UiState.Loading();
        }

        final class Retry implements UiState {
            public static final UiState.Retry INSTANCE = new UiState.Retry();
        }

        final class SessionExpired implements UiState {
            public static final UiState.SessionExpired INSTANCE = new UiState.SessionExpired();
        }

        final class RefreshTokenError implements UiState {
            public final int resId;

            @Override
            public final String toString() {
                return "RefreshTokenError(resId=" + resId + ')';
            }

            /**
             * Takes no argument, so every instance carries the same resId and all instances are
             * equal.
             */
            public RefreshTokenError() {
                resId = R.string.msg_network_unstable;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof UiState.RefreshTokenError)) {
                    return false;
                }
                UiState.RefreshTokenError other = (UiState.RefreshTokenError) o;
                return resId == other.resId;
            }

            @Override
            public final int hashCode() {
                return resId;
            }
        }

        final class WithMessage implements UiState {
            public final String msg;

            @Override
            public final String toString() {
                return "WithMessage(msg=" + msg + ')';
            }

            public WithMessage(String msg) {
                this.msg = msg;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof UiState.WithMessage)) {
                    return false;
                }
                UiState.WithMessage other = (UiState.WithMessage) o;
                if (!Objects.equals(msg, other.msg)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // hashCode dereferences msg, so msg must not be null.
                return msg.hashCode();
            }
        }

        final class WithMessageResId implements UiState {
            public final int resId;

            @Override
            public final String toString() {
                return "WithMessageResId(resId=" + resId + ')';
            }

            public WithMessageResId(int resId) {
                this.resId = resId;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof UiState.WithMessageResId)) {
                    return false;
                }
                UiState.WithMessageResId other = (UiState.WithMessageResId) o;
                // Two instances are equal exactly when their resource ids match, for example two
                // msg_unknown_error states.
                return resId == other.resId;
            }

            @Override
            public final int hashCode() {
                return resId;
            }
        }
    }
}
