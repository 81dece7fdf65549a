/*
 * Holds the byte offset and length of an entry's data in a file, with a Kryo serializer that
 * writes a version short and then both longs, which read() consumes in the same order.
 */
package app.archive

import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.Serializer
import com.esotericsoftware.kryo.io.Input
import com.esotericsoftware.kryo.io.Output

data class ArchiveEntry(val offset: Long, val length: Long) {
    object ArchiveEntrySerializer : Serializer<ArchiveEntry>() {
        override fun write(kryo: Kryo, output: Output, entry: ArchiveEntry) {
            output.writeShort(1)
            // Passing true picks a variable-length encoding that keeps small non-negative values
            // short.
            output.writeLong(entry.offset, true)
            output.writeLong(entry.length, true)
        }

        override fun read(kryo: Kryo?, input: Input?, type: Class<out ArchiveEntry>?): ArchiveEntry {
            requireNotNull(kryo)
            requireNotNull(input)
            // Format version, written as 1 by write()
            input.readShort()
            return ArchiveEntry(
                offset = input.readLong(true),
                length = input.readLong(true)
            )
        }
    }
}
