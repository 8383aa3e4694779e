// Stand-in for ML Kit translate's language-code to model-name mapping (not served): the ISO-639-3 code,
// which names the language in apertium's modes (en -> eng).
package pa;

import java.util.Locale;

public class c_2 {
    public static String e(String languageCode) {
        return new Locale(languageCode).getISO3Language();
    }
}
