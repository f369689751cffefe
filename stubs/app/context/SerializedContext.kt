// Stand-in for kotlin-stdlib's private CombinedContext.Serialized (the form app.context.CombinedContext
// writes itself as): keeps the elements and reads back as the context they fold into.
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The serialized form of a combined coroutine context: its elements, oldest first. */
internal class SerializedContext(val elements: Array<CoroutineContext?>) : Serializable {

    private fun readResolve(): Any =
        elements.fold(EmptyCoroutineContext as CoroutineContext) { acc, element -> if (element == null) acc else acc + element }
}
