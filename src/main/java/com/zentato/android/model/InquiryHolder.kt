/*
 * Wraps a list of inquiries and a list of contact fields that are read from JSON. It parcels them
 * as two count-prefixed sequences, and each element uses its own parcel code.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * JvmOverloads lets Java callers build an empty holder or pass only the inquiries.
 */
@JsonClass(generateAdapter = true)
data class InquiryHolder @JvmOverloads constructor(
  @Json(name = "inquiryHolderList") val inquiries: List<Inquiry> = emptyList(),
  val certificateContactFields: List<ContactField> = emptyList()
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<InquiryHolder> = InquiryHolderCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Each count is written before its items, so the creator can size its list and knows where the
    // contact fields begin.
    dest.writeInt(inquiries.size)
    for (inquiry in inquiries) {
      inquiry.writeToParcel(dest, flags)
    }
    dest.writeInt(certificateContactFields.size)
    for (field in certificateContactFields) {
      field.writeToParcel(dest, flags)
    }
  }

  class InquiryHolderCreator : Parcelable.Creator<InquiryHolder> {
    /**
     * Reads the inquiries first and then the contact fields, mirroring the order in writeToParcel.
     */
    override fun createFromParcel(source: Parcel): InquiryHolder {
      val inquiryCount = source.readInt()
      val inquiries = ArrayList<Inquiry>(inquiryCount)
      repeat(inquiryCount) {
        inquiries.add(Inquiry.CREATOR.createFromParcel(source))
      }
      val contactFieldCount = source.readInt()
      val contactFields = ArrayList<ContactField>(contactFieldCount)
      repeat(contactFieldCount) {
        contactFields.add(parcelableCreator<ContactField>().createFromParcel(source))
      }
      return InquiryHolder(inquiries, contactFields)
    }

    override fun newArray(size: Int) = arrayOfNulls<InquiryHolder>(size)
  }
}
