// Stand-in for OpenCV's org.opencv.imgcodecs.Imgcodecs (opencv 4.12.0 Android library; its methods are native): decodes
// JPEG/PNG/BMP/GIF with the JVM's javax.imageio into an 8-bit BGR matrix (BGRA for IMREAD_UNCHANGED and an image with
// alpha), or an empty matrix when the bytes are no image, as OpenCV does.
package org.opencv.imgcodecs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.imageio.ImageIO;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Imgcodecs {
    public static final int IMREAD_UNCHANGED = -1, IMREAD_COLOR = 1;

    public static Mat imread(String filename, int flags) {
        try {
            return decode(Files.readAllBytes(Paths.get(filename)), flags);
        } catch (IOException e) {
            return new Mat();
        }
    }

    public static Mat imdecode(Mat buf, int flags) {
        float[] values = new float[buf.rows() * buf.cols() * buf.channels()];
        buf.get(0, 0, values);
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return decode(bytes, flags);
    }

    private static Mat decode(byte[] bytes, int flags) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) return new Mat();
        int ch = flags == IMREAD_UNCHANGED && image.getColorModel().hasAlpha() ? 4 : 3;
        int w = image.getWidth(), h = image.getHeight();
        float[] data = new float[w * h * ch];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(x, y), i = (y * w + x) * ch;
                data[i] = argb & 0xff;
                data[i + 1] = (argb >> 8) & 0xff;
                data[i + 2] = (argb >> 16) & 0xff;
                if (ch == 4) data[i + 3] = (argb >>> 24);
            }
        }
        Mat m = new Mat(h, w, CvType.CV_8U + ((ch - 1) << 3));
        m.put(0, 0, data);
        return m;
    }
}
