// Stand-in for kotlinx-coroutines' AbstractFlow: the suspend
// block that ActionRouter's flow role implements.
package flow

/** A flow whose block runs for each collector. */
interface AbstractFlow {

    suspend fun invokeBlock(collector: FlowCollector)
}
