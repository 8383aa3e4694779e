// Stands in for what the data-binding processor generates (no Gradle build here): empty, as the app
// has no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
