// Stand-in for an androidx activity-result contract; kind 1 builds the system photo picker's intent.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import picker.PickerOptions;

public final class c0_2 {
    private final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    public Intent a(Context context, PickerOptions request) {
        // Unlike androidx, no fallback where the photo picker is unavailable.
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.setType(request.getMediaType().getMimeType());
        if (kind != 1 && request.getMaxItems() > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, request.getMaxItems());
        }
        return intent;
    }
}
