/*
 * Turns a Unix timestamp in seconds into a "day/Month" label such as "05/March", with month names
 * taken from the current default locale. It yields "-" when the timestamp is zero or when
 * formatting throws.
 */
package app.places;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DateFormatter {

    public final String formatDate(long epochSeconds) {
        // Seconds to milliseconds: 1700000000 becomes 1700000000000.
        long millis = epochSeconds * 1000;
        try {
            // Zero is rejected so the epoch itself never shows as a date; the throw is caught
            // below and turned into "-".
            if (millis == 0L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Use DateFormat instances to format the date
            SimpleDateFormat outputDaySdf = new SimpleDateFormat("dd", LocaleProvider.INSTANCE.getLocale());
            SimpleDateFormat outputMonthSdf = new SimpleDateFormat("MMMM", LocaleProvider.INSTANCE.getLocale());
            // Format the date and ensure the output with lowercase month
            Date apiDate = new Date(millis);
            String month = outputMonthSdf.format(apiDate);
            String day = outputDaySdf.format(apiDate);
            // Lowercasing and then capitalizing gives the month one leading capital whatever
            // casing the locale produces, for example "MARCH" becomes "March".
            return day + "/" + StringsKt.capitalize(month.toLowerCase());
        } catch (Exception  e) {
            return "-";
        }
    }

    public static final class LocaleProvider {
        public static final LocaleProvider INSTANCE = new LocaleProvider();

        private LocaleProvider() {}

        public final Locale getLocale() {
            return Locale.getDefault();
        }
    }
}
