package app.media.picker;

/**
 * One entry of the exit screen's app list: name, folder (the package id) and sortKey (the icon URL).
 */
public class SelectionState {
    public String name;
    public String folder;
    public String sortKey;
}
