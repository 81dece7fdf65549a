/*
 * Builds a tree of icon nodes from streaming JSON and passes it through a Parcel. Each node links
 * to a Finding taken from a shared findingMap, so the same id always maps to one instance across
 * the whole tree. writeToParcel writes the finding, then the child count, then each child in turn.
 * ParcelCreator reads them back in that same order.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import android.util.JsonReader
import android.util.SparseArray

/**
 * Represents the icon images JSON.
 */
class IconImage(
  var finding: Finding? = null,
  val childIcons: MutableList<IconImage> = mutableListOf()

) : Parcelable {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<IconImage> = ParcelCreator()

    @JvmStatic
    fun fromJson(jsonReader: JsonReader, findingMap : SparseArray<Finding>): IconImage {
      val iconImage = IconImage()
      jsonReader.beginObject()
      while (jsonReader.hasNext()) {
        when (jsonReader.nextName()) {
          "findingId" -> {
            val findingId = jsonReader.nextInt()
            // An id not yet in the map gets a placeholder Finding with null as its second
            // argument. The placeholder is stored so later nodes with that id share it.
            val finding = findingMap[findingId]
                ?: Finding(findingId, null).apply {
                  findingMap.put(findingId, this)
                }
            iconImage.finding = finding
          }
          "childIcons", "iconImageList" -> {
            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
              // Each child is parsed by a recursive call, so the recursion depth follows how
              // deeply the JSON is nested.
              iconImage.childIcons.add(fromJson(jsonReader, findingMap))
            }
            jsonReader.endArray()
          }
          else -> jsonReader.skipValue()
        }
      }
      jsonReader.endObject()

      return iconImage
    }

  }

  override fun describeContents(): Int = 0

  override fun toString(): String = finding?.toString() ?: super.toString()

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(finding, flags)
    out.writeInt(childIcons.size)
    childIcons.forEach {
      // Children are written inline without a class name. This works only because createFromParcel
      // reads exactly this layout back through CREATOR.
      it.writeToParcel(out, flags)
    }
  }

  class ParcelCreator : Parcelable.Creator<IconImage> {
    override fun createFromParcel(parcel: Parcel): IconImage {
      return IconImage(
        finding = parcel.readParcelable<Finding>(IconImage::class.java.classLoader),
        childIcons = MutableList(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
      )
    }

    override fun newArray(size: Int): Array<IconImage?> = arrayOfNulls(size)
  }

}
