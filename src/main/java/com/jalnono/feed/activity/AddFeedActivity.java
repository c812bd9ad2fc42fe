package com.jalnono.feed.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CircleGlideTransform;
import com.jalnono.eccore.model.FeedImage;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;
import com.jalnono.eccore.repositories.FirebaseStorageRepository;
import com.jalnono.eccore.useCases.feed.SaveFeedUseCase;
import com.jalnono.eccore.useCases.feed.SaveImageUseCase;
import com.jalnono.feed.Interface.FeedInterface;
import com.jalnono.feed.presenter.AddFeedActivityPresenter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFeedMessageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Writes a new feed post, optionally with a photo from the camera or the gallery. Opened from the
 * feed's "+" (for a logged-in user, request code 1234) with the event in "eventId". The photo is
 * uploaded first and the post, carrying its url, is saved after; the screen then closes with
 * RESULT_OK.
 */
public class AddFeedActivity extends BaseActivity implements FeedInterface.IAddFeedActivityView {

    private ActivityFeedMessageBinding binding;
    private AddFeedActivityPresenter presenter;
    private String eventId;
    /** Set while a post is on its way, so a second tap does not send it twice. */
    private boolean sending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("eventId");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_message);
        presenter = new AddFeedActivityPresenter(this,
                new SaveFeedUseCase(new FirebaseMainListFeedRepository(this)),
                new SaveImageUseCase(new FirebaseStorageRepository(this)),
                this);
        // The send button reaches the presenter through the binding.
        binding.setPresenter(presenter);
        presenter.OnViewCreated();
    }

    /**
     * The author's photo and name, and the camera and rotate buttons; the rotate button shows
     * once a photo is picked.
     */
    @Override
    public void bindViews() {
        binding.feedItemUserName.setText(presenter.getUserName());
        binding.feedItemUserName.setTextColor(Styles.getInstance().getPrimaryColor(eventId));
        String photo = presenter.getUserPhoto();
        if (photo != null && !photo.equals("")) {
            Glide.with(this).load(photo).transform(new CircleGlideTransform(this)).dontAnimate().into(binding.feedItemImageUser);
        } else {
            binding.feedItemImageUser.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile), eventId);
        }
        binding.buttonSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_send_message), eventId);
        binding.buttonCamera.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_image), eventId);
        binding.divider.setBackgroundColor(Styles.getInstance().getPrimaryColor(eventId));

        binding.buttonCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addImage(v, AddFeedActivity.this);
            }
        });
        binding.feedShowimageRotate.setVisibility(View.GONE);
        binding.feedShowimageRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap turns the picture a quarter further.
                presenter.rotateImage(v, 0);
            }
        });
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        setTitle("feeds", eventId);
    }

    /**
     * This screen has no banner slot.
     */
    @Override
    public void setUpBanner() {
    }

    /**
     * Asks for the camera and storage on opening, unless both are already held.
     */
    @Override
    public void checkForPermissions() {
        ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Request code 0; the answer is recorded in onRequestPermissionsResult.
     */
    @Override
    public void ensurePermissions(String firstPermission, String secondPermission) {
        boolean needed = ContextCompat.checkSelfPermission(this, firstPermission) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, secondPermission) != PackageManager.PERMISSION_GRANTED;
        if (needed) {
            ActivityCompat.requestPermissions(this, new String[]{firstPermission, secondPermission}, 0);
        }
    }

    /**
     * Stores the answer where AddFeedActivityPresenter.addImage reads it (this activity's
     * preferences, "camera_granted" and "access_granted").
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("granted", true);
            if (grantResults.length > 1) {
                editor.putBoolean("camera_granted", grantResults[0] == PackageManager.PERMISSION_GRANTED);
                editor.putBoolean("access_granted", grantResults[1] == PackageManager.PERMISSION_GRANTED);
            }
            editor.commit();
        }
    }

    /**
     * The picked photo comes back through EasyImage; the first file is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                presenter.showImageSelected(imageFiles.get(0));
            }
        });
    }

    @Override
    public void updateImageView(Bitmap bitmap) {
        binding.feedShowimage.setImageBitmap(bitmap);
    }

    @Override
    public void showImageSelected(Bitmap bitmap) {
        binding.feedShowimage.setImageBitmap(bitmap);
        binding.feedShowimage.setVisibility(View.VISIBLE);
        binding.feedShowimageRotate.setVisibility(View.VISIBLE);
    }

    /**
     * A post needs a text or a photo. The photo (if any) is uploaded first; sendMessageWithImage
     * follows with its url.
     */
    @Override
    public void onSendMessageClicked(View view) {
        if (sending) return;
        String text = binding.feedMessage.getText() == null ? "" : binding.feedMessage.getText().toString();
        Bitmap bitmap = presenter.getBitmapImage();
        if (text.trim().equals("") && bitmap == null) {
            showUserAlert(getString(R.string.error_empty_post), this);
            return;
        }
        sending = true;
        binding.buttonSend.setEnabled(false);
        presenter.saveImage(0, bitmap);
    }

    /**
     * Builds the post from the written text, the current user and the uploaded photo (an empty
     * FeedImage when there is none); the time is in seconds, as feed rows read it.
     */
    @Override
    public void sendMessageWithImage(FeedImage feedImage) {
        User user = presenter.getuser();
        String text = binding.feedMessage.getText() == null ? "" : binding.feedMessage.getText().toString();
        FeedMessage feedMessage = new FeedMessage("", presenter.getUserIDAsLong(), text,
                System.currentTimeMillis() / 1000, feedImage, false, new ArrayList<String>(),
                user.getFirst_name(), user.getLast_name(), user.getPhoto_url());
        presenter.sendFeedPost(feedMessage);
    }

    /**
     * The photo could not be uploaded: the post stays on screen to be sent again.
     */
    @Override
    public void showUploadError() {
        sending = false;
        binding.buttonSend.setEnabled(true);
        showUserAlert(getString(R.string.servces_generic_error), this);
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }
}
