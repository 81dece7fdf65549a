// Stand-in for OpenCV's org.opencv.core.Rect (opencv 4.12.0 Android library, built without it: see Mat).
package org.opencv.core;

public class Rect {
    public int x, y, width, height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
