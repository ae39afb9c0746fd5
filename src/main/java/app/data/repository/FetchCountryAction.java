/*
 * A coroutine body that reads a stored country record through the repository's encrypted
 * preference, converts it with the repository's map size and height, and wraps the outcome in an
 * ApiResult. create builds a fresh instance bound to the same repository, and invoke runs that
 * instance at once with Unit. The body has no suspension points, so one invokeSuspend call
 * finishes it.
 */
package app.data.repository;

import app.mapper.LazyUtils;
import app.model.ApiResult;
import app.util.CoroutineUtils;
import com.zalmenex.client.data.model.domain.Country;
import com.zalmenex.client.data.model.dto.CountryDto;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;

@DebugMetadata(c = "com.zalmenex.client.data.repository.MapRepository$getClientCountry$2", f = "MapRepository.kt", l = {}, m = "invokeSuspend")
public final class FetchCountryAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ApiResult<?>>, Object> {
    public final MapRepository repository;

    public FetchCountryAction(MapRepository mapRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = mapRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchCountryAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ApiResult<?>> continuation) {
        return ((FetchCountryAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        ApiResult.Companion apiResultFactory = ApiResult.Companion;
        ApiResult apiResult;
        try {
            CountryDto loaded = CoroutineUtils.loadCountry(repository.encryptedPreference);
            // A missing stored record and a failed conversion both leave country null.
            Country country = loaded != null ? LazyUtils.toCountry(loaded, repository.getMapSize(), repository.getMapHeight()) : null;
            if (country == null) {
                // Throwing here sends the null case into the catch below, so the caller gets an
                // ApiError with an empty list instead of a Success holding null.
                throw new IllegalArgumentException();
            }
            apiResult = new ApiResult.Success(country);
        } catch (Exception e) {
            // Cancellation is rethrown so that cancelling the coroutine still works; any other
            // exception, including the one thrown above, becomes the ApiError result.
            if (e instanceof CancellationException) {
                throw e;
            }
            apiResult = new ApiResult.Failure.ApiError(EmptyList.INSTANCE, null);
        }
        return apiResult;
    }
}
