/*
 * Builds a logged event from an integer type, an optional timestamp and an ordered list of
 * name/value string pairs, which the put methods append before returning the same instance so
 * calls can be chained. toArray flattens those pairs into alternating name and value entries.
 * toString shows the type's name from eventNames, and shows viewId, newView and controlId values
 * with their names from viewNames and controlNames. Parceling is written by hand, so writeToParcel
 * and EventCreator must keep the same field order: type, serialized time, pair count, then each
 * pair.
 */
package com.zentato.android.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

import java.text.DateFormat
import java.time.OffsetDateTime
import java.util.Date

/**
 * Represents a logged event and its name/value parameters.
 */
data class Event @JvmOverloads constructor(
    val eventType: Int,
    val time: OffsetDateTime? = null,
    private val _params: MutableList<NameValuePair> = mutableListOf()
) : Parcelable {

    /**
     * Returns the backing list itself rather than a copy, so adding to params changes this event's
     * equality, toArray result and parcel output.
     */
    val params: MutableList<NameValuePair>
        get() = _params

    /**
     * The number is stored as its decimal string through the Int constructor of NameValuePair, so
     * 42 becomes "42".
     */
    fun putInt(name: String, value: Int): Event {
        _params.add(NameValuePair(name, value))
        return this
    }

    fun putString(name: String, value: String?): Event {
        _params.add(NameValuePair(name, value))
        return this
    }

    /**
     * A null date is stored as a null value. Any other date is formatted as a medium date with a
     * short time in the default locale, so the stored text varies with the device locale.
     */
    fun putDate(name: String, value: Date?): Event {
        _params.add(NameValuePair(name, value?.let { TIME_FORMAT.format(value) }))
        return this
    }

    /**
     * Stored as the string "true" or "false".
     */
    fun putBoolean(name: String, value: Boolean): Event {
        _params.add(NameValuePair(name, value.toString()))
        return this
    }

    /**
     * Takes alternating keys and values, for example putAll("a", "1", "b", null) adds a=1 and
     * b=null. Values may be null but keys may not.
     */
    fun putAll(vararg params: String?): Event {
        // An odd count throws before any pair is added.
        if (params.size % 2 != 0) {
            throw IllegalArgumentException("Event parameters must include an equal number of keys and values")
        }
        // windowed(2, 2) yields non-overlapping pairs, and because the size is even, no partial
        // window is left over.
        for (name in params.toList().windowed(2, 2)) {
            val (key, value) = name
            // A null key throws only after earlier pairs from the same call have already been
            // added to the list.
            if (key == null) {
                throw IllegalArgumentException("Event parameter keys must not be null")
            }
            _params.add(NameValuePair(key, value))
        }
        return this
    }

    /**
     * Returns a new array twice as long as the pair count, so [a=1, b=null] becomes ["a", "1",
     * "b", null].
     */
    fun toArray(): Array<String?> {
        val params = mutableListOf<String?>()
        _params.forEach {
            params.add(it.name)
            params.add(it.value)
        }
        return params.toTypedArray()
    }

    /**
     * A known type prints as "{EVENT_SEARCH (100)" and an unknown type as its bare number. The
     * time follows if present, then the params list, giving for example "{EVENT_SEARCH (100),
     * [q=x]}".
     */
    override fun toString() =
        (eventNames[eventType]?.let { "{$it ($eventType)" } ?: eventType).let { evtString ->
            "$evtString,${this.time?.let { " $it," } ?: ""} ${this.params}}"
        }

    /** A name/value parameter of an event. */
    @Parcelize
    data class NameValuePair(
        val name: String,
        val value: String?
    ) : Parcelable {

        /**
         * Stores the integer as its decimal string.
         */
        constructor(name: String, value: Int) : this(name, value.toString())

        /**
         * For example, controlId "10" prints as controlId=CTRL_NEW_SEARCH_BUTTON (10). A value
         * with no entry in the table prints as null followed by the raw value in parentheses.
         */
        override fun toString() =
            when (name) {
                "viewId", "newView" -> "${viewNames[value]} ($value)"
                "controlId" -> "${controlNames[value]} ($value)"
                else -> value
            }.let {
                "$name=$it"
            }
    }

    companion object {
        // Medium date, short time format for Date parameters.
        private val TIME_FORMAT =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

        /**
         * Keyed by eventType and read only by toString.
         */
        private val eventNames = hashMapOf(
            100 to "EVENT_SEARCH",
            101 to "EVENT_SELECT_SEARCH_RESULT",

            110 to "EVENT_SELECT_MODULE",
            111 to "EVENT_OPEN_MODULE_WIZARD",
            112 to "EVENT_MODULE_LIST",

            120 to "EVENT_ADD_FINDING",
            121 to "EVENT_QUICK_START",
            125 to "EVENT_REMOVE_FINDING",
            129 to "EVENT_CHANGE_TAB",
            130 to "EVENT_CHANGE_VIEW",
            131 to "EVENT_OPEN_HELP",
            132 to "EVENT_OPEN_FULL_HELP",
            133 to "EVENT_OPEN_ADD_FINDINGS_HELP",
            134 to "EVENT_OPEN_PANEL",
            135 to "EVENT_SORT",
            136 to "EVENT_FILTER",

            140 to "EVENT_ADD_DIAGNOSIS",
            145 to "EVENT_REMOVE_DIAGNOSIS",
            150 to "EVENT_CLICK_DYNAMIC_LINK",
            151 to "EVENT_CLICK_TABLE_OF_CONTENTS_LINK",
            152 to "EVENT_CLICK_MED_CITATION_LINK",
            153 to "EVENT_MEDICATION_CITATION_SORT",

            160 to "EVENT_VIEW_IMAGE",

            170 to "EVENT_PRINT",
            171 to "EVENT_CLICK_CME_LINK",
            172 to "EVENT_EMAIL_PATIENT_HANDOUT",

            180 to "EVENT_QUIZ_QUESTION",
            181 to "EVENT_QUIZ_COMPLETE",

            189 to "EVENT_PAGE_LOAD",
            190 to "EVENT_SESSION_END",
            191 to "EVENT_KEEP_ALIVE",
            192 to "EVENT_OPEN_REGISTER_CLIENT_FORM",
            193 to "EVENT_SUBMIT_REGISTER_CLIENT_FORM",
            199 to "EVENT_ERROR",
            200 to "EVENT_OUTBOUND_LINK",

            230 to "EVENT_EULA_ACCEPTED",

            240 to "EVENT_CHANGE_LANGUAGE_CODE",
            241 to "EVENT_CHANGE_REGION_ID",

            220 to "EVENT_DERMEXPERT"
        )

        /** Represents a mapping from viewId parameter values to names. */
        val viewNames: Map<String, String> = hashMapOf(
            "100" to "VIEW_HOME_PAGE",
            "110" to "VIEW_MAIN_MENU",
            "120" to "VIEW_DIFFERENTIAL_LIST",
            "121" to "VIEW_DIFFERENTIAL_PHOTOS",
            "122" to "VIEW_DIFFERENTIAL_SYMPTICONS",
            "125" to "VIEW_DIAGNOSES_LIST",
            "140" to "VIEW_DIAGNOSIS_DETAILS",
            "145" to "VIEW_DIAGNOSIS_IMAGES",
            "150" to "VIEW_ZOOM_PAGE",
            "160" to "VIEW_SEARCH_RESULTS",
            "170" to "VIEW_PRINT_PREVIEW",
            "171" to "VIEW_PATIENT_HANDOUT",
            "180" to "VIEW_QUIZ_PRACTICE",
            "181" to "VIEW_QUIZ_COMPETITIVE",
            "200" to "VIEW_CHOOSE_PHOTO",
            "201" to "VIEW_CONFIRM_PHOTO"
        )

        /** Represents a mapping from controlId parameter values to names. */
        val controlNames: Map<String, String> = hashMapOf(
            "1" to "CTRL_ZENTATO_LOGO",
            "2" to "CTRL_KEYBOARD",
            "10" to "CTRL_NEW_SEARCH_BUTTON",
            "11" to "CTRL_DIFFERENTIAL_BUILDER_BUTTON_TOP",
            "100" to "CTRL_BROWSE_ALL_FINDINGS",
            "101" to "CTRL_QUICK_START_BUTTON_RESULTS",
            "102" to "CTRL_QUICK_START_BUTTON_DIALOG",
            "110" to "CTRL_VISUAL_FINDINGS_TAB",
            "120" to "CTRL_BODY_LOCATION_TAB",
            "130" to "CTRL_KEY_QUESTIONS_TAB",
            "140" to "CTRL_FINDING_SEARCH",
            "150" to "CTRL_REMOVE_FINDING_BUTTON",
            "160" to "CTRL_CLEAR_FINDINGS",
            "200" to "CTRL_MODULE_MENU_TITLE",
            "201" to "CTRL_MODULE_MENU_LEFT_COLUMN",
            "210" to "CTRL_MODULE_WIZARD",
            "300" to "CTRL_PREVIOUS_IMAGE",
            "305" to "CTRL_NEXT_IMAGE",
            "310" to "CTRL_TEXT_THUMBNAIL",
            "315" to "CTRL_IMAGE_SLIDER",
            "400" to "CTRL_PRINT_BUTTON",
            "401" to "CTRL_EMAIL_PATIENT_HANDOUT",
            "405" to "CTRL_CME_LINK",
            "500" to "CTRL_HELP_BUTTON",
            "501" to "CTRL_FULL_HELP_LINK",
            "502" to "CTRL_ADD_FINDINGS_HELP_BUTTON_LEFT_COLUMN",
            "503" to "CTRL_ADD_FINDINGS_HELP_BUTTON_RESULTS",
            "700" to "CTRL_LANGUAGE_CODE_FORM",
            "701" to "CTRL_REGION_ID_FORM",
            "704" to "CTRL_USER_PREF",
            "800" to "CTRL_REGISTER_CLIENT_TOP",
            "801" to "CTRL_REGISTER_CLIENT_HOME",
            "900" to "CTRL_LOGOUT_BUTTON"
        )

        @JvmField val CREATOR: Parcelable.Creator<Event> = EventCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventType)
        // OffsetDateTime is Serializable, so the nullable time is written through Java
        // serialization.
        out.writeSerializable(time)
        // Writing the count first tells createFromParcel how many pairs follow.
        out.writeInt(_params.size)
        _params.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    class EventCreator : Parcelable.Creator<Event> {
        /**
         * Reads fields in the order writeToParcel wrote them. The MutableList size is read before
         * the pairs, which matches the count written ahead of them.
         */
        override fun createFromParcel(parcel: Parcel) =
            Event(
                parcel.readInt(),
                parcel.readSerializable() as OffsetDateTime?,
                MutableList(parcel.readInt()) {
                    // The generated CREATOR of NameValuePair reads back what that pair's
                    // writeToParcel wrote.
                    parcelableCreator<NameValuePair>().createFromParcel(parcel)
                }
            )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = Array<Event?>(size) {null}
    }
}
