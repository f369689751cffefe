// Stand-in for kotlinx-coroutines' SafeCollector (internal): passes values on to the wrapped collector.
package flowimpl

import flow.StreamCollector
import kotlin.coroutines.CoroutineContext

/** Wraps a collector for one run of a flow's block. */
class SafeStreamCollector(private val collector: StreamCollector, val collectContext: CoroutineContext) : StreamCollector {

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    /** Called once the block ended; nothing is held. */
    fun release() {
    }
}
