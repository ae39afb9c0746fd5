/*
 * Models the outcome of a backend call as either Success carrying non-null data or one of several
 * Failure kinds. Factory turns an ApiResponse into a result: fromUnitResponse for calls whose body
 * is not needed, fromResponse for calls that must return a value. ApiError keeps the server's
 * error list and raw result, while Empty, NetworkError, Timeout and Unknown are shared singletons
 * that compare by identity. getData lets callers read the payload without a type check, yielding
 * null for any failure.
 */
package app.model;

import com.zalmenex.client.data.model.dto.ApiResponse;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

import kotlin.Unit;

import java.util.List;

public abstract class ApiResult<T> {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public static ApiResult fromUnitResponse(ApiResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // Only the success flag matters here; a successful response maps to Success(Unit) even
            // when result is null, so the null check in Success is never reached with null.
            return response.success ? new Success<>(Unit.INSTANCE) : new Failure.ApiError(response.errors, response.result);
        }

        public static ApiResult fromResponse(ApiResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // Both success and a non-null result are required; for example success=true with
            // result=null gives ApiError(errors, null) instead of a Success whose constructor
            // would reject the null data.
            return response.success && response.result != null ? new Success<>(response.result) : new Failure.ApiError(response.errors, response.result);
        }
    }

    public abstract static class Failure extends ApiResult {

        public static final class ApiError extends Failure {
            public final List<String> errors;
            public final Object result;

            public ApiError(List<String> errors, Object result) {
                super();
                // errors must be non-null, which lets hashCode call errors.hashCode without a
                // guard; result may be null.
                Intrinsics.checkNotNullParameter(errors, "errors");
                this.errors = errors;
                this.result = result;
            }

            public ApiError() {
                super();
                throw null;
            }

            public final String toString() {
                StringBuilder h = PreferenceIntKt.builder("ApiError(errors=");
                h.append(this.errors);
                h.append(", result=");
                h.append(this.result);
                h.append(')');
                return h.toString();
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ApiError)) {
                    return false;
                }
                ApiError apiError = (ApiError) obj;
                if (!Intrinsics.areEqual(this.errors, apiError.errors)) {
                    return false;
                }
                return Intrinsics.areEqual(this.result, apiError.result);
            }

            public final int hashCode() {
                // Combines errors and result with multiplier 31; a null result adds 0, consistent
                // with equals treating two null results as equal.
                int i = this.errors.hashCode() * 31;
                Object result = this.result;
                return i + (result == null ? 0 : result.hashCode());
            }
        }

        public static final class Empty extends Failure {
            public static final Empty INSTANCE = new Empty();
        }

        public static final class NetworkError extends Failure {
            public static final NetworkError INSTANCE = new NetworkError();
        }

        public static final class Timeout extends Failure {
            public static final Timeout INSTANCE = new Timeout();
        }

        public static final class Unknown extends Failure {
            public static final Unknown INSTANCE = new Unknown();
        }
    }

    public static final class Success<R> extends ApiResult<R> {
        public final R data;

        public Success(R r) {
            super();
            // Data is never null, so hashCode can call data.hashCode without a guard.
            Intrinsics.checkNotNullParameter(r, "data");
            this.data = r;
        }

        public final String toString() {
            StringBuilder h = PreferenceIntKt.builder("Success(data=");
            h.append(this.data);
            h.append(')');
            return h.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Success) obj).data);
        }

        public final int hashCode() {
            return this.data.hashCode();
        }
    }

    public final T getData() {
        // Any Failure subtype yields null here rather than throwing.
        Success success = this instanceof Success ? (Success) this : null;
        return success != null ? (T) success.data : null;
    }
}
