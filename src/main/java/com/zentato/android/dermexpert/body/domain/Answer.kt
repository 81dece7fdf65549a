/*
 * The answers of the body-location question: each spot a user can pick on the body picture
 * (BodyLocations.answerFor folds left/right and front/back ids into one answer), with its label and
 * the id of the location finding it selects. The finding ids are the nine body-location findings of
 * key question 251 (see OverlayFragment): scalp 1202, face 1203, neck 1213, arm 1216, hand/fingers
 * 1220, trunk 1226, anogenital 24430, leg 1244, foot/toes 1250; every spot selects the finding of
 * the region it lies in.
 */
package com.zentato.android.dermexpert.body.domain

import androidx.annotation.StringRes
import com.zentato.android.R

enum class Answer(val id: Int, @StringRes val labelRes: Int) {
    // Trunk
    BREAST(1226, R.string.body_location_breast),
    CHEST(1226, R.string.body_location_chest),
    STOMACH(1226, R.string.body_location_stomach),
    BACK(1226, R.string.body_location_back),
    BUTTOCKS(1226, R.string.body_location_buttocks),
    // Arm
    ARMS(1216, R.string.body_location_arms),
    ELBOWS(1216, R.string.body_location_elbows),
    ELBOW_PIT(1216, R.string.body_location_elbow_pit),
    ARMPIT(1216, R.string.body_location_armpit),
    // Hand/fingers
    WRIST(1220, R.string.body_location_wrist),
    PALM(1220, R.string.body_location_palm),
    HAND_BACK(1220, R.string.body_location_hand_back),
    FINGERS(1220, R.string.body_location_fingers),
    FINGER_WEB_SPACE(1220, R.string.body_location_finger_web_space),
    // Anogenital
    GROIN(24430, R.string.body_location_groin),
    GENITAL_FEMALE(24430, R.string.body_location_genital_female),
    GENITAL_MALE(24430, R.string.body_location_genital_male),
    GENITAL_UNSPECIFIED(24430, R.string.body_location_genital_unspecified),
    // Leg
    LEGS(1244, R.string.body_location_legs),
    KNEES(1244, R.string.body_location_knees),
    KNEE_PIT(1244, R.string.body_location_knee_pit),
    // Foot/toes
    FOOT_TOP(1250, R.string.body_location_foot_top),
    FOOT_BOTTOM(1250, R.string.body_location_foot_bottom),
    ANKLE(1250, R.string.body_location_ankle),
    HEEL(1250, R.string.body_location_heel),
    TOES(1250, R.string.body_location_toes),
    TOE_WEB_SPACE(1250, R.string.body_location_toe_web_space),
    // Scalp
    SCALP(1202, R.string.body_location_scalp),
    // Face
    FOREHEAD(1203, R.string.body_location_forehead),
    EYES(1203, R.string.body_location_eyes),
    EARS(1203, R.string.body_location_ears),
    NOSE(1203, R.string.body_location_nose),
    CHEEKS(1203, R.string.body_location_cheeks),
    MOUTH(1203, R.string.body_location_mouth),
    CHIN(1203, R.string.body_location_chin),
    // Neck
    NECK(1213, R.string.body_location_neck);
}
