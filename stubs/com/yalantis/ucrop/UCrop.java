// Stand-in for uCrop's request keys and result codes.
package com.yalantis.ucrop;

/**
 * Only keys and codes are kept here; uCrop's UCrop also builds and starts the crop intent through
 * of(...).
 */
public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = PREFIX + ".MaxSizeY";

    private UCrop() {}

    public static final class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = PREFIX + ".CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = PREFIX + ".CompressionQuality";
        public static final String EXTRA_FREE_STYLE_CROP = PREFIX + ".FreeStyleCrop";
        public static final String EXTRA_CIRCLE_DIMMED_LAYER = PREFIX + ".CircleDimmedLayer";
        public static final String EXTRA_SHOW_CROP_FRAME = PREFIX + ".ShowCropFrame";
        public static final String EXTRA_UCROP_TITLE_TEXT_TOOLBAR = PREFIX + ".UcropToolbarTitleText";
        public static final String EXTRA_TOOL_BAR_COLOR = PREFIX + ".ToolbarColor";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = PREFIX + ".UcropToolbarWidgetColor";
        public static final String EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE = PREFIX + ".UcropColorControlsWidgetActive";
        public static final String EXTRA_MAX_BITMAP_SIZE = PREFIX + ".MaxBitmapSize";

        /**
         * This stub's Options cannot be created, unlike uCrop's, which has a public constructor
         * and setters.
         */
        private Options() {}
    }
}
