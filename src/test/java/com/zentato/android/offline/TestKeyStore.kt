/*
 * Stands in for the device's "AndroidKeyStore" security provider, which Robolectric does not have, so that
 * AppPreferences2's EncryptedSharedPreferences (MasterKey AES256_GCM, Tink) runs unchanged in tests: AES keys generated
 * for a KeyGenParameterSpec are kept in memory under its alias.
 */
package com.zentato.android.offline

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Keys are held in one map shared by the generator and the store, so a key generated under an
 * alias is found by the KeyStore. The map is synchronized because tests touch it from worker
 * threads through off; its insertion order fixes the order aliases are listed in.
 */
object TestKeyStore {
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, Key>())

    /**
     * Registers the provider at most once per JVM. It maps the KeyStore and AES KeyGenerator
     * services to these classes by name, so the JCA creates them reflectively and each class needs
     * a public no-argument constructor.
     */
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
                init {
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    /**
     * Only init with a KeyGenParameterSpec is supported, which is how MasterKey asks for its key;
     * the other inits throw.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        /**
         * keySize is in bits, so a 256-bit spec gives 32 random bytes, stored under the spec's
         * alias and replacing any earlier key there.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES").also { keys[spec.keystoreAlias] = it }
    }

    /**
     * The password is ignored, no certificates are kept, and store and load do nothing: entries
     * live only in memory for the JVM's lifetime.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * A copy of the keys, so enumerating them is not disturbed by concurrent changes to the
         * map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String) = Date()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }
}
