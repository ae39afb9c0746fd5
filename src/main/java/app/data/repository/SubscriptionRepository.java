/*
 * Runs subscription coroutines on top of BaseRepository. requestAccount builds a purchase-token
 * verification coroutine from a fixed package string, the caller's token, the second string and
 * this repository, then runs it through the base class's runOnDispatcher. fetchPlans runs whatever
 * plan coroutine it is handed. The constructor null-checks every argument after super() has
 * already received moshi and dispatcher.
 */
package app.data.repository;

import app.network.ApiClient;
import config.ConfigRepository;
import app.settings.EncryptedPreference;
import com.squareup.moshi.Moshi;
import kotlin.coroutines.Continuation;
import app.model.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRepository extends BaseRepository {
    public final ApiClient apiClient;

    public SubscriptionRepository(Moshi moshi, ConfigRepository dispatcher, EncryptedPreference encryptedPreference, ApiClient apiClient) {
        super(moshi, dispatcher);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(encryptedPreference, "encryptedPreference");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
    }

    public final Object requestAccount(String purchaseToken, String original, Continuation continuation) {
        // The result is whatever runOnDispatcher yields for this continuation, which may be a
        // suspension marker rather than the final value.
        return runOnDispatcher(new VerifyPurchaseTokenCoroutine("com.zalmenex.client.android", purchaseToken, original, this), continuation);
    }

    /** The API's subscription plans (the change-plan screen's load). */
    public final Object fetchPlans(GetListSubscriptionPlanCoroutine call, Continuation<? super ApiResult<Object>> continuation) {
        // Unlike requestAccount, this has no runOnDispatcher wrap; the call is invoked directly
        // with the caller's continuation.
        return call.invoke((Continuation) continuation);
    }
}
