/*
 * Wraps a MeasurementManager behind an abstract API whose methods return Guava ListenableFutures
 * instead of suspending. Callers get an instance only through create, which returns null when no
 * MeasurementManager can be obtained for the context. The private implementation runs every
 * delegated call inside async on Dispatchers.Default. It then converts the resulting Deferred with
 * asListenableFuture, so the work runs off the caller's thread and the future completes with the
 * delegated call's result.
 */
package app.attribution

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import futures.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

abstract class AttributionManager {

    companion object {
        @JvmStatic
        fun create(context: Context): AttributionManager? {
            // A null from obtain is returned as null, so callers must check for a missing manager
            // before calling any method.
            val mm = MeasurementManager.obtain(context) ?: return null
            return MeasurementManagerImpl(mm)
        }
    }

	abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>
    abstract fun getApiStatus(): ListenableFuture<Int>

	private class MeasurementManagerImpl(
        private val mMeasurementManager: MeasurementManager
    ) : AttributionManager() {

        // Each call builds a fresh scope on Dispatchers.Default, and the integer passed through is
        // exactly what MeasurementManager.getApiStatus returns.
        override fun getApiStatus(): ListenableFuture<Int>  =
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.getMeasurementApiStatus()
            }.asListenableFuture()

        override fun registerTrigger(trigger: Uri): ListenableFuture<Unit>  =
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerTrigger(trigger)
            }.asListenableFuture()

		fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit>  =
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.deleteRegistrations(deletionRequest)
            }.asListenableFuture()

        // event may be null and is forwarded unchanged along with the source Uri.
        fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit>  =
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerSource(attributionSource, event)
            }.asListenableFuture()

        fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit>  =
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerWebSource(request)
            }.asListenableFuture()

		fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit>  =
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerWebTrigger(request)
            }.asListenableFuture()
	}
}
