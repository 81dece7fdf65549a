/*
 * The two row kinds of the recents list: a date header and a recent item. RecentsAdapter uses the
 * ordinal as the RecyclerView view type.
 */
package app.recents

enum class ViewType {
    HEADER,
    CONTENT
}
