// Stand-in for the event platform's REST backend (/api/v2), which can't be had here.
// Likes (sessions, speakers, sponsors, exhibitors) and follows (users), one at a time or in
// the batches the app syncs after working offline.
package com.jalnono.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

final class FavoriteRoutes extends Routes {

    /** Like kind: table of the liked records, 404 name, key of the batch items. */
    private record Kind(String name, String table, String what, String itemKey) {}

    private static final Kind SESSION = new Kind("session", "sessions", "Session", "session_id");
    private static final Kind SPEAKER = new Kind("speaker", "speakers", "Speaker", "speaker_id");
    private static final Kind SPONSOR = new Kind("sponsor", "sponsors", "Sponsor", "sponsor_id");
    private static final Kind EXHIBITOR = new Kind("exhibitor", "exhibitors", "Exhibitor", "exhibitor_id");
    private static final Kind USER = new Kind("user", "users", "User", "user2_id");

    FavoriteRoutes(Store db) {
        super(db);
    }

    @Override
    void register(BackendServer s) {
        // LikeService.getPostLikeRequest / getDeleteLikeRequest with the URL templates of
        // FavoriteManager, CustomButtomFavs and the favourites adapters: users/{me}/<verb>/{id}.
        Object[][] single = {{"like_session", SESSION}, {"like_speaker", SPEAKER}, {"like_sponsor", SPONSOR},
                {"like_exhibitor", EXHIBITOR}, {"follow_user", USER}};
        for (Object[] v : single) {
            Kind k = (Kind) v[1];
            s.route("POST", "users/{u}/" + v[0] + "/{id}", r -> like(r, k, true));
            s.route("DELETE", "users/{u}/" + v[0] + "/{id}", r -> like(r, k, false));
        }
        // LikeService batch sync: form field likes = JSON list of LikeAttendees/LikePonents/...
        s.route("POST", "users/follows_users/{u}", r -> batch(r, USER, true));
        s.route("POST", "users/{u}/delete_follows_users", r -> batch(r, USER, false));
        s.route("POST", "users/{u}/likes_speakers", r -> batch(r, SPEAKER, true));
        s.route("POST", "users/{u}/delete_likes_speakers", r -> batch(r, SPEAKER, false));
        s.route("POST", "users/likes_sessions/{u}", r -> batch(r, SESSION, true));
        s.route("POST", "users/delete_likes_sessions/{u}", r -> batch(r, SESSION, false));
        s.route("POST", "users/{u}/likes_sponsors/{u2}", r -> batch(r, SPONSOR, true));
        s.route("POST", "users/{u}/delete_likes_sponsors/{u2}", r -> batch(r, SPONSOR, false));
        // LikeService reads: the token user's likes in the event (LikeResource), and follows.
        for (String kind : new String[]{"sessions", "speakers", "sponsors", "exhibitors"}) {
            s.route("GET", "events/{e}/" + kind + "/likes", this::likeResource);
        }
        s.route("GET", "events/{e}/attendees/follows/{u}", this::follows);
    }

    private List<JsonObject> likesOf(String userId, Kind k) {
        return db.where("likes", l -> userId.equals(Store.str(l, "user_id")) && k.name().equals(Store.str(l, "kind")));
    }

    private boolean set(String userId, Kind k, String targetId, boolean on) {
        if (db.get(k.table(), targetId) == null) return false;
        for (JsonObject l : likesOf(userId, k)) {
            if (targetId.equals(Store.str(l, "target_id"))) {
                if (!on) db.remove("likes", Store.str(l, "id"));
                return true;
            }
        }
        if (on) db.insert("likes", obj("user_id", userId, "kind", k.name(), "target_id", targetId));
        return true;
    }

    /** Answers the liked item (the app parses it as Session/Speaker/Sponsor/Exhibitor/Attendee). */
    private Object like(Req r, Kind k, boolean on) {
        String me = Store.str(self(r, r.var("u")), "id");
        if (!set(me, k, r.var("id"), on)) throw ApiError.notFound(k.what());
        if (k == USER) {
            List<JsonObject> as = db.byField("attendees", "user_id", r.var("id"));
            return Store.view(as.isEmpty() ? db.get("users", r.var("id")) : as.get(0));
        }
        return Store.view(db.get(k.table(), r.var("id")));
    }

    /** Applies every item of "likes"; unknown ids are skipped. Answers {"likes": [current list]}. */
    private Object batch(Req r, Kind k, boolean on) {
        String me = Store.str(self(r, r.var("u")), "id");
        JsonElement items;
        try {
            items = JsonParser.parseString(nz(r.p("likes")));
        } catch (RuntimeException e) {
            throw ApiError.of(422, "Invalid likes", "likes must be a JSON list");
        }
        if (!items.isJsonArray()) throw ApiError.of(422, "Invalid likes", "likes must be a JSON list");
        for (JsonElement item : items.getAsJsonArray()) {
            if (!item.isJsonObject()) continue;
            JsonObject o = item.getAsJsonObject();
            String id = Store.str(o, k.itemKey());
            if (id == null && k == SESSION) id = Store.str(o, "event_session_id");
            if (id != null) set(me, k, id, on);
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : likesOf(me, k)) out.add(obj(k.itemKey(), Store.str(l, "target_id")));
        return obj("likes", out);
    }

    /** {"sessions", "sponsors", "exhibitors", "speakers"}: ids the token's user likes in the event. */
    private Object likeResource(Req r) {
        String eventId = r.var("e");
        event(eventId);
        String me = Store.str(currentUser(r), "id");
        JsonObject out = new JsonObject();
        for (Kind k : new Kind[]{SESSION, SPONSOR, EXHIBITOR, SPEAKER}) {
            JsonArray ids = new JsonArray();
            for (JsonObject l : likesOf(me, k)) {
                JsonObject target = db.get(k.table(), Store.str(l, "target_id"));
                if (target != null && eventId.equals(Store.str(target, "event_id"))) ids.add(Store.str(l, "target_id"));
            }
            out.add(k.table(), ids);
        }
        return out;
    }

    /** [{"user2_id"}]: users the given user follows who attend the event. */
    private Object follows(Req r) {
        event(r.var("e"));
        String me = Store.str(self(r, r.var("u")), "id");
        JsonArray out = new JsonArray();
        for (JsonObject l : likesOf(me, USER)) {
            String target = Store.str(l, "target_id");
            if (attendeeOfUser(r.var("e"), target) != null) out.add(obj("user2_id", target));
        }
        return out;
    }
}
