/*
 * Exposes the translate spinner item layout ID as a constant set when the class loads.
 */
package app.translate;

import gps.brasil.mapas.directions.online.R;

public abstract class TranslateLayoutRes {
    public static final int translateLayoutId;

    static {
        translateLayoutId = R.layout.translate_spinner_item;
    }
}
