/*
 * Carries MapRepository.getMultiHopHistory's state between suspensions. When resumed, it saves the
 * incoming result, marks the label and calls getMultiHopHistory again with itself, so the method
 * can pick up from its saved label.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zalmenex.client.data.repository.MapRepository", f = "MapRepository.kt", l = {162}, m = "getMultiHopHistory")
public final class GetMultiHopHistoryContinuation extends ContinuationImpl {
    public MapRepository mapRepository;
    // Set once by the constructor and used on every resume; the mutable mapRepository field above
    // is not assigned here.
    public final MapRepository repository;
    public Object result;
    public int label;

    public GetMultiHopHistoryContinuation(MapRepository mapRepository, Continuation continuation) {
        super(continuation);
        this.repository = mapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is resuming with this continuation
        label |= Integer.MIN_VALUE;
        return repository.getMultiHopHistory(this);
    }
}
