package firebase.installations

/**
 *  A Firebase Installations ID together with its auth token.
 */
data class FirebaseInstallationId(
    /** The Firebase Installation ID (FID) */
    val fid: String?,

    /** Auth token associated with the Firebase Installation */
    val authToken: String?
)
