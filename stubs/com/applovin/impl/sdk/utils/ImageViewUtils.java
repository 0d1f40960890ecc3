// Stand-in for AppLovin's ImageViewUtils.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.k sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
