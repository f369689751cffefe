/*
 * Holds a coroutine context as a left-leaning chain: each node keeps one element plus everything
 * in left, and the node's own element is the last one fold visits. fold recurses into left first
 * and applies the operation outward, while get searches from the outermost node inward. minusKey
 * rebuilds only the nodes above the removed element. Equality compares sizes and then membership,
 * so order does not matter. Serialization swaps the chain for a SerializedContext holding the
 * elements in fold order.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(val element: Element, val left: CoroutineContext) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The first match walking inward wins, so an outer element hides an inner one with the
            // same key; the final non-combined left is queried directly.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node's element matches the key, dropping it leaves exactly left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing below changed keeps identity, so a caller comparing with
            // === sees no change.
            newLeft === left -> this
            // A single remaining element needs no wrapper node and is returned bare.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // the innermost left is itself an element, so a single level already holds two
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // A non-combined tail is treated as a single element and tested like the others.
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"

    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element -> elements[index++] = element }
        // fold must have visited exactly size() elements, or every slot of the array would not be
        // filled.
        check (index == n)
        return SerializedContext(elements)
    }
}
