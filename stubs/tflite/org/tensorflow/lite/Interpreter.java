// Stand-in for TensorFlow Lite's org.tensorflow.lite.Interpreter (tensorflow-lite 2.16.1), which runs the model in
// TensorFlow Lite's native library, which does not load on the JVM. The lesion model (model_20230206.tflite) is not in
// the repository and is not fetched, so this stand-in holds no weights and does not read the model bytes: each output
// of runSignature gets, for a float input image, a softmax over scores that are a fixed function of the image's
// per-channel means and contrast, so the ranking follows the pixels but is no trained classifier's.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

public final class Interpreter {
    public Interpreter(ByteBuffer model) { }

    /** Fills each float[1][n] output of outputs from the float32 pixels (r, g, b, r, ...) of the first input. */
    public void runSignature(Map<String, Object> inputs, Map<String, Object> outputs, String signatureKey) {
        FloatBuffer pixels = ((ByteBuffer) inputs.values().iterator().next()).duplicate().order(ByteOrder.nativeOrder())
                .rewind().asFloatBuffer();
        double[] features = new double[4];
        int n = pixels.remaining() / 3;
        for (int i = 0; i < n * 3; i++) {
            float v = pixels.get(i) / 255f;
            features[i % 3] += v / n;
            features[3] += v * v / (n * 3);
        }
        double mean = (features[0] + features[1] + features[2]) / 3;
        features[3] = Math.sqrt(Math.max(0, features[3] - mean * mean));
        for (Map.Entry<String, Object> output : outputs.entrySet()) {
            float[] scores = ((float[][]) output.getValue())[0];
            double sum = 0;
            for (int k = 0; k < scores.length; k++) {
                double logit = 0;
                for (int j = 0; j < features.length; j++) {
                    logit += 4 * features[j] * StrictMath.sin(7.1 * (k + 1) + 3.3 * (j + 1) + output.getKey().length());
                }
                scores[k] = (float) StrictMath.exp(logit);
                sum += scores[k];
            }
            for (int k = 0; k < scores.length; k++) scores[k] /= (float) sum;
        }
    }
}
