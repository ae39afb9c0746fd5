/*
 * Carries ServerRepository.requestCertificate's state across its suspension points: the node,
 * connection type, limits, reconnect flag, attempt count and last ApiResult live in these fields
 * between steps. When resumed, it saves the result, flags the label and calls requestCertificate
 * again, passing itself as the continuation.
 */
package app.data.repository;

import app.model.ApiResult;
import app.settings.ConnectionType;
import com.zalmenex.client.data.model.domain.NodeInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zalmenex.client.data.repository.ServerRepository", f = "ServerRepository.kt", l = {282, 305}, m = "requestCertificate")
public final class RetryContinuation extends ContinuationImpl {
    public Long downloadLimit;
    public ConnectionType connectionType;
    public ApiResult apiResult;
    public boolean reconnect;
    public ServerRepository repository;
    // Fixed at construction and used on every resume; the separate mutable repository field is not
    // set by this class.
    public final ServerRepository serverRepository;
    public Object result;
    public int label;
    public Long timeLimit;
    public Long uploadLimit;
    public int attempt;
    public NodeInfo nodeInfo;

    public RetryContinuation(ServerRepository serverRepository, Continuation continuation) {
        super(continuation);
        this.serverRepository = serverRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is resuming with this continuation
        label |= Integer.MIN_VALUE;
        // Only serverRepository and this continuation carry real values into the call; every other
        // argument is null or false.
        return ServerRepository.requestCertificate(null, null, serverRepository, null, null, null, this, false);
    }
}
