// Stand-in for OpenCV's org.opencv.core.CvType (opencv 4.12.0 Android library, built without it: see Mat): the depths
// the app and the other stand-ins use.
package org.opencv.core;

public final class CvType {
    public static final int CV_8U = 0, CV_32F = 5;
}
