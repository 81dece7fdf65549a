/*
 * Holds a citation name with an optional id and optional count.
 */
package app.diagnosis2

data class MedCitationEntry(val name: String, val moduleId: Int?, val count: Int?)
