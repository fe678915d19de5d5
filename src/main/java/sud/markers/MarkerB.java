package sud.markers;

/**
 * Marker interface.
 */
public interface MarkerB {
}
