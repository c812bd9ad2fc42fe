// Small working replacement for EasyImage's DefaultCallback, written from the app's callers
// because the registry does not serve the library.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/** Receives the outcome of EasyImage.handleActivityResult. */
public abstract class DefaultCallback {

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);
}
