/*
 * The image contributors row of the data pack (table image_contributors): the individuals and
 * organisations credited for the images, and the version of that list. Columns may be null.
 */
package app.diagnosis

data class Contributors(val individuals: String?, val organizations: String?, val version: String?)
