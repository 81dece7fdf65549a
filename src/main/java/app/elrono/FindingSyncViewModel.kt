/*
 * Keeps the last known set of findings and reports changes to the ZentaToApi service as added and
 * removed events. setFindings seeds or resets the set without sending anything; syncFindings diffs
 * against it, queues one AddFindingTask on the executor, then applies the diff without waiting for
 * the task.
 */
package app.elrono

import androidx.lifecycle.ViewModel
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTerm
import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import java.util.concurrent.Executor
import tasks.AddFindingTask

class FindingSyncViewModel(
	private val service: ZentaToApi,
	private val executor: Executor
) : ViewModel() {

	private val findings: MutableSet<Finding> = mutableSetOf()

	/**
	 * Example: known {A, B} and new {B, C} give removed {A} and added {C}, and A's removal event
	 * precedes C's addition event.
	 */
	fun syncFindings(newFindings: Set<Finding>) {
		val added = newFindings - findings
		val removed = findings - newFindings
		// all events are sent together in a single AsyncTask; findings with id 0 get no event
		val events: List<Event> = (
			removed
				.mapNotNull {
					Event(REMOVED_FINDING_SUBTYPE)
						.putInt("removedFindingId", it.id)
						.putInt("moduleId", FindingTerm.MODULE_ACCUDX_MASTER)
						.takeIf { _ -> it.id != 0 }
				} +
					added
						.mapNotNull {
							Event(ADDED_FINDING_SUBTYPE)
								.putInt("addedFindingId", it.id)
								.putInt("moduleId", FindingTerm.MODULE_ACCUDX_MASTER)
								.takeIf { _ -> it.id != 0 }
						}
			)

		AddFindingTask(service)
			.executeOnExecutor(executor, *events.toTypedArray())

		findings.removeAll(removed)
		findings.addAll(added)
	}

	fun setFindings(set: Set<Finding>?) {
		findings.clear()
		set?.let { findings.addAll(it) }
	}

	companion object {
		private const val ADDED_FINDING_SUBTYPE = 120
		private const val REMOVED_FINDING_SUBTYPE = 125
	}
}
