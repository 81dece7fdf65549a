// Stand-in for OpenCV's org.opencv.android.OpenCVLoader (opencv 4.12.0 Android library), which loads OpenCV's native
// library: the stand-ins of org.opencv.* are plain Java, so there is nothing to load.
package org.opencv.android;

public class OpenCVLoader {
    public static boolean initDebug() {
        return true;
    }
}
