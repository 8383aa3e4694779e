package app.translate;

/**
 * Exposes one string resource id, fixed when the class loads.
 */
public abstract class TranslateStringRes {
    public static final int translateTitleRes;

    static {
        translateTitleRes = 2131886085;
    }
}
