package app.translate;

/**
 * Exposes one layout resource id, fixed when the class loads.
 */
public abstract class TranslateLayoutRes {
    public static final int translateLayoutId;

    static {
        translateLayoutId = 2132148226;
    }
}
