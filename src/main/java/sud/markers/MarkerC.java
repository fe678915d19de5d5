package sud.markers;

/**
 * Marker interface.
 */
public interface MarkerC {
}
