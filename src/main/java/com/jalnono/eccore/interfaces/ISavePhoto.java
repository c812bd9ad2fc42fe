/*
 * Result callback for saving a photo: the saved picture path on success, or a failure notice.
 */
package com.jalnono.eccore.interfaces;

public interface ISavePhoto {
    public void OnPhotoSaved(String picturePath);
    public void onFailed();
}
