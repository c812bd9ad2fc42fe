/*
 * A fragment for editing the user's profile. In onCreateView it builds the data binding and a view
 * model scoped to the fragment, then reads the event id and the cached user from that view model.
 * On each resume it fills the editable fields once from that user and shows either a locally
 * picked picture or the server photo. The user can pick a picture, rotate it and save it. The save
 * menu item validates the name and social links, asks the view model to update the data, and then
 * uploads any stored picked image through SavePhotoService. The angle and rotatedImg fields are
 * shared by the rotate button, the picker result and the save step. The fragment also serves as
 * the view model's IMyProfileView and as a Volley listener whose replies close the progress
 * dialog.
 */
package com.jalnono.myprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshMyProfileBack;
import com.jalnono.eccore.interfaces.ISavePhoto;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.SavePhotoService;
import com.jalnono.eccore.utilities.PictureHelper;
import com.jalnono.eccore.utilities.StringHelper;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentMyprofileBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myprofile.useCases.UpdateAttendeeDataUseCase;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * The fragment is handed to the view model factory as its IMyProfileView, so the view model drives
 * the dialogs through the three overrides at the end. It also serves as the Volley reply listener
 * and as the handler for the toolbar menu icon.
 */
public class MyProfileFragment extends BaseFragment implements VolleyResponseListener , IMenuIconActionBar, IMyProfileView {
    public final static String TAG = MyProfileFragment.class.getSimpleName();

    private EditText etfirstName;
    private EditText etlastName;
    private EditText etCompany;
    private EditText etRole;
    private EditText etBio;
    private EditText etFacebook;
    private EditText etTwitter;
    private EditText etLink;
    private EditText etLinkedin;
    private EditText etTelefono;
    private TextView txtmail;
    private CircleImageView imCirImageView;
    private CustomImageView selectPic;
    private CustomImageView rotatePic;
    private CustomImageView border;
    private CustomImageView imgFacebook,imgTwitter,imgLinkedin;
    private TextView versionLabel, profileLabel, socialLinksLabel;

    private String mImgFile = "";
    private File mFileImage = null;
    /**
     * Cached copy of the "granted" preference. onRequestPermissionsResult writes that preference
     * as true after any answer to request code 0. This field only decides whether onCreateView
     * requests permissions again.
     */
    boolean permissionsGranted = false;
    /**
     * Side length in pixels of the square initials avatar. It is read from the view model in
     * initViews and used both in refreshInfo and after an upload.
     */
    private int imageSize;

    private User user;
    private String mAttendeeId = "";
    private IRefreshMyProfileBack listenerBack;
    private String mEventId;
    /**
     * Rotation in degrees for the picked image. It grows by 90 on each rotate tap, returns to 0
     * when a new image is picked, and is passed to the view model when the image is encoded for
     * upload.
     */
    private int angle = 0;
    private VolleyResponseListener mVolleyListener;
    /**
     * Bitmap from the latest rotate tap, or null until the user rotates. The save step hands it to
     * getImageToSave together with angle.
     */
    private Bitmap rotatedImg;
    /**
     * Makes refreshInfo copy the user into the view model fields only on the first resume, so
     * later resumes keep what the user has typed.
     */
    private boolean infoLoaded = false;
    /**
     * Binding for fragment_myprofile, created in onCreateView. Every view field above is taken
     * from it in initViews, so initViews must run after inflation.
     */
    private FragmentMyprofileBinding dataBinding;
    /**
     * Matches the picker callback signature but ignores source and type. It resolves the file's
     * path and passes it to the String overload only when the path is non-null and non-empty;
     * otherwise nothing is stored.
     */
    public void saveMyProfileImage(File imgFile, EasyImage.ImageSource imageSource, int i) {
        if (PictureHelper.getPathFromImage(imgFile) != null && !PictureHelper.getPathFromImage(imgFile).equals(""))
            saveMyProfileImage(PictureHelper.getPathFromImage(imgFile));
    }


    /**
     * Obtained in onCreateView through ViewModelProvider with this fragment as the owner, so the
     * same instance is returned while the fragment's view model store exists.
     */
    MyProfileViewModel viewModel;
    MyProfileViewModelFactory viewModelFactory;
    /**
     * Registers an observer on each profile LiveData, tied to the view lifecycle owner. It is
     * called from onResume, so every resume registers another set of observers.
     */
    private void addObservers(){
        viewModel.getFirstName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getLastName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getCompany().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getRole().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getWebsite().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getBio().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getFacebook().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getLinkdin().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.getTwitter().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the action bar state is set before onCreateOptionsMenu
        // styles it.
        hideActionbar(false);
    }

    /**
     * Requests every given permission together, with request code 0, as soon as any one of them is
     * not granted. When all are already granted nothing is requested and
     * onRequestPermissionsResult is not called.
     */
    private void ensurePermissions(String... permissions) {
        boolean permissionsNeeded = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded = true;
                break;
            }
        }
        if (permissionsNeeded) requestPermissions(permissions, 0);
    }

    /**
     * Uses the fragment itself, not the view lifecycle owner, as the binding's lifecycle owner,
     * and exposes viewModel to the layout expressions.
     */
    private void setDataBinding() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(viewModel);
    }

    /**
     * Must run after mEventId is read from the view model, because the label colours and button
     * shapes are themed by event id. If the package info lookup fails, only the version label is
     * left unset.
     */
    private void initViews() {

        imageSize = viewModel.getImageSize();
        imCirImageView = dataBinding.userCircleImage;
        selectPic = dataBinding.myProfileChangePicBtn;
        rotatePic = dataBinding.myProfileRotatePicBtn;
        border = dataBinding.profileImageBorder;
        etfirstName = dataBinding.myProfileFirstName;
        etlastName = dataBinding.myProfileLastName;
        etCompany = dataBinding.myProfileCompany;
        etRole = dataBinding.myProfileRole;
        etBio = dataBinding.myProfileBio;
        etFacebook = dataBinding.myProfileFacebook;
        etTwitter = dataBinding.myProfileTwitter;
        etLinkedin = dataBinding.myProfileLk;
        etLink = dataBinding.myProfileUrl;
        txtmail = dataBinding.myProfileEmail;
        imgFacebook = dataBinding.myProfileFacebookImg;
        imgTwitter = dataBinding.myProfileTwitterImg;
        imgLinkedin = dataBinding.myProfileLinkedinImg;
        versionLabel = dataBinding.versionLabelMyprofile;
        socialLinksLabel = dataBinding.socialLinksLabel;
        profileLabel = dataBinding.profileLabel;
        // All three labels take the event's primary colour from the Styles singleton.
        versionLabel.setTextColor(Styles.getInstance().getPrimaryColor(mEventId, getContext()));
        socialLinksLabel.setTextColor(Styles.getInstance().getPrimaryColor(mEventId, getContext()));
        profileLabel.setTextColor(Styles.getInstance().getPrimaryColor(mEventId, getContext()));
        selectPic.setShapeBorder(mEventId);
        rotatePic.setShapeBorder(mEventId);
        try {
            // Puts "v" in front of the installed versionName.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = pInfo.versionName;
            versionLabel.setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the AppConfig flag is set, the website field is hidden, but it stays bound to the
        // view model.
        if (AppConfig.HIDE_ITEMS_MYPROFILE) etLink.setVisibility(View.GONE);
        selectPic.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_edit_24),mEventId);
        rotatePic.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate_right_24dp),mEventId);
    }


    /**
     * Stores the event id in the arguments under the attendees event-id key. The fragment's own
     * mEventId is read later from the view model, not from these arguments.
     */
    public static MyProfileFragment newInstance(String eventId) {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_myprofile, container, false);
        // The factory receives this fragment as the view callback and a new
        // UpdateAttendeeDataUseCase.
        viewModelFactory = new MyProfileViewModelFactory(getContext(),this,new UpdateAttendeeDataUseCase());
        viewModel = new ViewModelProvider(this,viewModelFactory).get(MyProfileViewModel.class);
        setDataBinding();
        // The event id and user must be read before initViews and refreshInfo, which theme by
        // mEventId and read user.
        mEventId = viewModel.getEventId();
        user = viewModel.getCurrentUser();
        // Starts the user data request. refreshInfo later reads the user snapshot taken on the
        // line above, not the result of this request.
        viewModel.requestUserData();

        setFirebaseAnalitycs(mEventId, "");


        Utils.setStatusBarCustomColor(getActivity(), mEventId);


        // Enables onCreateOptionsMenu, which installs the save action.
        setHasOptionsMenu(true);

        initViews();

        // "granted" becomes true after the first permission result of any kind, so the startup
        // request repeats only until the user has answered once.
        permissionsGranted = getActivity().getPreferences(Context.MODE_PRIVATE)
                .getBoolean("granted", false);

        if (!permissionsGranted)
            ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        selectPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the chooser directly when either the camera or the storage permission is
                // granted. Only when both are denied does it consult the saved answers, and it
                // asks again unless both were recorded as granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


                    if (!getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("camera_granted", false) || !getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("access_granted", false))
                        ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    else
                        EasyImage.openChooserWithGallery(MyProfileFragment.this, "", 0);
                } else {
                    // The picker's result arrives in onActivityResult.
                    EasyImage.openChooserWithGallery(MyProfileFragment.this, "", 0);
                }
            }

        });
        rotatePic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // Each tap adds 90 degrees to the running angle, which is reset only when a new image
               // is picked, so four taps give 360; the rotated bitmap is kept for the save step.
               final File imgFile = getMyProfileImage();
               // There is nothing to rotate until an image has been picked and stored.
               if(imgFile == null)return;
               angle = angle + 90;
               // Each tap rotates the original file by the total angle rather than rotating the
               // previous bitmap again. For example, the third tap rotates the file by 270.
               rotatedImg = PictureHelper.getRotateImage(angle, imgFile);
               if (rotatedImg != null){
                   // The bitmap goes to Glide as a byte array and, unlike in refreshInfo, without
                   // the circle crop.
                   Glide.with(getActivity()).load(PictureHelper.bitmapToByte(rotatedImg)).into(imCirImageView);
               }
            }

        });


        return dataBinding.getRoot();
    }



    /**
     * Pushes the cached user into the view model fields once, which the two-way binding shows; user
     * comes from onCreateView, so this shows that snapshot.
     */
    private void refreshInfo() {
        // The email is read-only and is set on every call, outside the once-only block.
        txtmail.setText(user.getEmail());
        if (!infoLoaded) {
        viewModel.getFirstName().setValue(user.getFirst_name());
        viewModel.getLastName().setValue(user.getLast_name());
        viewModel.getCompany().setValue(user.getCompany());
        viewModel.getRole().setValue(user.getRole());
        viewModel.getWebsite().setValue(user.getSite_url());
        viewModel.getBio().setValue(user.getMotto());
        viewModel.getFacebook().setValue(user.getFacebook_url());
        viewModel.getLinkdin().setValue(user.getLinkedin_url());
        viewModel.getTwitter().setValue(user.getTwitter_user());
        infoLoaded = true;
        }

        // Appending "" turns a null photo URL into the text "null", so the checks below cannot
        // throw.
        String url = user.getPhoto_url() + "";
        // URLs containing "svg" and the two fixed placeholder values count as no photo, which
        // leads to the initials avatar below.
        if (url.contains("svg") || url.equals("/img/user2.png") || url.equals("https://customer.example"))
            url = "";


        // A locally picked image takes priority over the server photo and is cropped to a circle.
        // The border is styled only when no picked image exists.
        if (getMyProfileImage() != null) {
            Glide.with(getContext()).load(getMyProfileImage()).bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(imCirImageView);
        } else {
            if (url.equals("") || url == null) {
                // With no photo, the initials avatar of imageSize by imageSize is the Picasso
                // placeholder, and the padding is 8 instead of 10.
                imCirImageView.setPadding(8, 8, 8, 8);

                Picasso.with(getContext())
                        .load("https://")
                        .placeholder(Styles.getInstance().generateAvatar(user.getInitials(), imageSize, imageSize,mEventId))
                        .into(imCirImageView);
            } else {
                imCirImageView.setPadding(10, 10, 10, 10);
                Picasso.with(getContext())
                        .load(user.getPhoto_url())
                        .into(imCirImageView);
            }
            border.setShapeBorder(mEventId);
        }
    }


    //region VOLLEY
    @Override
    public void onResponse(Object response, int requestQueue) {
         // Codes 18 and 38 both close the progress dialog, but only 18 also shows the
         // profile-updated toast. Any other code is ignored.
         switch (requestQueue) {
            case 18:
                // If the string resource is missing, the exception is caught after the dialog has
                // already been dismissed.
                try {
                    dismissProgressDialog();
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.myprofile_updated), Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 38:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(String errMsg) {
        // Any error only closes the progress dialog; no message is shown.
        dismissProgressDialog();
    }



    @Override
    public void onDetach() {
        super.onDetach();


    }
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        setHasOptionsMenu(true);
        // EasyImage reads the picked files from the result. A picker error is ignored, so no new
        // path is stored.
        EasyImage.handleActivityResult(requestCode, resultCode, intent, getActivity(), new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // A new image resets the rotation state so the previous angle and bitmap are not
                // applied to it. Only the first picked file is used.
                angle = 0;
                rotatedImg = null;
                saveMyProfileImage(imageFiles.get(0), source, type);
            }
        });
        // The padding is set to the picked-image value even when nothing was picked.
        imCirImageView.setPadding(10, 10, 10, 10);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String permissions[], @NonNull final int[] grantResults) {



        // Code 0 is the code ensurePermissions uses. "granted" is written whatever the answer, so
        // startup does not ask again. Indexes 0 and 1 follow the camera-then-storage order of both
        // request calls. commit writes synchronously, so the click handler sees the new values.
        if (requestCode == 0) {
            SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("granted", true);
            if (grantResults.length > 0) {
                editor.putBoolean("camera_granted", grantResults[0] == PackageManager.PERMISSION_GRANTED);
                editor.putBoolean("access_granted", grantResults[1] == PackageManager.PERMISSION_GRANTED);
            }
            editor.commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        saveState(13);
        // refreshInfo runs on every resume but fills the fields only the first time.
        refreshInfo();

        // The rotate button is visible only while a picked image is stored.
        rotatePic.setVisibility((getMyProfileImage()==null)?View.GONE:View.VISIBLE);
        // Rebuilds the options menu, so the save action, title and styling are set up again on
        // resume.
        getActivity().invalidateOptionsMenu();
        addObservers();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

  /*
*
*  Toolbar events below
*
* */

    @Override
    public void onMenuClicked() {

        // Stores an empty image path before leaving, so a picked but unsaved image is dropped. The
        // activity is then finished and the main menu is opened.
        saveMyProfileImage("");
        getActivity().finish();
        RoutingManager.getInstance().openMainMenuActivity(getActivity());


    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);

    }

    public void setListener(IRefreshMyProfileBack listener) {
        listenerBack = listener;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Reuses the shared main menu. The filter item becomes a save button with a save icon
        // tinted for the event, and the search item is hidden.
        mVolleyListener = this;
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem mSearchAction = menu.findItem(R.id.s_action_search);
        MenuItem mFilterAction = menu.findItem(R.id.s_action_filter);
        ActionBar mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        setTitle("my_profile", mEventId,mActionBar,1);
        setActionBarStyle(mEventId, getContext());
        setMenuIcon(mActionBar, this);
        mFilterAction.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_save_black_24dp), mEventId, getContext()));
        mFilterAction.setVisible(true);
        mSearchAction.setVisible(false);

        mFilterAction.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A name made only of spaces counts as empty: "  " becomes "" and is rejected.
                // isLinkValid may return null, and only an explicit FALSE rejects a link, so a
                // null result passes.
                if (etfirstName.getText().toString().replace(" ", "").equals("")) {
                    showAlert(getResources().getString(R.string.error_no_name_on_myprofile));
                    dismissProgress();
                } else if (Boolean.FALSE.equals(StringHelper.isLinkValid(etFacebook.getText().toString()))
                        || Boolean.FALSE.equals(StringHelper.isLinkValid(etLinkedin.getText().toString()))
                        || Boolean.FALSE.equals(StringHelper.isLinkValid(etTwitter.getText().toString()))) {
                    showAlert(getResources().getString(R.string.error_bad_link_myprofile));
                    dismissProgress();
                }else{
                    // The progress dialog is dismissed before updateUserData is called, and only
                    // input that passed both checks reaches that call.
                    dismissProgress();
                    viewModel.updateUserData();
                }

                // The photo upload runs whenever an image is stored, whatever the outcome of the
                // checks above. With no stored image, the click is simply consumed.
                File imgFile = getMyProfileImage();
                if (imgFile == null) {
                    return true;
                }
                // Passes the file, angle, rotated bitmap and image view to the view model to get
                // the bytes to upload.
                byte[] byteArr = viewModel.getImageToSave(imgFile,angle,rotatedImg,imCirImageView);
                SavePhotoService.save(getActivity(), byteArr, new ISavePhoto() {
                    @Override
                    public void OnPhotoSaved(String url) {

                        // runOnUiThread puts the Picasso call on the main thread, and a null
                        // activity, as after detaching, skips the call.
                        final Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Picasso.with(activity)
                                        .load(url)
                                        .placeholder(Styles.getInstance().generateAvatar(user.getInitials(), imageSize, imageSize, mEventId))
                                        .into(imCirImageView);
                            }
                        });
                        // The stored path is emptied after both success and failure, so the next
                        // save does not upload the same image again.
                        saveMyProfileImage("");
                    }

                    @Override
                    public void onFailed() {
                        saveMyProfileImage("");
                    }
                });
                return true;
            }
        });

        // The attendee id is read again from the view model each time the menu is built.
        mAttendeeId = viewModel.getAttendeeId();

    }



    @Override
    public void showProgressDialog(String message) {
        // The message argument is ignored; the dialog always shows the please-wait title and the
        // retrieving-info text.
        showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
    }

    @Override
    public void showAlertDialog(String message) {
        showAlert(message);
    }

    @Override
    public void dismissProgressDialog() {
        dismissProgress();
    }
}
