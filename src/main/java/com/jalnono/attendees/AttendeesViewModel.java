package com.jalnono.attendees;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.database.ORMAttendeeQuestionsResponses;
import com.jalnono.eccore.database.ORMAttendeeStarred;
import com.jalnono.eccore.model.AttendeeStarred;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Attendee rows of one event read from the local store: either every public attendee (with the
 * starred and favourite marks joined in) or only the user's favourite attendees. The list screens
 * observe getAttendeesMutableLiveData; every load below publishes a new list there.
 *
 * The fragments hand an instance of this class to ViewModelProvider as its factory, so create()
 * gives back the instance itself and the provider keeps it for the fragment.
 */
public class AttendeesViewModel extends AndroidViewModel implements ViewModelProvider.Factory {

    private final Context context;
    private final String eventId;
    /**
     * True for the favourites tab; that tab loads through initFavs and refreshFavs.
     */
    private final boolean favs;

    private final MutableLiveData<ArrayList<AttendeeStarred>> attendeesMutableLiveData = new MutableLiveData<>();

    public AttendeesViewModel(@NonNull Application application, Context context, String eventId, boolean favs) {
        super(application);
        this.context = context;
        this.eventId = eventId;
        this.favs = favs;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Gives back this instance whatever class is asked for. The cast is unchecked, so the
        // provider must only ever ask this factory for AttendeesViewModel.
        return (T) this;
    }

    public MutableLiveData<ArrayList<AttendeeStarred>> getAttendeesMutableLiveData() {
        return attendeesMutableLiveData;
    }

    /**
     * Every public attendee of the event, without search text or filter; a favourites model loads
     * its favourites instead.
     */
    public void init() {
        if (favs) {
            initFavs();
            return;
        }
        publish(ORMAttendeeStarred.getInstance(context).getAttendeesStarredList(eventId), null);
    }

    /**
     * Search text and filter together. The filter maps a question id to the answers chosen for it;
     * when at least one answer is chosen, only the users whose stored answers match every question
     * with a choice are listed (ORMAttendeeQuestionsResponses), narrowed further by the text.
     */
    public void refresh(String searchWord, RelativeLayout noResultsView, HashMap<String, ArrayList<String>> filter) {
        // A null search text is searched as the empty text.
        String word = searchWord != null ? searchWord : "";
        ArrayList<AttendeeStarred> list;
        // A filter whose questions all have empty answer lists counts as no filter, so the plain
        // text search runs.
        if (hasSelection(filter)) {
            ArrayList<String> userIds = new ArrayList<>();
            // The store hands back untyped ids. Each is cast to String, so an id of any other type
            // throws ClassCastException.
            for (Object userId : ORMAttendeeQuestionsResponses.getInstance(context).getAttendeeResponsesByFiltering(filter)) {
                userIds.add((String) userId);
            }
            list = ORMAttendeeStarred.getInstance(context).getAttendeesListStarredBySearchWordWithFilter(word, eventId, userIds);
        } else {
            list = ORMAttendeeStarred.getInstance(context).getAttendeesLisStarredBySearchWord(word, eventId);
        }
        publish(list, noResultsView);
    }

    /**
     * The user's favourite attendees of the event.
     */
    public void initFavs() {
        publish(ORMAttendeeStarred.getInstance(context).getAttendeeStarredMyFavsList(eventId), null);
    }

    /**
     * Favourite attendees whose name, role or company starts with the text; an empty text lists
     * them all.
     */
    public void refreshFavs(String searchWord, RelativeLayout noResultsView) {
        ArrayList<AttendeeStarred> list;
        // Only null and the exact empty text list every favourite; a text of spaces still goes to
        // the search.
        if (searchWord == null || searchWord.equals("")) {
            list = ORMAttendeeStarred.getInstance(context).getAttendeeStarredMyFavsList(eventId);
        } else {
            list = ORMAttendeeStarred.getInstance(context).getAttendeeStarredMyFavsListBySearchword(eventId, searchWord);
        }
        publish(list, noResultsView);
    }

    /**
     * Reloads the favourites, as after a favourite was added or removed elsewhere.
     */
    public void refresFavs() {
        initFavs();
    }

    /**
     * False for null, for an empty map, and for a map with only null or empty answer lists. For
     * example, {q1: []} gives false and {q1: [], q2: ["A"]} gives true.
     */
    private static boolean hasSelection(HashMap<String, ArrayList<String>> filter) {
        if (filter == null) {
            return false;
        }
        for (ArrayList<String> answers : filter.values()) {
            if (answers != null && answers.size() > 0) {
                return true;
            }
        }
        return false;
    }

    private void publish(ArrayList<AttendeeStarred> list, RelativeLayout noResultsView) {
        // A null result from the store is published as an empty list, so observers never get null
        // from these loads.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The no-results view is toggled only when one is given; init and initFavs pass null and
        // leave it alone.
        if (noResultsView != null) {
            noResultsView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        }
        // setValue has to run on the main thread, and the store queries above run on the caller's
        // thread.
        attendeesMutableLiveData.setValue(list);
    }
}
