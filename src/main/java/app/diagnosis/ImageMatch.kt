/*
 * Scores a candidate image against findings by accumulating certainty into separate lesion and
 * body totals, then orders candidates with one of three comparators. Certainty only affects
 * ordering if addCertainty has been called for each finding before sorting. Each comparator is a
 * chain of tie-breakers in which a stage consults its key only when all earlier keys tie. Every
 * chain ends with ascending naturalIndex.
 */
package app.diagnosis

import java.io.Serializable

class ImageMatch(val image: Image): Serializable {

    /**
     * This is the last tie-breaker in every comparator, ascending; if it is left at 0, fully tied
     * matches compare equal.
     */
    var naturalIndex = 0
    var lesionCertainty = 0.0
    var bodyCertainty = 0.0
    /**
     * It is recomputed on every read, so it reflects all certainty added so far.
     */
    val totalCertainty: Double get() = lesionCertainty + bodyCertainty
    /**
     * This is the numeric form of isCloseUp, so descending comparators place close-ups before
     * other images.
     */
    val closeUpValue: Int get() = if (isCloseUp) 1 else 0
    private val romanNumerals = mapOf("VI" to 6, "V" to 5, "IV" to 4, "III" to 3, "II" to 2, "I" to 1)
    /**
     * Looks up the skin type's string form in romanNumerals; any unmatched value gives 0, e.g.
     * "III" gives 3.
     */
    val romanValue: Int get() = romanNumerals.getOrDefault(image.skinType.toString(), 0)
    val isCloseUp: Boolean get() = image.isCloseUp


    /**
     * Adds one finding's certainty to the body total, the lesion total, both, or neither,
     * depending on the finding's two flags; a finding with both flags counts twice in
     * totalCertainty.
     */
    fun addCertainty(myFinding: Finding2, findingCertainty: Double?) {

        // A missing certainty still counts as a tiny positive amount, so an image with a matched
        // finding that has no value ranks above an image with no matches.
        val certainty = findingCertainty ?: 0.0001

        if (myFinding.isRashDistribution) {
            bodyCertainty += certainty
        }

        if (myFinding.isLesionFinding) {
            lesionCertainty += certainty
        }
    }

    override fun toString(): String {
        return "ImageMatch{image=$image, naturalIndex=$naturalIndex, closeUp=$isCloseUp, lesionCertainty=$lesionCertainty, bodyCertainty=$bodyCertainty}"
    }

    /**
     * Orders by total certainty descending, then lesion certainty descending, then close-ups
     * first, then naturalIndex ascending; e.g. two matches with total 0.5 and lesion 0.3 versus
     * 0.5 put the 0.5-lesion match first.
     */
    object ImageMatchCertaintyComparator: Comparator<ImageMatch> {

        private val totalCertaintyComparator = compareByDescending<ImageMatch> { it.totalCertainty }
        private val lesionCertaintyTieBreaker = Comparator<ImageMatch> { o1, o2 ->
            val result = totalCertaintyComparator.compare(o1, o2)

            when (result) {
                0 -> compareByDescending<ImageMatch> { it.lesionCertainty }.compare(o1, o2)
                else -> result

            }

        }

        private val closeUpTieBreaker = Comparator<ImageMatch> { o1, o2 ->
            val result = lesionCertaintyTieBreaker.compare(o1, o2)

            when (result) {
                0 -> compareByDescending<ImageMatch> { it.closeUpValue }.compare(o1, o2)// putting close up first
                else -> result
            }
        }

        private val chain =  Comparator<ImageMatch> { o1, o2 ->
            val result = closeUpTieBreaker.compare(o1, o2)

            when (result) {
                0 -> compareBy<ImageMatch> { it.naturalIndex }.compare(o1, o2)
                else -> result
            }
        }
        fun compareImages(x: ImageMatch, y:ImageMatch) = chain.compare(x, y)

        override fun compare(o1: ImageMatch?, o2: ImageMatch?): Int {
            // Null arguments throw NullPointerException via !!, so lists sorted with these
            // comparators must not contain nulls.
            return compareImages(o1!!, o2!!)
        }
    }

    /**
     * Gives the same ordering as ImageMatchCertaintyComparator without the close-up step, so equal
     * certainties fall straight through to naturalIndex.
     */
    object ImageMatchScoreComparator: Comparator<ImageMatch> {

        private val totalCertaintyComparator = compareByDescending<ImageMatch> { it.totalCertainty }
        private val lesionCertaintyTieBreaker = Comparator<ImageMatch> { o1, o2 ->
            val result = totalCertaintyComparator.compare(o1, o2)

            when (result) {
                0 -> compareByDescending<ImageMatch> { it.lesionCertainty }.compare(o1, o2)
                else -> result
            }
        }

        private val chain =  kotlin.Comparator<ImageMatch> { o1, o2 ->
            val result = lesionCertaintyTieBreaker.compare(o1, o2)

            when (result) {
                0 -> compareBy<ImageMatch> { it.naturalIndex }.compare(o1, o2)
                else -> result

            }
        }
        fun compareImages(x: ImageMatch, y: ImageMatch) = chain.compare(x, y)

        override fun compare(o1: ImageMatch?, o2: ImageMatch?): Int = compareImages(o1!!, o2!!)
    }

    /**
     * Sorts by romanValue descending before anything else, so skin type outranks certainty;
     * remaining ties follow the certainty comparator's order.
     */
    object ImageMatchRomanComparator: Comparator<ImageMatch> {

        private val romanValueComparator = compareByDescending<ImageMatch> { it.romanValue }
        private val totalCertaintyTieBreaker = Comparator<ImageMatch> { o1, o2 ->
            val result = romanValueComparator.compare(o1, o2)

            when (result) {
                0 -> compareByDescending<ImageMatch> { it.totalCertainty }.compare(o1, o2)
                else -> result
            }
        }

        private val lesionCertaintyTieBreaker = Comparator<ImageMatch> { o1, o2 ->
            val result = totalCertaintyTieBreaker.compare(o1, o2)

            when (result) {
                0 -> compareByDescending<ImageMatch> { it.lesionCertainty }.compare(o1, o2)
                else -> result
            }
        }


        private val closeUpTieBreaker = Comparator<ImageMatch> { o1, o2 ->
            val result = lesionCertaintyTieBreaker.compare(o1, o2)

            when (result) {
                0 -> compareByDescending<ImageMatch> { it.closeUpValue }.compare(o1, o2)
                else -> result
            }
        }

        private val chain =  kotlin.Comparator<ImageMatch> { o1, o2 ->
            val result = closeUpTieBreaker.compare(o1, o2)

            when (result) {
                0 -> compareBy<ImageMatch> { it.naturalIndex }.compare(o1, o2)
                else -> result
            }
        }
        fun compareImages(x: ImageMatch, y:ImageMatch) = chain.compare(x, y)

        override fun compare(o1: ImageMatch?, o2: ImageMatch?): Int {
            return compareImages(o1!!, o2!!)
        }
    }

    companion object
}
