/*
 * Wraps a uri in a suspend function object whose invocation passes it to
 * host.repository.processUri and completes with Unit.
 */
package app.action

import kotlinx.coroutines.CoroutineScope
import android.net.Uri

internal class ProcessUriAction(private val host: MeasurementManagerFutures, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.repository.processUri(uri)
    }
}
