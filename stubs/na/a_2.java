// Stand-in for ML Kit's BaseModel (not served).
package na;

public enum a_2 {
    TRANSLATE
}
