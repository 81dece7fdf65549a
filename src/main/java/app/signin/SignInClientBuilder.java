/*
 * Builds a com.google.android.gms.signin.internal.a_2 client from the arguments plus
 * a_2.l0(settings). The options argument must be a SignInOptions, or the cast throws.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.signin.internal.a_2;

final class SignInClientBuilder extends d5.a_2.a_3 {
    @Override
    public final d5.a_2.f_2 a(Context context, Looper looper, f5.b_2 settings, Object options, d5.e_2.a_2 callbacks, d5.e_2.b_2 failureListener) {
        SignInOptions signInOptions = (SignInOptions)options;
        return new a_2(context, looper, true, settings, a_2.l0(settings), callbacks, failureListener);
    }
}
