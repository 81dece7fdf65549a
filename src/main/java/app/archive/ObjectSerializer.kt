/*
 * Wraps one lazily built Kryo instance to write and read objects, together with their class, over
 * plain streams.
 */
package app.archive

import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.io.Input
import com.esotericsoftware.kryo.io.Output
import java.io.InputStream
import java.io.OutputStream

class ObjectSerializer(config: Kryo.() -> Unit) {
    /**
     * The kryo instance that [writeObject] and [readObject]
     * can be used from.
     */
    private val kryo: Kryo by lazy {
        // config runs once, on first use, and later calls share its setup.
        Kryo().also(config)
    }
    /**Writes the specified object to the given [OutputStream]*/
    fun writeObject(out: OutputStream, obj: Any?) {
        Output(out).use {
            // Writing the class too lets readObject return the object without an expected type.
            kryo.writeClassAndObject(it, obj)
        }
    }

    /**Reads an object from the given [InputStream]*/
    fun readObject(input: InputStream): Any? {
        return Input(input).use {
            kryo.readClassAndObject(Input(input))
        }
    }
}
