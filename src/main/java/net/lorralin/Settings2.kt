/*
 * Stores up to ten integer settings indexed by id, with a bitmask recording which ids have been
 * set. Typed accessors read a slot only when its bit is set and otherwise return a fixed default,
 * and merge copies only the set entries of another instance over this one.
 */
package net.lorralin

/**
 * HTTP/2 connection settings.
 */
class Settings2 {
  companion object

  private var bitmask: Int = 0
  private val values: IntArray = IntArray(10)

  operator fun get(id: Int): Int {
    // Reads the slot without checking the bitmask, so an id that was never set reads as 0.
    return values[id]
  }

  fun headerTableSize(): Int {
    return if ((bitmask and (1 shl 1)) != 0) values[1] else -1
  }

  fun initialWindowSize(): Int {
    return if ((bitmask and (1 shl 7)) != 0) values[7] else 65535
  }

  fun maxConcurrentStreams(): Int {
    return if ((bitmask and (1 shl 4)) != 0) values[4] else Integer.MAX_VALUE
  }

  fun maxFrameSize(defaultValue: Int): Int {
    return if ((bitmask and (1 shl 5)) != 0) values[5] else defaultValue
  }

  fun isSet(id: Int): Boolean {
    return ((1 shl id) and bitmask) != 0
  }

  fun merge(other: Settings2) {
    for (i in 0 until 10) {
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  operator fun set(id: Int, value: Int): Settings2 {
    // Ids outside 0..9 are ignored and leave both the bitmask and the values unchanged.
    if ((id >= 0) && (id < this.values.size)) {
      bitmask = bitmask or (1 shl id)
      values[id] = value
    }
    return this
  }

  fun size(): Int {
    return Integer.bitCount(bitmask)
  }
}
