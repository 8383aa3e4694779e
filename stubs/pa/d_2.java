// Stand-in for ML Kit translate's model manager (not served): nothing calls it here; holds its parts.
package pa;

public class d_2 {
    private final com.google.mlkit.nl.translate.internal.a_2 factory;
    private final m_2 initializer;

    public d_2(com.google.mlkit.nl.translate.internal.a_2 factory, m_2 initializer) {
        this.factory = factory;
        this.initializer = initializer;
    }
}
