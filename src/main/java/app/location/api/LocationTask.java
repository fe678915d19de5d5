/*
 * A location request still running; cancel stops it (nothing to stop by default).
 */
package app.location.api;

public interface LocationTask {
    default void cancel() {
    }
}
