package app.valbenex;

/**
 * Marker type for the detail screen, cast to ValbeNexActivity when used.
 */
public interface RequestDetailView {
}
