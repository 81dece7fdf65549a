/*
 * Reports whether the device exposes any camera through the camera2 CameraManager.
 */
package app.inference

import android.content.Context
import android.hardware.camera2.CameraManager

interface CameraAvailability {
    fun isCameraAvailable(): Boolean

    class SystemCameraChecker(private val context: Context) : CameraAvailability {
        override fun isCameraAvailable(): Boolean {
            val cm = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
            // A missing service, a service that is not a CameraManager, or an empty id list all
            // yield false.
            return cm?.cameraIdList?.isNotEmpty() == true
        }
    }
}
