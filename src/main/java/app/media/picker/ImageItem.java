package app.media.picker;

/**
 * One image bucket of the gallery: its id, its name, and detail, the path of its first image.
 */
public class ImageItem {
    public String bucketId;
    public String label;
    public String detail;

    public ImageItem(String bucketId, String label, String detail) {
        this.bucketId = bucketId;
        this.label = label;
        this.detail = detail;
    }
}
