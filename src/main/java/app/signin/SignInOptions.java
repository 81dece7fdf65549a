/*
 * Immutable value object that carries sign-in request settings and implements d5.a_2.d_2, so it
 * can be handed to a client builder as its options. The constructor stores fixed defaults no
 * matter what it is given, so DEFAULT and every other instance hold the same field values. Only
 * code in this package can build one.
 */
package app.signin;

public final class SignInOptions implements d5.a_2.d_2 {
    private final boolean requestEmail;
    private final boolean requestProfile;
    private final String serverClientId;
    private final boolean forceCodeForRefresh;
    private final boolean requestIdToken;
    private final String accountName;
    private final String hostedDomain;
    private final Long expirationTimeSeconds;
    private final Long refreshTimeSeconds;

    /**
     * The shared instance: all flags false, all strings and times null. SignInClientBuilder casts
     * its options argument to this type.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    // The arguments are ignored: every instance holds the default values.
    SignInOptions(boolean requestEmail, boolean requestProfile, String serverClientId, boolean forceCodeForRefresh, String accountName, String hostedDomain, boolean requestIdToken, Long expirationTimeSeconds, Long refreshTimeSeconds, w5.f_2 marker) {
        this.requestEmail = false;
        this.requestProfile = false;
        this.serverClientId = null;
        this.forceCodeForRefresh = false;
        this.requestIdToken = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.expirationTimeSeconds = null;
        this.refreshTimeSeconds = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        SignInOptions other = (SignInOptions)o;
        // Booleans compare with ==, while the String and Long fields go through f5.e_2.a. The
        // order differs from hashCode, but both cover the same nine fields.
        return this.requestEmail == other.requestEmail && this.requestProfile == other.requestProfile && f5.e_2.a(this.serverClientId, other.serverClientId) && this.forceCodeForRefresh == other.forceCodeForRefresh && this.requestIdToken == other.requestIdToken && f5.e_2.a(this.accountName, other.accountName) && f5.e_2.a(this.hostedDomain, other.hostedDomain) && f5.e_2.a(this.refreshTimeSeconds, other.refreshTimeSeconds) && f5.e_2.a(this.expirationTimeSeconds, other.expirationTimeSeconds);
    }

    @Override
    public final int hashCode() {
        // Booleans are autoboxed into the array. This covers exactly the fields equals compares,
        // so any field added must go into both methods.
        return f5.e_2.b(new Object[]{this.requestEmail, this.requestProfile, this.serverClientId, this.forceCodeForRefresh, this.requestIdToken, this.accountName, this.hostedDomain, this.expirationTimeSeconds, this.refreshTimeSeconds});
    }
}
