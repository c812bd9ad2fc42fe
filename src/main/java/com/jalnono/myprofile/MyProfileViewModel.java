/*
 * Keeps the editable profile fields as LiveData for a profile screen and sends them to the user
 * service. The current user and event come from the local user store and from preferences, and
 * getAttendeeId combines the two. updateUserData and requestUserData pass this object as the
 * response listener, so replies arrive in onResponse. There the view's progress dialog is
 * dismissed and, for code 18, an updated message is shown. getImageToSave prepares picture bytes
 * on its own and also pushes a rotated picture into the given image view.
 */
package com.jalnono.myprofile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECUserService;
import com.jalnono.eccore.utilities.PictureHelper;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.myprofile.useCases.UpdateAttendeeDataUseCase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MyProfileViewModel extends ViewModel implements VolleyResponseListener {
    private IMyProfileView view;
    private Context context;
    private UpdateAttendeeDataUseCase updateAttendeeDataUseCase;
    /**
     * Each text field holds no value until something sets it, so getValue returns null for fields
     * the screen has not filled, and updateUserData sends them as they are.
     */
    private MutableLiveData<String> firstName = new MutableLiveData<>();
    private MutableLiveData<String> lastName = new MutableLiveData<>();
    private MutableLiveData<String> company = new MutableLiveData<>();
    private MutableLiveData<String> role = new MutableLiveData<>();
    private MutableLiveData<String> website = new MutableLiveData<>();
    private MutableLiveData<String> bio = new MutableLiveData<>();
    private MutableLiveData<String> facebook = new MutableLiveData<>();
    private MutableLiveData<String> linkdin = new MutableLiveData<>();
    private MutableLiveData<String> twitter = new MutableLiveData<>();
    private MutableLiveData<Boolean> hasError = new MutableLiveData<>();
    private MutableLiveData<Boolean> isInvalidLinkedin = new MutableLiveData<>();
    private MutableLiveData<Boolean> isInvalidFacebook = new MutableLiveData<>();
    private MutableLiveData<Boolean> isInvalidTwittwer = new MutableLiveData<>();
    private MutableLiveData<Boolean> showIcon = new MutableLiveData<>();


    /**
     * Only the error flag and the three validity flags get an initial false; showIcon and the text
     * fields start without a value.
     */
    public MyProfileViewModel(Context context, IMyProfileView view,
                              UpdateAttendeeDataUseCase updateAttendeeDataUseCase) {

        this.context = context;
        this.updateAttendeeDataUseCase = updateAttendeeDataUseCase;
        this.view = view;
        hasError.setValue(false);
        isInvalidTwittwer.setValue(false);
        isInvalidFacebook.setValue(false);
        isInvalidLinkedin.setValue(false);

    }

    public LiveData<Boolean> doShowIcon() {
        return showIcon;
    }

    public String getAttendeeId() {
        // Resolves the attendee at call time from the current user's id and the stored event id.
        return ORMAttendee.getInstance(context).getAttendeeId(getCurrentUser().getId(),
                getEventId());
    }

    public MutableLiveData<String> getBio() {
        return bio;
    }

    public MutableLiveData<String> getCompany() {
        return company;
    }

    /**
     * Falls back to a new User built from an empty string, so callers of getId do not receive a
     * null user.
     */
    public User getCurrentUser() {
        if (ORMUser.getInstance(context).getUser() == null) {
            return new User("");
        }
        return ORMUser.getInstance(context).getUser();
    }

    public String getEventId() {
        // Returns "-1" only when the preference lookup yields null; any other result, including
        // the default passed in, is returned as is.
        if (Preferences.getString("eventId", "", context) == null) {
            return "-1";
        } else {
            return Preferences.getString("eventId", "", context);
        }
    }

    public MutableLiveData<String> getFacebook() {
        return facebook;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public LiveData<Boolean> getHasError() {
        return hasError;
    }

    public int getImageSize() {
        // getDimension returns the dimension already converted to pixels; it is rounded to the
        // nearest whole pixel.
        return Math.round(context.getResources().getDimension(R.dimen.detail_profile_image_height));

    }

    /**
     * Decodes the file and always encodes the original as PNG. A non-null flippedImage only acts
     * as a switch, and its pixels are never read. The original is rotated by imageRotation
     * degrees, encoded again, shown in circleImageView through Glide, and those rotated bytes are
     * returned. Example: a rotation of 90 on a 400x300 picture gives 300x400 bytes. With a null
     * flippedImage the original bytes come back unrotated.
     */
    public byte[] getImageToSave(File imageFile,
                                 int imageRotation,
                                 Bitmap flippedImage,
                                 CircleImageView circleImageView) {
        Bitmap bitmapOrginal = BitmapFactory.decodeFile(imageFile.getPath());
        ByteArrayOutputStream blobOrginal = new ByteArrayOutputStream();
        bitmapOrginal.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, blobOrginal);
        ByteArrayOutputStream blobFlipped = null;
        if(flippedImage != null) {

            Matrix matrix = new Matrix();
            matrix.setRotate(imageRotation);
            // createBitmap with a matrix computes the rotated bounds and shifts the result into
            // view, so a rotation about the origin needs no manual offset.
            Bitmap correctedBitmap = Bitmap.createBitmap(bitmapOrginal, 0, 0, bitmapOrginal
                    .getWidth(), bitmapOrginal.getHeight(), matrix, true);
            blobFlipped = new ByteArrayOutputStream();
            correctedBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, blobFlipped);

            Glide.with(context).load(PictureHelper.bitmapToByte(correctedBitmap))
                    .asBitmap()
                    .into(circleImageView);
        }

        byte[] bitmapOStream = blobOrginal.toByteArray();

        // The rotated bytes win whenever the rotation branch ran.
        return blobFlipped == null ? bitmapOStream : blobFlipped.toByteArray();
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getLinkdin() {
        return linkdin;
    }

    public MutableLiveData<String> getRole() {
        return role;
    }

    public MutableLiveData<String> getTwitter() {
        return twitter;
    }

    public MutableLiveData<String> getWebsite() {
        return website;
    }

    public LiveData<Boolean> isInvalidFacebook() {
        return isInvalidFacebook;
    }

    public LiveData<Boolean> isInvalidLinkedin() {
        return isInvalidLinkedin;
    }

    public LiveData<Boolean> isInvalidTwitter() {
        return isInvalidTwittwer;
    }

    @Override
    public void onError(String errorCode) {

    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // Code 18 follows a profile update and code 38 follows a user data request; both dismiss
        // the view's progress dialog, and any other code does nothing.
        switch (requestCode) {
            // user data update
            case 18:
                try {
                    view.dismissProgressDialog();
                    Toast.makeText(context,
                            context.getResources().getString(R.string.myprofile_updated)
                            , Toast.LENGTH_SHORT).show();

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // user data request
            case 38:
                view.dismissProgressDialog();
                break;
        }
    }

    public void requestUserData() {
        // Nothing is sent offline, so no reply reaches onResponse.
        if (Utils.isOnline(context)) {

            ECUserService.handleRequestUserInfo(context, getCurrentUser().getId(), this);

        }
    }

    /**
     * These setters replace the LiveData object rather than its value, so observers on the old
     * object miss later changes; observers must attach to the instance set here.
     */
    public void setBio(MutableLiveData<String> bio) {
        this.bio = bio;
    }

    public void setCompany(MutableLiveData<String> company) {
        this.company = company;
    }

    public void setFacebook(MutableLiveData<String> facebook) {
        this.facebook = facebook;
    }

    public void setFirstName(MutableLiveData<String> firstName) {
        this.firstName = firstName;
    }

    public void setLastName(MutableLiveData<String> lastName) {
        this.lastName = lastName;
    }

    public void setLinkdin(MutableLiveData<String> linkdin) {
        this.linkdin = linkdin;
    }

    public void setRole(MutableLiveData<String> role) {
        this.role = role;
    }

    public void setTwitter(MutableLiveData<String> twitter) {
        this.twitter = twitter;
    }

    public void setWebsite(MutableLiveData<String> website) {
        this.website = website;
    }

    public void updateUserData() {
        // Reads each field's current value in the service's argument order, with two empty strings
        // and two 0.0 values fixed in the remaining positions. The user and attendee ids are
        // looked up at call time, and the reply comes back to onResponse.
        ECUserService.handleRequestUpdateUserInfo(context,this.getFirstName().getValue(),
                this.getLastName().getValue(),this.getCompany().getValue(),this.getRole()
                        .getValue(),"",this.getWebsite().getValue(),this.getBio()
                        .getValue(),this.getFacebook().getValue(),
                this.getTwitter().getValue(),this.getLinkdin().getValue(), "", 0.0, 0.0,
                        getCurrentUser().getId(),
                getAttendeeId(), this);
    }
}
