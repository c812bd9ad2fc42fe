/*
 * Runs the screen shown after login that offers to link a LinkedIn profile, change the profile
 * picture, or skip. onCreate reads the "eventId" and "status" extras, loads the logged user and
 * their attendee id, and binds the views. onResume does most of the work: when LinkedIn data came
 * back in the intent it shows and uploads the picture, sends a profile update and leaves.
 * Otherwise it shows the best available picture and wires the skip, link and change-picture
 * buttons. A picked image is stored as a file path under "IMAGE" in this activity's private
 * preferences, which getMyProfileImage reads back for display and for upload on skip.
 */
package com.jalnono.linkedin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.ISavePhoto;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.LInkedinV2Data;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.services.ECMenuService;
import com.jalnono.eccore.services.GetImageFromUrl;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.services.NotesService;
import com.jalnono.eccore.services.SavePhotoService;
import com.jalnono.eccore.services.UserService;
import com.jalnono.eccore.utilities.PictureHelper;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * mActivity and mContext are set in onCreate, so getMyProfileImage, saveMyProfileImage and the
 * upload callbacks depend on onCreate having run first.
 */
public class LinkedinActivity extends BaseActivity implements IMenuIconActionBar {

    private static final String host = "api.linkedin.com";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * JSON for LInkedinV2Data, read again from the "linkedindatastring" extra on every onResume;
     * null when the screen was not opened with LinkedIn data.
     */
    String linkedinDataString;
    CustomImageView changePicButton;
    /**
     * Comes from the "eventId" extra and is passed to the menu, styling, like, notes and attendee
     * lookups and on to the link screen.
     */
    private String mEventId;
    /**
     * Taken from the "status" extra and only forwarded unchanged to LinkedinLinkActivity.
     */
    private String mLogStatus;
    private RelativeLayout rlBeforeLogged;
    private RelativeLayout rlAfterLogged;
    private TextView txtHello;
    private TextView txtSkip;
    private Button btnUpdate;
    private CircleImageView imCirImageView;
    private CustomImageView border;
    private Context mContext;
    private Activity mActivity;
    private User user;
    private String attendeeId;
    /**
     * Cached in onCreate from the "granted" flag in this activity's private preferences,
     * defaulting to false.
     */
    private boolean asked;
    private LinkedinActivity activity;
    /**
     * Pixel size for the generated initials avatar, rounded from the profile image height
     * dimension resource.
     */
    private int imageSize;

    public LinkedinActivity() {
        new Handler();
    }

    /**
     * Opens the link screen with the same event id and status, clearing activities above it, then
     * finishes this one so going back does not return to it.
     */
    private void askForLinkedinCOnection() {
        Intent intent = new Intent(LinkedinActivity.this, LinkedinLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventId", mEventId);
        intent.putExtra("status", mLogStatus);
        startActivity(intent);
        finish();
    }

    /**
     * Checks the permissions one by one and stops at the first that is not granted; in that case
     * all of them are requested together under code 6969 and the link screen is not opened here.
     * The link screen opens directly only when every permission is already granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void ensurePermissions(String... permissions) {
        boolean showRequestPermissions = false;
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                showRequestPermissions = true;
                break;
            }
        }

        if (showRequestPermissions) {
            requestPermissions(permissions, 6969);
        } else {
            askForLinkedinCOnection();
        }
    }

    /**
     * This clears the LinkedIn-done flag before handing control to the entrance flow, and closes
     * this screen. The user then continues as not linked.
     */
    private void exitActivity() {
        Preferences.put("onLoginProcessLinkedDone", false, LinkedinActivity.this);
        //si desea continuar sin vincular Linkedin, le continuamos avisando que cancelo su login
        DefaultTermRepository tR = new DefaultTermRepository(LinkedinActivity.this);
        ORMUser oRMUser = ORMUser.getInstance(LinkedinActivity.this);
        ORMConfig oRMConfig = ORMConfig.getInstance(LinkedinActivity.this);
        // The use case is built from the user, term and config stores, and execute() runs before
        // finish(), so the entrance flow starts from this activity's context while it is still
        // alive.
        EntranceManagementUseCase entranceManagementUseCase =
                new EntranceManagementUseCase(LinkedinActivity.this, oRMUser, tR, oRMConfig);
        entranceManagementUseCase.execute();
        finish();
    }

    /**
     * Hands the bytes to SavePhotoService. On success and on failure alike the stored local path
     * is cleared to "", so getMyProfileImage returns null afterwards and later displays fall back
     * to the user's remote photo or the avatar.
     */
    private void uploadPhoto(byte[] imageBytes) {
        SavePhotoService.save(LinkedinActivity.this, imageBytes, new ISavePhoto() {
            @Override
            public void OnPhotoSaved(final String photoUrl) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        User user = ORMUser.getInstance(mContext).getUser();
                        Picasso.with(mContext).load(photoUrl)
                                .placeholder(Styles.getInstance().generateAvatar(user.getInitials(), imageSize, imageSize, mEventId))
                                .into(imCirImageView);
                    }
                });
                saveMyProfileImage("");
            }

            @Override
            public void onFailed() {
                saveMyProfileImage("");
            }
        });
    }

    /**
     * Reads "IMAGE" from this activity's private preferences. An empty value or "/img/user2.png"
     * counts as no image, so after uploadPhoto has stored "" this returns null. It also returns
     * null before onCreate has set mActivity.
     */
    @Nullable
    public File getMyProfileImage() {
        if (this.mActivity != null) {
            SharedPreferences prefs = this.mActivity.getPreferences(Context.MODE_PRIVATE);
            String imagePath = prefs.getString("IMAGE", "");
            if (!imagePath.equals("") && !imagePath.equals("/img/user2.png"))
                return new File(imagePath);
            return null;
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is kept, even when several are returned.
                saveMyProfileImage(imageFiles.get(0), source, type);
            }
        });
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkedin);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mEventId = extras.getString("eventId");
            this.mLogStatus = extras.getString("status");
            setActionBarStyle(this.mEventId, this);
        }

        // The action bar is hidden, so navigation happens through the buttons on this layout.
        this.getSupportActionBar().hide();
        //Code to get menu
        if (!this.mEventId.equals("")) {
            ORMInfo oInfo = ORMInfo.getInstance(LinkedinActivity.this);
            ECMenuService.handleRequestMenu(LinkedinActivity.this,
                    oInfo.getEventActual(),
                    new VolleyResponseListener() {
                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onResponse(Object response, int requestCode) {
                            //From now, the ecMenuService save the response
                        }
                    });
        }



        Utils.setStatusBarCustomColor(LinkedinActivity.this, this.mEventId);
        ORMToken oToken = ORMToken.getInstance(LinkedinActivity.this);
        oToken.getToken();
        ORMUser oUser = ORMUser.getInstance(LinkedinActivity.this);
        this.user = oUser.getUser();
        ORMAttendee oAttendee = ORMAttendee.getInstance(LinkedinActivity.this);
        // The attendee id depends on both the logged user and the event id. It is sent later with
        // the profile update.
        // Without a logged user there is none; onResume then closes the screen.
        if (this.user != null) this.attendeeId = oAttendee.getAttendeeId(this.user.getId(), mEventId);

        // The click listeners and getMyProfileImage use this reference, so it must be set before
        // onResume runs.
        this.mActivity = this;
        this.rlBeforeLogged = (RelativeLayout) this.findViewById(R.id.notlogged);
        this.rlAfterLogged = (RelativeLayout) this.findViewById(R.id.logged);
        this.txtHello = (TextView) this.findViewById(R.id.attendee_hello);
        this.txtSkip = (TextView) this.findViewById(R.id.linkedin_skip);
        this.btnUpdate = (Button) this.findViewById(R.id.loggin);
        this.imCirImageView = (CircleImageView) this.findViewById(R.id.user_circle_image);
        this.changePicButton = (CustomImageView) this.findViewById(R.id.my_profile_change_pic_btn);
        this.border = (CustomImageView) this.findViewById(R.id.border);
        // Picasso and Glide loads use the application context instead of the activity.
        mContext = getApplicationContext();

        changePicButton.setShapeBorder(this.mEventId);
        this.setFirebaseAnalitycs(this.mEventId, "");

        //-- Initialize cache variables
        this.asked = getPreferences(Context.MODE_PRIVATE).getBoolean("granted", false);
        this.imageSize = Math.round(getResources().getDimension(R.dimen.detail_profile_image_height));
    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onMenuClicked() {
        // Called through IMenuIconActionBar to open the main menu from this screen.
        RoutingManager.getInstance().openMainMenuActivity(LinkedinActivity.this);
    }

    /**
     * Runs on every return to the screen, so the listeners are attached again and the like and
     * notes requests are queued again each time. getIntent().getExtras() must not be null here.
     */
    @Override
    protected void onResume() {

        //This code if I call al activity from Linked
        linkedinDataString = getIntent().getExtras().getString("linkedindatastring");

        // Only a screen opened with LinkedIn data takes this branch; the profile update below then
        // ends it through exitActivity.
        if(linkedinDataString!=null) {
            Gson gson = new Gson();
            LInkedinV2Data linkedinInfo =
                    gson.fromJson(String.valueOf(linkedinDataString), LInkedinV2Data.class);
            final String pictureUrl = linkedinInfo.getLinkedinPictureUrl();
            final String linkedinFirstName = linkedinInfo.getLinkedinFirstName();
            final String linkedinLastName = linkedinInfo.getLinkedinLastName();
            if(pictureUrl !=null && !pictureUrl.equals("")) {
                // The picture downloads off the main thread and is uploaded when it arrives. A
                // failed download skips the upload but still shows the picture below.
                new GetImageFromUrl() {
                    @Override
                    protected void onPostExecute(Bitmap result) {
                        if (result == null) return;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 0 does not reduce the image.
                        result.compress(Bitmap.CompressFormat.PNG, 0, stream);
                        byte[] imageBytes = stream.toByteArray();
                        uploadPhoto(imageBytes);
                    }
                }.execute(pictureUrl);
                    // Shows the remote picture right away, with the user loaded in onCreate giving
                    // the initials for the placeholder avatar.
                    Picasso.with(mContext).load(pictureUrl)
                            .placeholder(Styles.getInstance().generateAvatar(user.getInitials(), this.imageSize, this.imageSize, mEventId))
                            .into(imCirImageView);
                    imCirImageView.setPadding(8, 8, 8, 8);
            }


            // Sends the LinkedIn first and last name with every other profile field blank, using
            // the current user id and the attendee id found in onCreate. Success and error both
            // call exitActivity; the response arrives later, so the rest of onResume still runs
            // first.
            VolleyConnector.getInstance(getApplicationContext()).getRequestQueue().add(UserService.getPutUpdateUserRequest(getApplicationContext(),
                    new VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            exitActivity();
                        }

                        @Override
                        public void onResponse(Object response, int requestCode) {
                            // "IMAGE" holds a local file path only; the LinkedIn picture is a
                            // remote URL, uploaded above, so no local picture is kept.
                            saveMyProfileImage("");
                            exitActivity();

                        }
                    }, linkedinFirstName, linkedinLastName, "", "", "", "", "", "", "", "", "", null, null, ORMUser.getInstance(getApplicationContext()).getUser().getId(), attendeeId));
        }


        // Session likes for the event are always requested; the notes request is queued only when
        // NotesService returns one.
        final VolleyConnector volleyConnector = VolleyConnector.getInstance(this);

        volleyConnector.addToRequestQueue(
                LikeService.getSessionLikeRequest(LinkedinActivity.this, null, this.mEventId));

        //-- Ask for my notes agenda
        CustomJsonArrayRequestContext notesRequest = NotesService.getCachedNotesRequest(LinkedinActivity.this, null, this.mEventId);
        if (notesRequest != null) {
            volleyConnector.addToRequestQueue(notesRequest);
        }
        // Same value as the imageSize field, recomputed locally for the avatar below.
        final int imageSize = Math.round(getResources().getDimension(R.dimen.detail_profile_image_height));

        final ORMUser oUser = ORMUser.getInstance(LinkedinActivity.this);

        //The logged user
        User user = oUser.getUser();
        // finish() does not return from onResume, so the listeners below are still attached when
        // there is no logged user.
        if(user == null) {
            finish();
        }else {


            // SVG photos, the default "/img/user2.png" and the portal address all count as having
            // no photo; for example "/img/user2.png" becomes "" and leads to the initials avatar.
            String photoUrl = "" + user.getPhoto_url();
            if (photoUrl.contains("svg") || photoUrl.equals("/img/user2.png") || photoUrl.equals("https://client-portal.example")) {
                photoUrl = "";
            }

            // Picture priority is a locally picked file first (cropped to a circle), then the
            // user's remote photo, then a generated initials avatar.
            if(this.getMyProfileImage()!=null){
                Glide.with(mContext).load(this.getMyProfileImage()).bitmapTransform(new CropCircleTransformation(this)).into(imCirImageView);
            }else if (!(photoUrl.equals("") || photoUrl == null)) {
                imCirImageView.setPadding(10,10,10,10);
                Picasso.with(mContext).load(user.getPhoto_url())
                        .into(imCirImageView);
                border.setShapeBorder(this.mEventId);
            } else {
                imCirImageView.setPadding(8,8,8,8);
                // The generated initials avatar is set as the placeholder for this load, and the
                // border takes the event's shape.
                Picasso.with(mContext).load("https://")
                        .placeholder(Styles.getInstance().generateAvatar(user.getInitials(), imageSize, imageSize, this.mEventId))
                        .into(imCirImageView);
                border.setShapeBorder(this.mEventId);
            }
        }
        // Skipping first uploads a locally picked picture if one is stored, then leaves through
        // exitActivity without waiting for the upload to finish.
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File imageProfile = LinkedinActivity.this.getMyProfileImage();
                if (imageProfile != null) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imageProfile.getPath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    myBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    byte[] imageBytes = stream.toByteArray();
                    LinkedinActivity.this.uploadPhoto(imageBytes);
                }
                //si teminamos, le continuamos avisando que cancelo su login
                exitActivity();
            }
        });
        activity = this;
        // Clears the stored "accessToken" in the "user_info" preferences before linking.
        // Permissions are checked only above API 23 when this activity's "granted" flag is false;
        // on API 23 itself, for example, SDK_INT > M is false and the link screen opens directly.
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor sPEditor = getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                sPEditor.putString("accessToken", "");
                sPEditor.commit();

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !sharedPreferences.getBoolean("granted", false)) {
                    ensurePermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    askForLinkedinCOnection();
                }
            }
        });
        activity = this;
        changePicButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_brush_black_24dp), this.mEventId);

        // Opens the chooser when either camera or storage permission is granted, or when both
        // stored "camera_granted" and "access_granted" flags are true; otherwise both permissions
        // are requested.
        changePicButton.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if ((ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                    // The type argument 0 is returned to onImagesPicked as its type parameter.
                    EasyImage.openChooserWithGallery(mActivity, "", 0);
                } else {
                    SharedPreferences sharedPreferences = mActivity.getPreferences(Context.MODE_PRIVATE);
                    boolean camera = sharedPreferences.getBoolean("camera_granted", false);
                    boolean access = sharedPreferences.getBoolean("access_granted", false);

                    if (camera && access) {
                        EasyImage.openChooserWithGallery(mActivity, "", 0);
                    } else {
                        ensurePermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });

        super.onResume();
    }


    /**
     * Resolves the picked file to a path through PictureHelper; a null or empty path leaves the
     * stored "IMAGE" value unchanged.
     */
    public void saveMyProfileImage(File imageFile, EasyImage.ImageSource source, int i) {
        // We have an image
        if (PictureHelper.getPathFromImage(imageFile) != null && !PictureHelper.getPathFromImage(imageFile).equals("")) {
            saveMyProfileImage(PictureHelper.getPathFromImage(imageFile));
        }
    }


    /**
     * commit() writes synchronously, so getMyProfileImage sees the new path at once; "" means no
     * local picture. It needs mActivity, which onCreate sets.
     */
    @Override
    public void saveMyProfileImage(String imagePath) {
        SharedPreferences.Editor editor = mActivity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString("IMAGE", imagePath);
        editor.commit();
    }
}
