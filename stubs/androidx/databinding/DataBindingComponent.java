/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves here. The app declares no binding adapters that need a component, so the
 * component is an empty marker handed through to the bindings.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
