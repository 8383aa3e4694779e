package app.place;

/**
 * Where an {@link ExportConfig} sends its bitmap. Nothing in the tree exports yet, so no destination
 * is named.
 */
public enum ExportTarget {
}
