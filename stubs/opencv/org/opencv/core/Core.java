// Stand-in for OpenCV's org.opencv.core.Core (opencv 4.12.0 Android library; its methods are native): splitting a
// matrix into one matrix per channel and merging them back.
package org.opencv.core;

import java.util.List;

public class Core {
    public static void split(Mat m, List<Mat> mv) {
        mv.clear();
        for (int c = 0; c < m.channels; c++) {
            Mat channel = new Mat();
            channel.set(m.rows, m.cols, 1, m.depth, new float[m.rows * m.cols]);
            for (int i = 0; i < channel.data.length; i++) channel.data[i] = m.data[i * m.channels + c];
            mv.add(channel);
        }
    }

    public static void merge(List<Mat> mv, Mat dst) {
        Mat first = mv.get(0);
        float[] d = new float[first.rows * first.cols * mv.size()];
        for (int c = 0; c < mv.size(); c++) {
            for (int i = 0; i < first.data.length; i++) d[i * mv.size() + c] = mv.get(c).data[i];
        }
        dst.set(first.rows, first.cols, mv.size(), first.depth, d);
    }
}
