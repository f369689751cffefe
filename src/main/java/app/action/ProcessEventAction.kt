/*
 * Packages a uri and an input event into a suspend function object that, when invoked with a
 * coroutine scope, hands both to host.repository.processEvent.
 */
package app.action

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import android.view.InputEvent

internal class ProcessEventAction(private val host: MeasurementManagerFutures, private val uri: Uri, private val event: InputEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.repository.processEvent(uri, event)
    }
}
