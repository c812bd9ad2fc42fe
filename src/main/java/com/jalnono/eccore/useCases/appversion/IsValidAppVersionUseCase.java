/*
 * Compares the installed app's version name with the required version from the repository, and
 * calls the response only when the comparison says the installed one falls short. The repository
 * is read first, and the package manager is queried for this app's own package name. A
 * NameNotFoundException is printed and swallowed, so in that case no response is sent.
 */
package com.jalnono.eccore.useCases.appversion;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalnono.eccore.R;
import com.jalnono.eccore.interfaces.IAppVersionRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.AppVersion;
import com.jalnono.eccore.utilities.VersionHelper;

public class IsValidAppVersionUseCase {

    private IAppVersionRepository repository;
    private String currentVersion;
    private Context context;



    public IsValidAppVersionUseCase(Context context, IAppVersionRepository repository) {
        this.repository = repository;
        this.context = context;
    }

    public void execute(IRepositoryResponse response) {


        //get appversion
        AppVersion appVersion = repository.getAppVersion();
        // With no AppVersion there is nothing to compare, so the method returns without calling
        // the response.
        if (appVersion == null ) return;

        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            int result = VersionHelper.compare(currentVersion,appVersion.getVersionRequiredInfo().getRequired());

            // Only a result of exactly -1 from VersionHelper.compare reaches the callback; every
            // other result returns silently.
            if (result == -1){

                // An empty message is replaced by the localized ERROR_APP_VERSION_NOT_VALID string
                // before reporting, so the receiver gets that text instead of an empty one.
                if (appVersion.getVersionRequiredInfo().getMessage().equals("")){
                    appVersion.getVersionRequiredInfo().setMessage(context.getResources().getString(R.string.ERROR_APP_VERSION_NOT_VALID));
                }
                response.onResponse(appVersion.getVersionRequiredInfo(), 6);

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }




    }
}
