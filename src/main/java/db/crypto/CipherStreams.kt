/*
 * Turns an encrypted stream into a plaintext stream using AES in CBC mode, reading the IV off the
 * front first.
 */
@file:JvmName("CipherStreams")

package db.crypto

import java.io.InputStream

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun InputStream.decrypt(key: ByteArray): InputStream {
    // The first 16 bytes of the stream hold the IV.
    val iv = ByteArray(16)
    read(iv)
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    // Decryption happens lazily as the caller reads.
    return CipherInputStream(this, cipher)
}
