/*
 * Prepares and sends a new feed post, optionally with one picture. showImageSelected decodes the
 * chosen file into selectedBitmap, and rotateImage can turn it in 90-degree steps. saveImage then
 * uploads a rotated, 800-pixel-wide JPEG through SaveImageUseCase and passes the resulting
 * FeedImage back to the view. The view calls sendFeedPost with the finished message, and the
 * activity is closed when the save callback returns. The user's id, name and photo are read from
 * ORMUser on each request.
 */
package com.jalnono.feed.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedImage;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.useCases.feed.SaveFeedUseCase;
import com.jalnono.eccore.useCases.feed.SaveImageUseCase;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.feed.Interface.FeedInterface;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * selectedBitmap is the only state shared between the image steps. It is set by showImageSelected
 * and rotateImage, and read by getImagePath.
 */
public class AddFeedActivityPresenter implements FeedInterface.IAddFeedActivityPresenter {
    Bitmap selectedBitmap;
    private FeedInterface.IAddFeedActivityView view;
    Context context;
    SaveFeedUseCase saveFeedUseCase;
    SaveImageUseCase saveImageUseCase;

    public AddFeedActivityPresenter(Context context, SaveFeedUseCase saveFeedUseCase, SaveImageUseCase saveImageUseCase,  FeedInterface.IAddFeedActivityView view) {
        this.view = view;
        this.context=context;
        this.saveFeedUseCase =saveFeedUseCase;
        this.saveImageUseCase = saveImageUseCase;
    }

    /**
     * Rotates by i degrees, then scales to a width of 800 keeping the aspect ratio, and encodes as
     * JPEG at quality 80. For example, a 1200x900 bitmap rotated by 90 becomes 900x1200, then 800
     * x (int)(800*1200/900) = 800x1066.
     */
    private byte[] getDataForUploadingImage(int i, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setRotate((float) i);
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 800, (int) (800.0d * (((double) bitmap.getHeight()) / ((double) bitmap.getWidth()))), false);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byteArrayOutputStream.toByteArray();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Builds the storage path as "<user id>/<current time in milliseconds>.jpg". It reads
     * selectedBitmap rather than an argument, so that field must be set before the call, because
     * its width is needed for scaling.
     */
    private String getImagePath(int i) {
        Bitmap bitmapImage = getBitmapImage();
        Matrix matrix = new Matrix();
        matrix.setRotate((float) i);
        try {
            bitmapImage = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            bitmapImage = null;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmapImage, 800, (int) (800.0d * (((double) bitmapImage.getHeight()) / ((double) bitmapImage.getWidth()))), false);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byteArrayOutputStream.toByteArray();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getuser().getId());
        stringBuilder.append("/");
        stringBuilder.append(Calendar.getInstance().getTime().getTime());
        stringBuilder.append(".jpg");
        return stringBuilder.toString();
    }

    /**
     * Sets up the screen in a fixed order: bind views, then the action bar, then the banner, and
     * finally the permission check.
     */
    public void OnViewCreated() {
        this.view.bindViews();
        this.view.setUpActionBar();
        this.view.setUpBanner();
        this.view.checkForPermissions();
    }

    public void addImage(View view, Activity activity) {
        // checkSelfPermission returns 0 when a permission is granted. This branch runs only when
        // both CAMERA and WRITE_EXTERNAL_STORAGE are missing. If just one of them is missing, the
        // chooser opens directly.
        if (ContextCompat.checkSelfPermission(view.getContext(), "android.permission.CAMERA") != 0 && ContextCompat.checkSelfPermission(view.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            view.getContext();
            SharedPreferences preferences = activity.getPreferences(0);
            // The two boolean flags live in the activity's private preferences. If either one is
            // false, the view is asked to request both permissions and no chooser opens.
            if (!preferences.getBoolean("camera_granted", false) || !preferences.getBoolean("access_granted", false)) {
                this.view.ensurePermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
        // Opens EasyImage's chooser with an empty title and request type 0. The picked file comes
        // back through the activity and reaches showImageSelected.
        EasyImage.openChooserWithGallery(activity, "", 0);
    }

    public Bitmap getBitmapImage() {
        return this.selectedBitmap;
    }

    /**
     * Resolves a path below the root of the default Firebase Storage bucket.
     */
    public StorageReference getStorageReference(String str) {
        return FirebaseStorage.getInstance().getReference().child(str);
    }

    public String getUserID() {
        return ORMUser.getInstance(this.context).getUser().getId();
    }

    /**
     * Long.parseLong throws NumberFormatException if the stored id is not a decimal number.
     */
    public long getUserIDAsLong() {
        return Long.parseLong(ORMUser.getInstance(this.context).getUser().getId());
    }

    /**
     * With SURNAME_FIRST, the result is "Last,First" with no space after the comma. Otherwise it
     * is "First Last".
     */
    public String getUserName() {
        String first_name = ORMUser.getInstance(this.context).getUser().getFirst_name();
        String last_name = ORMUser.getInstance(this.context).getUser().getLast_name();
        StringBuilder stringBuilder;
        if (AppConfig.SURNAME_FIRST) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(last_name);
            stringBuilder.append(",");
            stringBuilder.append(first_name);
            return stringBuilder.toString();
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append(first_name);
        stringBuilder.append(" ");
        stringBuilder.append(last_name);
        return stringBuilder.toString();
    }

    public String getUserPhoto() {
        return ORMUser.getInstance(this.context).getUser().getPhoto_url();
    }

    public User getuser(){
        return ORMUser.getInstance(this.context).getUser();
    }

    public void onRotateClick(View view) {
    }

    public void onSendMessageClicked(View view) {
        this.view.onSendMessageClicked(view);
    }

    /**
     * Rotates the current selectedBitmap by i+90 degrees and stores the result back in it.
     * Repeated calls with i = 0 therefore turn the picture a further 90 degrees each time. Returns
     * null, and leaves the view alone, when nothing is selected.
     */
    public Bitmap rotateImage(View view, int i) {
        Matrix matrix = new Matrix();
        matrix.setRotate((float) (i + 90));
        Bitmap bitmapImage = getBitmapImage();
        if (bitmapImage != null) {
            Bitmap createBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(), matrix, true);
            this.view.updateImageView(createBitmap);
            this.selectedBitmap = createBitmap;
            return createBitmap;
        }
        return null;
    }

    /**
     * A null bitmap still sends the message, with an empty image of size 0 x 0. Otherwise the
     * upload runs first and the message is sent only from the success callback, carrying the
     * returned URL. On upload error, nothing is sent and the view shows the error.
     */
    public void saveImage(int i, Bitmap bitmap) {
        if (bitmap == null) {
            FeedImage feedImage = new FeedImage("", 0, 0);
            this.view.sendMessageWithImage(feedImage);
            return;
        }
        // The path is built from selectedBitmap, while the uploaded bytes come from the bitmap
        // argument.
        String imagePath = getImagePath(i);
        byte[] dataForUploadingImage = getDataForUploadingImage(i, bitmap);

        saveImageUseCase.execute(imagePath, dataForUploadingImage, new IRepositoryResponse() {
            @Override
            public void onError(String error) {
                view.showUploadError();
            }

            @Override
            public void onResponse(Object response, int status) {
                String url = (String)response;
                // The storage reports a failed upload as an empty URL.
                if (url.equals("")) {
                    onError(url);
                    return;
                }
                // Width and height are taken from the argument bitmap as passed in, before any
                // rotation or scaling.
                FeedImage feedImage = new FeedImage(url, bitmap.getWidth(), bitmap.getHeight());
                view.sendMessageWithImage(feedImage);
            }
        });

    }

    /**
     * The activity is finished on success and on error alike, so the screen closes whatever the
     * outcome of the save.
     */
    public void sendFeedPost(FeedMessage feedMessage) {
        saveFeedUseCase.execute(feedMessage, new IRepositoryResponse() {
            @Override
            public void onError(String error) {
                view.finishActivity();
            }

            @Override
            public void onResponse(Object response, int status) {
                view.finishActivity();
            }
        });
    }

    public void showImageSelected(File file) {
        new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The second assignment wins, so the file is decoded at inSampleSize 2. That means
            // half the width and half the height: a 4000x3000 photo gives 2000x1500.
            options.inSampleSize = 8;
            options.inSampleSize = 2;
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath(), options);
            File file2 = new File(file.getParent(), "s_" + file.getName());
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The decoded bitmap becomes the image that later rotate and upload steps use. If the
            // file stream throws IOException, the exception is printed and both selectedBitmap and
            // the view stay as they were.
            this.selectedBitmap = decodeFile;
            view.showImageSelected(decodeFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
