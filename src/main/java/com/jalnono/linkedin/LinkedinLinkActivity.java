package com.jalnono.linkedin;

import android.content.Intent;
import android.os.Bundle;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.connector.BackendUrl;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.User;
import com.jalnono.ecstaticresources.BrandingResources;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for LinkedIn's sign-in. The real screen runs LinkedIn's OAuth and reads the member's
 * profile from api.linkedin.com; LinkedIn's sign-in server can't be had here, so this plain
 * stand-in of that service's part answers at once with the profile LinkedIn would give for the
 * stored user: the user's own first name, last name and photo, in the LInkedinV2Data shape. No
 * LinkedIn account, token or credential is involved.
 *
 * It returns to LinkedinActivity with the extras LinkedinActivity reads: "eventId", "status" (both
 * as received) and "linkedindatastring".
 */
public class LinkedinLinkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String eventId = null;
        String status = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("eventId");
            status = extras.getString("status");
        }

        Intent intent = new Intent(this, LinkedinActivity.class);
        // Without SINGLE_TOP, CLEAR_TOP finishes a LinkedinActivity already in the stack and
        // starts it anew, so it reads these extras in onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventId", eventId);
        intent.putExtra("status", status);
        // With no stored user, the profile extra is left out and LinkedinActivity gets only
        // "eventId" and "status".
        User user = ORMUser.getInstance(this).getUser();
        if (user != null) {
            // The profile travels as a JSON string in the extra.
            intent.putExtra("linkedindatastring", profileOf(user).toString());
        }
        startActivity(intent);
        finish();
    }

    /**
     * {"firstName": {"localized": {"en_US": ...}}, "lastName": {...},
     * "profilePicture": {"displayImage~": {"elements": [{"identifiers": [{"identifier": url}]}]}}}.
     * The picture is left out when the user has none (the pictures host alone, an svg or a
     * default image).
     */
    private static JsonObject profileOf(User user) {
        JsonObject profile = new JsonObject();
        profile.add("firstName", localized(user.getFirst_name()));
        profile.add("lastName", localized(user.getLast_name()));

        // User.getPhoto_url() is absolute; with no photo it is the pictures host itself.
        String photoUrl = user.getPhoto_url();
        // Every test must hold for the picture to be added; each one rules out a no-photo form of
        // the url.
        if (photoUrl != null && !photoUrl.equals("") && !photoUrl.equals(BrandingResources.URL_ABS_PICS_PATH)
                && !photoUrl.contains("svg") && !photoUrl.contains("/img/user2.png")
                && !photoUrl.equals("https://client-portal.example")) {
            // LinkedinActivity downloads the picture, so backend hosts go through BackendUrl.
            JsonObject identifier = new JsonObject();
            identifier.addProperty("identifier", BackendUrl.rewrite(photoUrl));
            JsonArray identifiers = new JsonArray();
            identifiers.add(identifier);
            JsonObject element = new JsonObject();
            element.add("identifiers", identifiers);
            JsonArray elements = new JsonArray();
            elements.add(element);
            JsonObject displayImage = new JsonObject();
            displayImage.add("elements", elements);
            JsonObject picture = new JsonObject();
            // The tilde is part of the key.
            picture.add("displayImage~", displayImage);
            profile.add("profilePicture", picture);
        }
        return profile;
    }

    /**
     * Wraps a name as {"localized": {"en_US": value}}. A null name becomes "", so the key is
     * always present.
     */
    private static JsonObject localized(String value) {
        JsonObject names = new JsonObject();
        names.addProperty("en_US", value == null ? "" : value);
        JsonObject localized = new JsonObject();
        localized.add("localized", names);
        return localized;
    }
}
