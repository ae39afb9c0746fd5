/*
 * A flow collector whose emit and collectOnce each throw NullPointerException whenever called.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class SuspendCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) = throw NullPointerException()

    suspend fun collectOnce() {
        throw java.lang.NullPointerException()
    }
}
