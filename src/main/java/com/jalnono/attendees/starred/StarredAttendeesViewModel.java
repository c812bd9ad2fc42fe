/*
 * Holds the starred-attendee list for one screen. It loads the starred attendees, keeps the set of
 * online user ids from a subscription, applies a lowercase name search, and publishes the combined
 * rows as LiveData built by StarredAttendeeDataFactory. Brand colors are read once, in the
 * constructor. Call initialize() to start the online subscription and the first load, and
 * destroy() to end that subscription. Every change (reload, search, online update, toggle) goes
 * through updateAttendees, which rebuilds the output from the full unfiltered list.
 */
package com.jalnono.attendees.starred;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.useCases.attendees.BrandColorsData;
import com.jalnono.eccore.useCases.attendees.GetAllStarredAttendeesUseCase;
import com.jalnono.eccore.useCases.attendees.GetEventBrandColorsUseCase;
import com.jalnono.eccore.useCases.attendees.ToggleFavouriteUserUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;

import java.util.ArrayList;
import java.util.List;

public final class StarredAttendeesViewModel extends ViewModel {

    /**
     * Replaced as a whole on each online response, and reset to empty when the subscription
     * reports an error.
     */
    private List<String> onlineUserIds = new ArrayList<>();
    /**
     * The unfiltered starred list from the last reload; filtering never changes it.
     */
    private List<AttendeeStarred> allAttendees = new ArrayList<>();
    /**
     * Stored already lowercased by search(); an empty or null value means no filtering.
     */
    private String searchText = "";

    private MutableLiveData<List<StarredAttendeeData>> attendees = new MutableLiveData<>();
    private MutableLiveData<BrandColorsData> brandColors = new MutableLiveData<>();

    private final GetAllStarredAttendeesUseCase getAllStarredAttendees;
    private final GetAllUsersOnlineUseCase getAllOnlineUsers;
    private final ToggleFavouriteUserUseCase toggleFavoriteUser;

    public StarredAttendeesViewModel(
        GetAllStarredAttendeesUseCase getAllStarredAttendees,
        GetAllUsersOnlineUseCase getAllOnlineUsers,
        ToggleFavouriteUserUseCase toggleFavoriteUser,
        GetEventBrandColorsUseCase getEventBrandColors
    ) {
        this.getAllStarredAttendees = getAllStarredAttendees;
        this.getAllOnlineUsers = getAllOnlineUsers;

        // Load brand colors
        brandColors.setValue(getEventBrandColors.execute());

        // Load toggle favorite use case
        this.toggleFavoriteUser = toggleFavoriteUser;
    }

    ///
    /// Private methods
    ///

    private List<AttendeeStarred> filterAttendees(List<AttendeeStarred> attendees) {
        // With no search text, the same list instance is returned unfiltered.
        if (searchText == null || searchText.isEmpty()) {
            return attendees;
        }

        List<AttendeeStarred> result = new ArrayList<>();

        for (AttendeeStarred attendee : attendees) {
            // Case-insensitive substring match on the formatted name: a search for "ANN" is stored
            // as "ann", which matches "Joanne Smith" lowercased to "joanne smith".
            if (attendee.getAttendee().getFormattedName().toLowerCase().contains(searchText)) {
                result.add(attendee);
            }
        }

        return result;
    }

    private void subscribeToUserOnline() {
        getAllOnlineUsers.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object userIds, int tag) {
                // A response that is not an ArrayList is treated as no users online, so every
                // attendee then shows as offline.
                onlineUserIds = userIds instanceof ArrayList ? (ArrayList<String>) userIds : new ArrayList<>();
                updateAttendees();
            }

            @Override
            public void onError(String error) {
                onlineUserIds = new ArrayList<>();
                updateAttendees();
            }
        });
    }

    private void unsubscribeToUserOnline() {
        getAllOnlineUsers.unsubscribe();
    }

    private void updateAttendees() {
        StarredAttendeeDataFactory dataFactory = new StarredAttendeeDataFactory();
        // The filter always starts from allAttendees, so clearing the search brings every starred
        // attendee back.
        attendees.setValue(dataFactory.create(filterAttendees(allAttendees), onlineUserIds));
    }

    ///
    /// Public methods
    ///

    public void destroy() {
        unsubscribeToUserOnline();
    }

    public LiveData<List<StarredAttendeeData>> getAttendees() {
        return attendees;
    }

    public LiveData<BrandColorsData> getBrandColors() {
        return brandColors;
    }

    /**
     * Call once before the list is shown; destroy() ends the subscription this starts.
     */
    public void initialize() {
        subscribeToUserOnline();
        reload();
    }

    public void reload() {
        allAttendees = getAllStarredAttendees.execute();
        updateAttendees();
    }

    public void search(String text) {
        // text must not be null, since it is lowercased before it is stored.
        searchText = text.toLowerCase();
        updateAttendees();
    }

    public void toggleFavourite(StarredAttendeeData data) {
        // If the toggle or the reload throws, the exception is printed and swallowed, and the
        // published list keeps its previous value.
        try {
            toggleFavoriteUser.execute(data.getUserId());
            // Reloading reads the starred list again, so an attendee who is no longer starred
            // drops out of the rows.
            reload();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

}
