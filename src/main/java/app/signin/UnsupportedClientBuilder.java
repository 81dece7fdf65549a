/*
 * Client builder whose a method never returns: it passes options to b_2.a and reads a_2.M before
 * throwing.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

final class UnsupportedClientBuilder extends d5.a_2.a_3 {
    @Override
    public final d5.a_2.f_2 a(Context context, Looper looper, f5.b_2 settings, Object options, d5.e_2.a_2 callbacks, d5.e_2.b_2 failureListener) {
        android.support.v4.media.session.b_2.a(options);
        int value = com.google.android.gms.signin.internal.a_2.M;
        // always fails with a NullPointerException
        throw null;
    }
}
