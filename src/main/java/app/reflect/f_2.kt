/*
 * Contract that launches the caller's intent unchanged and returns the raw result code and data
 * intent as an ActivityResult.
 */
package app.reflect

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class f_2 : ActivityResultContract<Intent, ActivityResult>() {

	companion object {}

	override fun createIntent(context: Context, input: Intent): Intent {
		return input
	}

	override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
		return ActivityResult(resultCode, intent)
	}
}
