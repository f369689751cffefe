package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the user chose (a code such as "en" or "hi") to an activity's context.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static Context wrap(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Locale.setDefault is process-wide, so it also changes formatting outside the returned
        // context.
        Locale.setDefault(locale);
        // A copy, so the original resources' configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
