/*
 * Either launches LinkedinActivity for the stored event, or reports a completed setup to the
 * caller's LinkedlinActivityRequest at once. The second path runs only when the
 * onLoginProcessLinkedDone preference is false. A missing preference counts as true, so the
 * activity is launched by default.
 */
package com.jalnono.entrance;

import android.app.Activity;
import android.content.Intent;

import com.jalnono.eccore.interfaces.LinkedlinActivityRequest;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.linkedin.LinkedinActivity;

public class OpenLinkedinUseCase {
    private Activity activity;
    private LinkedlinActivityRequest linkedlinActivityRequest;
    private String eventId;



    public OpenLinkedinUseCase(Activity activity, LinkedlinActivityRequest activityRequest){

        this.activity=activity;
        this.linkedlinActivityRequest=activityRequest;
        this.eventId = Preferences.getString("eventId", "", this.activity);

    }
    public boolean execute(){
        boolean isOnLinkedinFlow = Preferences.getBoolean("onLoginProcessLinkedDone", true, activity);


        if(isOnLinkedinFlow) {
            Intent intent = new Intent(activity, LinkedinActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("eventId", this.eventId);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // This branch does not call linkedinSetUp; any result returns to the launching
            // activity under request code 56561. Both branches return true.
            activity.startActivityForResult(intent, 56561);
            return true;
        }else{
            linkedlinActivityRequest.linkedinSetUp(true);
            return true;
        }
    }
}
