/*
 * Holds the chosen locale and whether to show the English-data notice.
 */
package app.settings2

import java.util.Locale

data class SelectedLanguage(val selectedLocale: Locale, val displayEnglishDataNotice: Boolean)
