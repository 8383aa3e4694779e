/*
 * Exposes the translate title string resource ID as a constant set when the class loads.
 */
package app.translate;

import gps.brasil.mapas.directions.online.R;

public abstract class TranslateStringRes {
    public static final int translateTitleRes;

    static {
        translateTitleRes = R.string.title_translate;
    }
}
