/*
 * Marks one item of an ordered list in rendered diagnosis text: its ordinal, the list's nesting
 * depth and whether it is the list's last item.
 */
package app.ui

class OrderedListItemSpan(val ordinal: Int, val level: Int, val isLast: Boolean)
