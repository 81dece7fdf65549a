/*
 * Maps body-location ids to Answer values and turns lists of ids into one readable label. Ids
 * taken from the body picture pass through answerFor, which folds left/right and front/back
 * variants into one shared Answer. joinLocationLabels then resolves each Answer to its string
 * resource and merges repeats into a single counted entry. regionLocations groups the sub-location
 * ids of the face, hands and feet under a parent region id, and FaceSelectionFactory uses it to
 * pick face paths. Nothing here holds mutable state, so calls can come in any order.
 */
package app.body.selection

import android.content.Context
import com.zentato.android.dermexpert.body.domain.Answer
import com.zentato.android.dermexpert.body.domain.Answer.*

object BodyLocations {
    // JvmStatic lets Java call this as a static method with the Iterable as its first argument.
    // Ids that answerFor does not know are dropped. Equal labels are counted, and groupingBy keeps
    // the order in which each label first appears. For example, ["hand-left.palm", "neck",
    // "hand-right.palm"] gives "<palm label> (2) + <neck label>". An empty input, or one with only
    // unknown ids, gives an empty string. "genital" is looked up without a character here, so it
    // always shows the unspecified label.
    @JvmStatic
    fun Iterable<String>.joinLocationLabels(context: Context): String =
        mapNotNull { answerFor(it)?.let { answer -> context.getString(answer.labelRes) } }
            .groupingBy { it.toString() }
            .eachCount()
            .entries
            .joinToString(separator = " + ") { (location, count) ->
                if (count > 1) "$location ($count)" else location
            }

    // Several ids share one result: the left, right, front and back variants of a part all return
    // the same Answer, such as four arm ids giving ARMS. The character argument matters only for
    // "genital": 'F' and 'M' pick the female or male answer, and any other value, including the
    // null default, gives GENITAL_UNSPECIFIED. Any id not listed returns null, and callers must
    // handle that null.
    fun answerFor(locationId: String, character: Char? = null): Answer? = when (locationId) {
        "breasts" -> BREAST
        "chest" -> CHEST
        "hand-left.wrist" -> WRIST
        "hand-left.palm" -> PALM
        "hand-left.fingers" -> FINGERS
        "hand-left.webspace" -> FINGER_WEB_SPACE
        "elbow-left" -> ELBOWS
        "elbow-pit-left" -> ELBOW_PIT
        "arm-lower-left" -> ARMS
        "arm-upper-left" -> ARMS
        "armpit-left" -> ARMPIT
        "hand-right.wrist" -> WRIST
        "hand-right.palm" -> PALM
        "hand-right.fingers" -> FINGERS
        "hand-right.webspace" -> FINGER_WEB_SPACE
        "elbow-right" -> ELBOWS
        "elbow-pit-right" -> ELBOW_PIT
        "arm-lower-right" -> ARMS
        "arm-upper-right" -> ARMS
        "armpit-right" -> ARMPIT
        "stomach" -> STOMACH
        "groin-left" -> GROIN
        "leg-lower-left" -> LEGS
        "leg-upper-left" -> LEGS
        "knee-left" -> KNEES
        "knee-pit-left" -> KNEE_PIT
        "foot-left.top-of-foot" -> FOOT_TOP
        "foot-left.ankle" -> ANKLE
        "foot-left.webspace" -> TOE_WEB_SPACE
        "foot-left.toes" -> TOES
        "groin-right" -> GROIN
        "leg-lower-right" -> LEGS
        "leg-upper-right" -> LEGS
        "knee-right" -> KNEES
        "knee-pit-right" -> KNEE_PIT
        "foot-right.top-of-foot" -> FOOT_TOP
        "foot-right.ankle" -> ANKLE
        "foot-right.webspace" -> TOE_WEB_SPACE
        "foot-right.toes" -> TOES
        "face-forehead" -> FOREHEAD
        "face-eye-left" -> EYES
        "face-eye-right" -> EYES
        "face-ear-left" -> EARS
        "face-ear-right" -> EARS
        "face-nose" -> NOSE
        "face-cheek-left" -> CHEEKS
        "face-cheek-right" -> CHEEKS
        "face-mouth" -> MOUTH
        "face-chin" -> CHIN
        "neck" -> NECK
        "back" -> BACK
        "hand-left--back.wrist--back" -> WRIST
        "hand-left--back.fingerspace--back" -> FINGER_WEB_SPACE
        "hand-left--back.fingers--back" -> FINGERS
        "hand-left--back.back-of-hand" -> HAND_BACK
        "hand-right--back.wrist--back" -> WRIST
        "hand-right--back.fingerspace--back" -> FINGER_WEB_SPACE
        "hand-right--back.fingers--back" -> FINGERS
        "hand-right--back.back-of-hand" -> HAND_BACK
        "arm-upper-right--back" -> ARMS
        "armpit-right--back" -> ARMPIT
        "arm-lower-right--back" -> ARMS
        "arm-upper-left--back" -> ARMS
        "armpit-left--back" -> ARMPIT
        "arm-lower-left--back" -> ARMS
        "buttocks" -> BUTTOCKS
        "leg-upper-left--back" -> LEGS
        "leg-lower-left--back" -> LEGS
        "foot-left--back.heel" -> HEEL
        "foot-left--back.toe-webspace--bottom" -> TOE_WEB_SPACE
        "foot-left--back.toes--bottom" -> TOES
        "foot-left--back.bottom-of-foot" -> FOOT_BOTTOM
        "leg-upper-right--back" -> LEGS
        "leg-lower-right--back" -> LEGS
        "foot-right--back.heel" -> HEEL
        "foot-right--back.toe-webspace--bottom" -> TOE_WEB_SPACE
        "foot-right--back.toes--bottom" -> TOES
        "foot-right--back.bottom-of-foot" -> FOOT_BOTTOM
        "scalp" -> SCALP
        "neck--back" -> NECK
        "scalp--back" -> SCALP
        "genital" -> when (character) {
            'F' -> GENITAL_FEMALE
            'M' -> GENITAL_MALE
            else -> GENITAL_UNSPECIFIED
        }
        else -> null
    }

    // Each key is a parent region id, and its members use that key as their prefix before a dot,
    // except for the face entries, which use "face-". Only the face and the front and back of each
    // hand and foot are grouped. All other ids have no entry, so a lookup for them returns null.
    val regionLocations = mapOf(
        "face" to setOf(
            "face-forehead",
            "face-nose",
            "face-ear-left",
            "face-ear-right",
            "face-eye-left",
            "face-eye-right",
            "face-mouth",
            "face-cheek-left",
            "face-cheek-right",
            "face-chin"
        ),
        "hand-left" to setOf(
            "hand-left.wrist",
            "hand-left.webspace",
            "hand-left.fingers",
            "hand-left.palm"
        ),
        "hand-left--back" to setOf(
            "hand-left--back.wrist--back",
            "hand-left--back.fingerspace--back",
            "hand-left--back.fingers--back",
            "hand-left--back.back-of-hand"
        ),
        "hand-right" to setOf(
            "hand-right.wrist",
            "hand-right.webspace",
            "hand-right.fingers",
            "hand-right.palm"
        ),
        "hand-right--back" to setOf(
            "hand-right--back.wrist--back",
            "hand-right--back.fingerspace--back",
            "hand-right--back.fingers--back",
            "hand-right--back.back-of-hand"
        ),
        "foot-left" to setOf(
            "foot-left.webspace",
            "foot-left.toes",
            "foot-left.top-of-foot",
            "foot-left.ankle"
        ),
        "foot-left--back" to setOf(
            "foot-left--back.heel",
            "foot-left--back.toe-webspace--bottom",
            "foot-left--back.toes--bottom",
            "foot-left--back.bottom-of-foot"
        ),
        "foot-right" to setOf(
            "foot-right.webspace",
            "foot-right.toes",
            "foot-right.top-of-foot",
            "foot-right.ankle"
        ),
        "foot-right--back" to setOf(
            "foot-right--back.heel",
            "foot-right--back.toe-webspace--bottom",
            "foot-right--back.toes--bottom",
            "foot-right--back.bottom-of-foot"
        )
    )
}
