// Stand-in for OpenCV's org.opencv.core.Mat (opencv 4.12.0 Android library), whose methods run in OpenCV's native
// library, which does not load on the JVM. Only the members the app calls (app/image2). A matrix of rows x cols pixels
// with 1-4 interleaved channels, its values held as floats, of depth CV_8U (0-255) or CV_32F.
package org.opencv.core;

public class Mat {
    int rows, cols, channels = 1, depth = CvType.CV_8U;
    float[] data = new float[0];

    public Mat() { }

    public Mat(int rows, int cols, int type) {
        set(rows, cols, (type >> 3) + 1, type & 7, new float[rows * cols * ((type >> 3) + 1)]);
    }

    /** A copy of the region roi of m (OpenCV shares m's data; the app only reads the region). */
    public Mat(Mat m, Rect roi) {
        float[] d = new float[roi.width * roi.height * m.channels];
        for (int y = 0; y < roi.height; y++) {
            System.arraycopy(m.data, ((roi.y + y) * m.cols + roi.x) * m.channels, d, y * roi.width * m.channels,
                    roi.width * m.channels);
        }
        set(roi.height, roi.width, m.channels, m.depth, d);
    }

    void set(int rows, int cols, int channels, int depth, float[] data) {
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        this.depth = depth;
        this.data = data;
    }

    public int width() { return cols; }

    public int height() { return rows; }

    public int rows() { return rows; }

    public int cols() { return cols; }

    public int channels() { return channels; }

    public int type() { return depth + ((channels - 1) << 3); }

    public Mat clone() {
        Mat m = new Mat();
        m.set(rows, cols, channels, depth, data.clone());
        return m;
    }

    public void copyTo(Mat m) {
        m.set(rows, cols, channels, depth, data.clone());
    }

    public void convertTo(Mat m, int rtype) {
        float[] d = data.clone();
        if (rtype == CvType.CV_8U) {
            for (int i = 0; i < d.length; i++) d[i] = Math.max(0, Math.min(255, Math.round(d[i])));
        }
        m.set(rows, cols, channels, rtype, d);
    }

    /** Unsigned bytes from (row, col) on; returns the count written. */
    public int put(int row, int col, byte[] values) {
        int start = (row * cols + col) * channels, n = Math.min(values.length, data.length - start);
        for (int i = 0; i < n; i++) data[start + i] = values[i] & 0xff;
        return n;
    }

    public int put(int row, int col, float[] values) {
        int start = (row * cols + col) * channels, n = Math.min(values.length, data.length - start);
        System.arraycopy(values, 0, data, start, n);
        return n;
    }

    /** Values from (row, col) on (OpenCV: of a CV_32F matrix); returns the count read. */
    public int get(int row, int col, float[] values) {
        int start = (row * cols + col) * channels, n = Math.min(values.length, data.length - start);
        System.arraycopy(data, start, values, 0, n);
        return n;
    }

    public void release() {
        set(0, 0, 1, CvType.CV_8U, new float[0]);
    }

    public boolean empty() { return data.length == 0; }
}
