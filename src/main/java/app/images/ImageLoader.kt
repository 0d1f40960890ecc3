/*
 * deliverBitmap sets the bitmap on the loader's ImageView, so it must run on the main thread like
 * any view change.
 */
package app.images

import android.graphics.Bitmap
import android.widget.ImageView

/** Loads images into [view]. */
class ImageLoader(val view: ImageView) {
    companion object {
        /** Shows a loaded bitmap in the loader's view. */
        fun deliverBitmap(loader: ImageLoader, bitmap: Bitmap) = loader.view.setImageBitmap(bitmap)
    }
}
