// Stand-in for kotlinx-coroutines' AbstractFlow under the renamed name flow.AsyncStream: the suspend
// block that ActionRouter's flow role implements.
package flow

/** A flow whose block runs for each collector. */
interface AsyncStream {

    suspend fun invokeBlock(collector: StreamCollector)
}
