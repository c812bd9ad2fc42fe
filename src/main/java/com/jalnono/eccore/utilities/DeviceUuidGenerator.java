package com.jalnono.eccore.utilities;

import android.content.Context;

import com.jalnono.eccore.model.MeetUser;

import java.util.UUID;

/**
 * A random UUID made once per installation and kept in preferences, to tell this device apart
 * from the user's other devices, for example in a meet.
 */
public class DeviceUuidGenerator {

    /**
     * Changing this key makes every installed app lose its stored UUID and create a new one.
     */
    private static final String PREF_DEVICE_UUID = "deviceUuid";

    private Context context;

    public DeviceUuidGenerator(Context context) {
        this.context = context;
    }

    /**
     * The same value on every call until the app's data is cleared.
     */
    public UUID getDeviceUuid() {
        String stored = Preferences.getString(PREF_DEVICE_UUID, "", context);
        if (!stored.equals("")) {
            // UUID.fromString throws IllegalArgumentException when the stored text is not a UUID.
            return UUID.fromString(stored);
        }
        UUID uuid = UUID.randomUUID();
        Preferences.put(PREF_DEVICE_UUID, uuid.toString(), context);
        return uuid;
    }

    /**
     * The key of this device's entry among a meet's users online: the user's uuid and the device
     * uuid, e.g. "abc123_0f8fad5b-d9cb-469f-a165-70867728950e". The same user on two devices gets
     * two entries.
     */
    public String getDeviceUuidForMeet(MeetUser meetUser) {
        // This may store a new UUID on first use, because it goes through getDeviceUuid.
        return meetUser.getUserUuid() + "_" + getDeviceUuid().toString();
    }
}
