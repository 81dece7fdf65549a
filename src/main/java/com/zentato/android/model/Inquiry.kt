/*
 * Holds one inquiry record that is read from JSON and passed between Android components as a
 * Parcelable. Parceling writes the fields in a fixed order, and InquiryCreator reads them back in
 * that same order. The two enum answers are sent by constant name behind an int presence flag. The
 * type label is parsed lazily from HTML into a category and a value, and the with methods return
 * changed copies rather than mutating this one.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import common.Identifiable
import java.util.Date
import org.apache.commons.lang3.StringUtils

@JsonClass(generateAdapter = true)
data class Inquiry(
  @Json(name = "inquiryId") override val id: Int,
  val eventId: Long = 0,
  val clientId: Int = 0,
  val inquiryTypeId: Int = 0,
  val inquiryTypeLabel: String? = null,
  val searchQuery: String? = null,
  val firstTime: Date? = null,
  val lastTime: Date? = null,
  @Json(name = "applicationAnswerName") val application: Application? = null,
  @Json(name = "outcomeAnswerName") val outcome: Outcome? = null,
  val findingNames: List<String> = emptyList(),
  val diagnosisNames: List<String> = emptyList()
) : Parcelable, Identifiable<Int> {

  companion object {
    /**
     * Android finds the creator through this static field, so it must stay a JvmField named
     * CREATOR.
     */
    @JvmField val CREATOR: Parcelable.Creator<Inquiry> = InquiryCreator()
  }

  // The HTML label split at each ':' into category and value parts.
  val labelSegments: List<String>? by lazy {
    // For example, a label that renders as "Drug: Aspirin" gives ["Drug", " Aspirin"]; a null
    // label gives null rather than an empty list.
    inquiryTypeLabel?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }?.split(':')
  }

  val inquiryTypeLabelCategory: String? by lazy {
    // Trimmed, and null when the first part is blank.
    labelSegments?.firstOrNull()?.let { StringUtils.trimToNull(it) }
  }

  val inquiryTypeLabelValue: String? by lazy {
    // Null when the label has no ':' or its second part is blank; any text after a second ':' is
    // dropped.
    labelSegments?.getOrNull(1)?.let { StringUtils.trimToNull(it) }
  }

  /**
   * The copy starts with fresh lazy label properties, which are computed again on first use.
   */
  fun withApplication(application: Application?) = this.copy(application = application)

  fun withOutcome(outcome: Outcome?) = this.copy(outcome = outcome)

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // This write order must match the read order in InquiryCreator exactly, because a Parcel
    // stores no field names.
    dest.writeInt(id)
    dest.writeLong(eventId)
    dest.writeInt(clientId)
    dest.writeInt(inquiryTypeId)
    dest.writeString(inquiryTypeLabel)
    dest.writeString(searchQuery)
    dest.writeSerializable(firstTime)
    dest.writeSerializable(lastTime)
    // The 0 or 1 flag lets null be told apart from a value; the name is read back with valueOf,
    // which throws for a name the enum lacks.
    if (application == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(application.name)
    }
    if (outcome == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(outcome.name)
    }
    // The creator asserts these lists are non-null, which holds because the properties are
    // non-null.
    dest.writeStringList(findingNames)
    dest.writeStringList(diagnosisNames)
  }

  @Keep
  enum class Application {
    @Json(name = "Diagnosis") DIAGNOSIS,
    @Json(name = "Management issue") MANAGEMENT_ISSUE,
    @Json(name = "Clinical manifestations") CLINICAL_MANIFESTATIONS,
    @Json(name = "Cause") CAUSE,
    @Json(name = "Background/patient question") BACKGROUND_PATIENT_QUESTION,
    @Json(name = "Other") OTHER;

    /**
     * Numbered from 1 in declaration order, so DIAGNOSIS is 1 and OTHER is 6; reordering the
     * constants changes these numbers.
     */
    val value: Int get() = ordinal + 1
  }

  /**
   * With six Application constants, the values run from 7 for MODIFIED_PLAN to 11 for NO_IMPACT.
   */
  @Keep
  enum class Outcome {
    @Json(name = "Modified plan") MODIFIED_PLAN,
    @Json(name = "Reinforced plan") REINFORCED_PLAN,
    @Json(name = "Increased knowledge") INCREASED_KNOWLEDGE,
    @Json(name = "Improved competency") IMPROVED_COMPETENCY,
    @Json(name = "No impact") NO_IMPACT;

    // Numbering continues after the Application values.
    val value: Int get() = Application.values().size + ordinal + 1
  }

  class InquiryCreator : Parcelable.Creator<Inquiry> {
    override fun createFromParcel(source: Parcel) = Inquiry(
      id = source.readInt(),
      eventId = source.readLong(),
      clientId = source.readInt(),
      inquiryTypeId = source.readInt(),
      inquiryTypeLabel = source.readString(),
      searchQuery = source.readString(),
      firstTime = source.readSerializable() as Date?,
      lastTime = source.readSerializable() as Date?,
      application = if (source.readInt() != 0) Application.valueOf(source.readString()!!) else null,
      outcome = if (source.readInt() != 0) Outcome.valueOf(source.readString()!!) else null,
      findingNames = source.createStringArrayList()!!,
      diagnosisNames = source.createStringArrayList()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<Inquiry>(size)
  }
}
