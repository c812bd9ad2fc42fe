/*
 * Uploads image bytes to Firebase Storage and answers with the file's download URL, or an empty
 * string on failure. saveImage chains two tasks: the upload, then, on its success, a download-URL
 * lookup at the same path. Each outcome calls response once with code 59. The other interface
 * methods are empty and never answer.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IStorageRepository;
import com.jalnono.eccore.manager.FirebaseManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

public class FirebaseStorageRepository  extends StaticResources implements IStorageRepository {


    /**
     * Both getters are called and their results discarded; the context is not stored, so the
     * instance holds no state.
     */
    public FirebaseStorageRepository(Context context) {


        FirebaseManager.getInstance().getCurrentUserUid();
        FirebaseManager.getInstance().getClientUuid(context);

    }


    @Override
    public void getList(String id, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchword(String searchWord, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchwordAndEventid(String id, String searchWord, IRepositoryResponse response) {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {

    }

    @Override
    public void saveList(ArrayList emails, IRepositoryResponse response) {

    }

    @Override
    public void saveImage(final String path, byte[] imageData, final IRepositoryResponse response) {
        // The path is relative to the root of the default bucket, and an upload to an existing
        // path replaces that file.
        FirebaseStorage.getInstance().getReference().child(path).putBytes(imageData)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot ts) {

                        // A fresh reference to the same path is built, so the URL is fetched only
                        // after the upload has succeeded.
                        FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {

                                String photoUrl = uri.toString();

                                response.onResponse(photoUrl, 59);

                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            // If fetching the URL fails after a good upload, it is reported as an
                            // empty URL, the same as an upload failure.
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                response.onResponse("", 59);
                            }
                        });
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // An upload failure gives the same empty string as a failed URL lookup, so
                        // callers can only test for emptiness.
                        response.onResponse("", 59);
                    }
                }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    // Progress updates are received but ignored, so callers get no progress
                    // reports.
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                    }
                });
    }

}
