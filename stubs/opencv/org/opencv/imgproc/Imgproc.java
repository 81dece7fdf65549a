// Stand-in for OpenCV's org.opencv.imgproc.Imgproc (opencv 4.12.0 Android library; its methods are native): the colour
// conversion and the resize the app calls (app/image2). resize averages the covered source pixels when it shrinks and
// interpolates bilinearly when it enlarges, whichever interpolation flag is given.
package org.opencv.imgproc;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;

public class Imgproc {
    public static final int INTER_CUBIC = 2, INTER_AREA = 3;
    public static final int COLOR_BGR2RGB = 4, COLOR_RGB2BGR = 4;

    /** BGR(A) to RGB and back: the first and third channels swap, an alpha channel is dropped. */
    public static void cvtColor(Mat src, Mat dst, int code) {
        if (code != COLOR_BGR2RGB) throw new UnsupportedOperationException("colour conversion " + code);
        int n = src.rows() * src.cols(), ch = src.channels();
        float[] in = new float[n * ch], out = new float[n * 3];
        src.get(0, 0, in);
        for (int i = 0; i < n; i++) {
            out[i * 3] = in[i * ch + 2];
            out[i * 3 + 1] = in[i * ch + 1];
            out[i * 3 + 2] = in[i * ch];
        }
        Mat m = new Mat(src.rows(), src.cols(), (src.type() & 7) + (2 << 3));
        m.put(0, 0, out);
        m.copyTo(dst);
    }

    public static void resize(Mat src, Mat dst, Size dsize, double fx, double fy, int interpolation) {
        int sw = src.cols(), sh = src.rows(), ch = src.channels();
        int dw = (int) Math.round(dsize.width), dh = (int) Math.round(dsize.height);
        float[] in = new float[sw * sh * ch], out = new float[dw * dh * ch];
        src.get(0, 0, in);
        double sx = (double) sw / dw, sy = (double) sh / dh;
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                for (int c = 0; c < ch; c++) {
                    double v;
                    if (sx >= 1 && sy >= 1) {
                        int x0 = (int) (x * sx), x1 = Math.max(x0 + 1, (int) ((x + 1) * sx));
                        int y0 = (int) (y * sy), y1 = Math.max(y0 + 1, (int) ((y + 1) * sy));
                        double sum = 0;
                        for (int yy = y0; yy < y1; yy++) {
                            for (int xx = x0; xx < x1; xx++) sum += in[(yy * sw + xx) * ch + c];
                        }
                        v = sum / ((x1 - x0) * (y1 - y0));
                    } else {
                        double px = Math.min(Math.max((x + 0.5) * sx - 0.5, 0), sw - 1);
                        double py = Math.min(Math.max((y + 0.5) * sy - 0.5, 0), sh - 1);
                        int x0 = (int) px, y0 = (int) py, x1 = Math.min(x0 + 1, sw - 1), y1 = Math.min(y0 + 1, sh - 1);
                        double wx = px - x0, wy = py - y0;
                        v = (1 - wy) * ((1 - wx) * in[(y0 * sw + x0) * ch + c] + wx * in[(y0 * sw + x1) * ch + c])
                                + wy * ((1 - wx) * in[(y1 * sw + x0) * ch + c] + wx * in[(y1 * sw + x1) * ch + c]);
                    }
                    out[(y * dw + x) * ch + c] = (float) ((src.type() & 7) == CvType.CV_8U ? Math.round(v) : v);
                }
            }
        }
        Mat m = new Mat(dh, dw, src.type());
        m.put(0, 0, out);
        m.copyTo(dst);
    }
}
