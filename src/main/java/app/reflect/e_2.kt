/*
 * Contract that requests several runtime permissions at once and yields a map from each permission
 * name to whether it was granted. createIntent packs the names into a request intent. parseResult
 * pairs the names returned in the result with their grant codes. getSynchronousResult skips the
 * request when there is nothing to ask.
 */
package app.reflect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

class e_2 : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

	companion object {
		fun a(input: Array<String>): Intent {
			return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
				.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
		}
	}

	override fun createIntent(context: Context, input: Array<String>): Intent {
		return a(input)
	}

	override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
		// A cancelled or failed request gives an empty map, not a map of denials.
		if (resultCode != Activity.RESULT_OK) return emptyMap()

		if (intent == null) return emptyMap()
		val permissions =
			intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
		val grantResults =
			intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
		if (grantResults == null || permissions == null) return emptyMap()
		val permissionGrantResults = grantResults.map { it == PERMISSION_GRANTED }
		// zip stops at the shorter list, so names [A,B] with codes [GRANTED,DENIED] give {A=true,
		// B=false}.
		return permissions.asList().zip(permissionGrantResults).toMap()
	}

	// Answers at once when nothing is asked or every permission is already held.
	override fun getSynchronousResult(
		context: Context, input: Array<String>
	): SynchronousResult<Map<String, Boolean>>? {
		val nonNullInput = input
		if (nonNullInput.isEmpty()) {
			return SynchronousResult(emptyMap())
		}
		// If any single check is not PERMISSION_GRANTED, the request goes through the normal
		// intent.
		val allGranted = nonNullInput.all {
			androidx.core.content.ContextCompat.checkSelfPermission(
				context, it
			) == PERMISSION_GRANTED
		}
		if (allGranted) {
			// Every permission maps to true, so [CAMERA] gives {CAMERA=true}.
			val grantedPermissions = nonNullInput.associate { it to true }
			return SynchronousResult(grantedPermissions)
		}
		// Null means the request must be launched, and parseResult then supplies the answer.
		return null
	}
}
