// Stand-in for ML Kit's ModelType (not served).
package ma;

public enum m_2 {
    TRANSLATE
}
