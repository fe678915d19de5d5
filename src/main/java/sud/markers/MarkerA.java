package sud.markers;

/**
 * Marker interface.
 */
public interface MarkerA {
}
