/*
 * Describes a body view by region, age group and sex, and compares views by their formatted
 * resource name.
 */
package app.body

import com.zentato.android.dermexpert.body.BodyRegion
import image.loaders.RawResourceLoader

data class BodyAspect(val aspect: BodyRegion, val age: AgeGroup, val sex: Char) {
    private val description by lazy { RawResourceLoader.formatName(this) }
    /**
     * Equality ignores the fields themselves, so aspects with the same formatted name are equal.
     */
    override fun equals(other: Any?) = other is BodyAspect && description == other.description
    override fun hashCode() = description.hashCode()
}
