/*
 * Batches events for the remote service. Each record call builds an Event, appends it to a
 * mutex-guarded queue and signals a conflated channel. One long-running flush coroutine on the
 * given dispatcher drains the whole queue per signal and sends it in a single recordEvents call.
 */
package app.ui

import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Records events, collecting them in a queue before sending them to the server in a single request.
 */
class EventRecorder(private val service:ZentaToApi, private val coroutineScope:CoroutineScope, private val dispatcher:CoroutineDispatcher) {
	/**
	 * CONFLATED keeps at most one pending signal, so ten quick record calls may trigger a single
	 * flush that sends all ten events.
	 */
	private val channel = Channel<Boolean>(Channel.CONFLATED)
	private val eventQueue = ArrayDeque<Event>()
	private val queueMutex = Mutex()

	private val flushJob = coroutineScope.launch(dispatcher) {
		try {
			while (true) {
				channel.receive()
				// The queue is swapped out under the lock and the request is made after the lock
				// is released, so recording never waits on the network.
				val eventsToSend = queueMutex.withLock {
					val copy = eventQueue.toList() // Create a copy
					eventQueue.clear()
					copy
				}
				if (eventsToSend.isNotEmpty()) {
					service.recordEvents(*eventsToSend.toTypedArray())
				}
			}
		} catch (ex: ClosedReceiveChannelException) {
			// The channel was closed; stop flushing.
		}
	}

	/**
	 * Records that an image has been viewed
	 */
	fun recordImageView(viewId:String, diagnosisId:Int, moduleId:Int, viewedImageId:Int, size:String) {
		coroutineScope.launch {
			val e = Event(160)
				.putString("viewId", viewId)
				.putInt("moduleId", moduleId)
				.putInt("diagnosisId", diagnosisId)
				.putInt("viewedImageId", viewedImageId)
				.putString("viewedImageSize", size)
			queueMutex.withLock {
				eventQueue.addLast(e)
			}
			// Signalling only after the append means no event is left in the queue without a
			// pending signal.
			channel.send(true)
		}

	}

	fun recordSympticonView(viewId:String, diagnosisId:Int, moduleId:Int, viewedSympticonId:Int, size:String) {
		coroutineScope.launch {
			val e = Event(160)
				.putString("viewId", viewId)
				.putInt("moduleId", moduleId)
				.putInt("diagnosisId", diagnosisId)
				.putInt("viewedSympticonId", viewedSympticonId)
				.putString("viewedImageSize", size)
			queueMutex.withLock {
				eventQueue.addLast(e)
			}
			channel.send(true)
		}
	}
}
