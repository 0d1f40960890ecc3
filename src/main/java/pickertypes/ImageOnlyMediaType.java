package pickertypes;

/** The picker's media type that offers images only. */
public final class ImageOnlyMediaType {
    public static final ImageOnlyMediaType INSTANCE = new ImageOnlyMediaType();

    private ImageOnlyMediaType() {}

    public String getMimeType() {
        return "image/*";
    }
}
