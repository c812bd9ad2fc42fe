// Small working replacement for EasyImage (pl.aprilapps.easyphotopicker), written from the app's
// callers because the registry does not serve the library.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Opens a chooser offering the camera and the gallery, and turns its result into a file in the
 * cache directory.
 */
public final class EasyImage {

    /** Where a picked image came from. */
    public enum ImageSource { GALLERY, CAMERA }

    /** Our request code; fits in the 16 bits that fragment request codes allow. */
    static final int REQUEST_PICK = 0x7E51;

    /** The caller's type value from the last openChooserWithGallery, handed back to the callback. */
    private static int lastType;

    private EasyImage() {
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        lastType = type;
        activity.startActivityForResult(chooserIntent(chooserTitle), REQUEST_PICK);
    }

    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        lastType = type;
        fragment.startActivityForResult(chooserIntent(chooserTitle), REQUEST_PICK);
    }

    private static Intent chooserIntent(String title) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        // No EXTRA_OUTPUT is set, so the camera app returns only a small thumbnail bitmap;
        // EasyImage itself has the camera write a full-size file.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent chooser = Intent.createChooser(gallery, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    /**
     * Ignores other request codes and cancelled pickers. A gallery pick is copied from its content
     * URI; a camera shot arrives as the bitmap extra "data" and is saved as JPEG.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) return;
        int type = lastType;
        Uri uri = data == null ? null : data.getData();
        ImageSource source = uri != null ? ImageSource.GALLERY : ImageSource.CAMERA;
        try {
            File file = File.createTempFile("picked_", ".jpg", activity.getCacheDir());
            if (uri != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) throw new java.io.IOException("Cannot open " + uri);
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            } else {
                Bundle extras = data == null ? null : data.getExtras();
                Object bitmap = extras == null ? null : extras.get("data");
                if (!(bitmap instanceof Bitmap)) throw new IllegalStateException("No image returned");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            callback.onImagesPicked(Collections.singletonList(file), source, type);
        } catch (Exception e) {
            callback.onImagePickerError(e, source, type);
        }
    }
}
