/*
 * Decodes a Base64 key string and passes the raw key bytes to the stream decrypt extension.
 */
package db.crypto

import android.util.Base64

import java.io.InputStream

class KeyedStreamDecryptor {

    fun decrypt(keyBase64: String, inputStream: InputStream): InputStream {
        val keyBytes = Base64.decode(keyBase64, Base64.DEFAULT)
        return inputStream.decrypt(keyBytes)
    }

}
