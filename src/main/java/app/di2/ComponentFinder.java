/*
 * Resolves a component of the requested type from an object that either is one or supplies one,
 * recursing through suppliers.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentFinder {
    // Unwraps component holders until the component itself is reached.
    public static <T> T find(Object o, Class<T> clazz) {
        // If o is not also an instance of clazz, cast throws ClassCastException.
        if (o instanceof GeneratedComponent) {
            return clazz.cast(o);
        }
        if (o instanceof GeneratedComponentManager) {
            GeneratedComponentManager<?> supplier = (GeneratedComponentManager<?>) o;
            return find(supplier.generatedComponent(), clazz);
        }
        // Any object of neither type ends here; a null o also reaches this line and fails on
        // o.getClass() with NullPointerException.
        throw new IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        o.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }
}
