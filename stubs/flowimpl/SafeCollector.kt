// Stand-in for kotlinx-coroutines' SafeCollector (internal): passes values on to the wrapped collector.
package flowimpl

import flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** Wraps a collector for one run of a flow's block. */
class SafeCollector(private val collector: FlowCollector, val collectContext: CoroutineContext) : FlowCollector {

    override suspend fun emit(value: Any?) {
        // No context or exception-transparency check, unlike kotlinx-coroutines' SafeCollector.
        collector.emit(value)
    }

    /** Called once the block ended; nothing is held. */
    fun release() {
    }
}
