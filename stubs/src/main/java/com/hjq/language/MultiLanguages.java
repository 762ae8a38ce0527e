// Stand-in for the MultiLanguages library (com.hjq.language), which no registry here serves: only the members CarCheck calls.
package com.hjq.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: the chosen Locale is kept (for this run of the app) and applied to the resources'
 * Configuration, of the given context and of the application. Until one is chosen the app follows the system.
 */
public final class MultiLanguages {
    private static Locale appLanguage;

    private MultiLanguages() {
    }

    /** The system's language. */
    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Whether no language was chosen, so the app follows the system. */
    public static boolean isSystemLanguage() {
        return appLanguage == null;
    }

    /**
     * Chooses and applies the app's language.
     *
     * @return whether it differs from the one in use before (screens shown so far need a restart)
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale current = context.getResources().getConfiguration().getLocales().get(0);
        // This stub keeps the choice only in memory, so a restart follows the system again, unlike
        // MultiLanguages, which saves it.
        appLanguage = locale;
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
        return !current.equals(locale);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
