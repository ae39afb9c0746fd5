/*
 * Lazily yields initial(), then next applied to each previous value, and stops at the first null.
 * Each iterator() call starts again from initial().
 */
package app.sequence

internal class GeneratorSequence<T : Any>(
    private val initial: () -> T?,
    private val next: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            var nextValue: T? = null
            // -2: not started, -1: value consumed, 0: finished, 1: value ready
            var state = -2

            /**
             * Only the first fill calls initial. Later fills pass the last value to next, and that
             * value is non-null because state -1 is reached only from state 1.
             */
            fun calcNext() {
                val value = if (state == -2) {
                    this@GeneratorSequence.initial()
                } else {
                    this@GeneratorSequence.next(nextValue!!)
                }
                nextValue = value
                state = if (value == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                if (state < 0) calcNext()
                return state == 1
            }

            override fun next(): T {
                if (state < 0) calcNext()
                if (state == 0) throw NoSuchElementException()
                val result = nextValue as T
                // Marking the value consumed makes the next hasNext or next call compute a new
                // value. Once a null result sets state 0, later calls keep reporting the end.
                state = -1
                return result
            }

        }
    }
}
