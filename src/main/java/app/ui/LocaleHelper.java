/*
 * Picks, stores and applies the app locale. getLocale returns the saved preference or, when none
 * is saved, a locale derived from the system default. setLocale saves a tag to the default
 * SharedPreferences and returns a Context whose configuration uses it, and it also changes the JVM
 * default. Tags are stored in Locale.toString form such as "pt_BR" and parsed back with
 * LocaleUtils.toLocale.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

public abstract class LocaleHelper {

    public static Locale getLocale(Context context) {
        String storedLocale = getStoredLocale(context, null);

        if (storedLocale == null) {
            return getSystemLocale();

        }
        return LocaleUtils.toLocale(storedLocale);
    }

    public static String getLanguageTag(Context context) {
        String lang = getLocale(context).toString();
        // Only the bare tag "es" is rewritten; a stored "es_LA" or "es_ES" passes through
        // unchanged.
        if (lang.equals("es")) {
            lang = "es_LA";
        }
        return lang;
    }

    private static String getStoredLocale(Context context, String defaultLocale) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("com.zentato.prefs.locale", defaultLocale);
    }

    private static Locale getSystemLocale() {
        Locale locale;
        Locale systemLocale = Locale.getDefault();
        // A bare language tag gets a fixed country, the six listed full tags are kept as they are,
        // and any other tag is matched on its first two characters.
        switch (systemLocale.toString()) {
            case "es":      // Spanish General
                locale = new Locale("es", "LA");
                break;
            case "pt":      // Portuguese General
                locale = new Locale("pt", "BR");
                break;
            case "fr":      // French General
                locale = Locale.FRANCE;
                break;
            case "de":      // German General
                locale = Locale.GERMANY;
                break;
            case "ja":      // Japanese General
                locale = Locale.JAPAN;
                break;
            case "zh":      // Chinese General
                locale = Locale.CHINA;
                break;
            case "es_ES":   // Spanish (Spain)
            case "pt_BR":   // Portuguese (Brazil)
            case "fr_FR":   // French (France)
            case "de_DE":   // German (Germany)
            case "ja_JP":   // Japanese (Japan)
            case "zh_CN":   // Chinese (China)
                locale = systemLocale;
                break;
            default:       // "en" - English, "en_US" - English (United States), etc.
                // For example, "es_MX" gives es_LA, "pt_PT" gives pt_BR and "en_GB" gives US. A
                // tag shorter than two characters, such as the empty root locale, also gives US.
                if (systemLocale.toString().length() >= 2) {
                    switch (systemLocale.toString().substring(0, 2)) {
                        case "es":
                            locale = new Locale("es", "LA");
                            break;
                        case "pt":
                            locale = new Locale("pt", "BR");
                            break;
                        case "fr":
                            locale = Locale.FRANCE;
                            break;
                        case "de":
                            locale = Locale.GERMANY;
                            break;
                        case "ja":
                            locale = Locale.JAPAN;
                            break;
                        case "zh":
                            locale = Locale.CHINA;
                            break;
                        default:
                            locale = Locale.US;
                    }
                } else {
                    locale = Locale.US;
                }
        }
        return locale;
    }

    public static Context applyStoredLocale(Context context) {
        // When nothing is stored, the system-derived tag is used and setLocale then saves it.
        // Later calls therefore read that saved value, not the current system locale.
        return setLocale(context, getStoredLocale(context, getSystemLocale().toString()));
    }

    private static void storeLocale(Context context, String locale) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("com.zentato.prefs.locale", locale);
        // apply writes asynchronously, so the value is in memory at once but may reach disk later.
        editor.apply();
    }

    public static Context setLocale(Context context, String language) {
        storeLocale(context, language);
        return updateConfiguration(context, language);
    }

    public static Context setLocaleFrom(Context context, Locale locale) {
        String languageTag = locale.toString();
        return setLocale(context, languageTag);
    }

    private static Context updateConfiguration(Context context, String localeTag) {
        Locale locale = LocaleUtils.toLocale(localeTag);
        // Locale.setDefault changes the default for the whole process, not just for this context.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // The new locale takes effect through the returned context, so callers must use it.
        return context.createConfigurationContext(configuration);
    }
}
