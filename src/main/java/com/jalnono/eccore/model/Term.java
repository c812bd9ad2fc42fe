/*
 * Holds one terms record and the wrappers that carry it in JSON payloads. Gson fills Term's
 * annotated fields from the keys named in each SerializedName. ListTerms carries the client and
 * event term lists side by side, while ListEventTerms and ListClientTerms each expose a single
 * list through IListDTO.getListOfObjects. NeedAcceptTerms carries a needAcceptTerms value together
 * with a hook, and AcceptTerms pairs a term's current version with an accepted value.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Term extends BaseModel implements Serializable, IDTO {
    @SerializedName("id")
    String id;

    @SerializedName("referenceId")
    String referenceId;

    @SerializedName("purpose")
    String purpose;

    @SerializedName("requirement")
    String requirement;

    @SerializedName("message")
    String message;

    @SerializedName("currentVersion")
    String currentVersion;

    @SerializedName("version")
    String version;

    @SerializedName("content")
    String content;

    @SerializedName("eventId")
    String eventId;

    @SerializedName("eventTitle")
    String eventTitle;

    @SerializedName("eventShortDescription")
    String eventShortDescription;

    @SerializedName("eventDescription")
    String eventDescription;

    @SerializedName("accepted")
    String accepted;

    /**
     * Unlike every other Term field it has no SerializedName annotation; it is set through the
     * constructor or setType.
     */
    String type;

    /**
     * Static nested, so it can be built without an enclosing Term instance.
     */
    public static class AcceptTerms {
        String currentVersion;

        String accepted;

        /**
         * Reads currentVersion from the given term once, so the term must be non-null and later
         * changes to that Term's version do not reach this object.
         */
        public AcceptTerms(Term term, String accepted) {
            this.currentVersion = term.getCurrentVersion();
            this.accepted = accepted;
        }

        public String getAccepted() {
            return accepted;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setAccepted(String accepted) {
            this.accepted = accepted;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        @Override
        public String toString() {
            // Builds a one-element JSON-like array by string concatenation with the values
            // inserted unquoted: currentVersion 3 and accepted 1 give [{"currentVersion":3,
            // "accepted":1}], and a null value prints as null.
            return "[{\"currentVersion\":" + currentVersion + ", \"accepted\":" + accepted + "}]";
        }
    }


    /**
     * Non-static inner class holding both term lists from one response, under the clientTerms and
     * eventTerms keys; either list stays null if its key is absent.
     */
    public class ListTerms {
        @SerializedName("clientTerms")
        ArrayList<Term> clientTerms;

        @SerializedName("eventTerms")
        ArrayList<Term> eventTerms;

        public ArrayList<Term> getClientTerms() {
            return clientTerms;
        }

        public ArrayList<Term> getEventTerms() {
            return eventTerms;
        }

        public void setClientTerms(ArrayList<Term> clientTerms) {
            this.clientTerms = clientTerms;
        }

        public void setEventTerms(ArrayList<Term> eventTerms) {
            this.eventTerms = eventTerms;
        }
    }

    /**
     * Both values are kept as raw strings; nothing here interprets needAcceptTerms as a flag.
     */
    public class NeedAcceptTerms {
        @SerializedName("needAcceptTerms")
        String needAcceptTerms;

        @SerializedName("hook")
        String hook;

        public String getHook() {
            return hook;
        }

        public String getNeedAcceptTerms() {
            return needAcceptTerms;
        }

        public void setHook(String hook) {
            this.hook = hook;
        }

        public void setNeedAcceptTerms(String needAcceptTerms) {
            this.needAcceptTerms = needAcceptTerms;
        }
    }

    /**
     * Wraps only the event list; the field is named eventTerm but binds to the eventTerms key, so
     * renaming the field is harmless while changing the annotation breaks decoding.
     */
    public class ListEventTerms  implements IListDTO {
        @SerializedName("eventTerms")
        ArrayList<Term> eventTerm;

        public ListEventTerms() {
        }

        public ListEventTerms(ArrayList<Term> eventTerm) {
            this.eventTerm = eventTerm;
        }

        public ArrayList<Term> getEventTerm() {
            return eventTerm;
        }


        public void setEventTerm(ArrayList<Term> eventTerm) {
            this.eventTerm = eventTerm;
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            return getEventTerm();
        }
    }
    /**
     * Mirror of ListEventTerms for the clientTerms key, with the same null map and
     * class-independent list.
     */
    public class ListClientTerms  implements IListDTO {
        @SerializedName("clientTerms")
        ArrayList<Term> clientTerm;

        public ListClientTerms() {
        }

        public ListClientTerms(ArrayList<Term> clientTerm) {
            this.clientTerm = clientTerm;
        }

        public ArrayList<Term> getClientTerm() {
            return clientTerm;
        }

        public void setClientTerm(ArrayList<Term> clientTerm) {
            this.clientTerm = clientTerm;
        }
        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            // Ignores c, as in ListEventTerms, and hands back the stored list without copying it.
            return getClientTerm();
        }
    }

    /**
     * Parameter order is not the field order: type comes first here, then id through accepted in
     * the order the fields are declared, so positional callers must follow this signature.
     */
    public Term(String type, String id, String referenceId, String purpose, String requirement, String message, String currentVersion, String version, String content, String eventId, String eventTitle, String eventShortDescription, String eventDescription, String accepted) {
        this.type = type;
        this.id = id;
        this.referenceId = referenceId;
        this.purpose = purpose;
        this.requirement = requirement;
        this.message = message;
        // currentVersion and version are stored separately; AcceptTerms copies currentVersion, not
        // version.
        this.currentVersion = currentVersion;
        this.version = version;
        this.content = content;
        this.eventId = eventId;
        this.eventTitle = eventTitle;
        this.eventShortDescription = eventShortDescription;
        this.eventDescription = eventDescription;
        this.accepted = accepted;
    }

    public String getAccepted() {
        return accepted;
    }

    public String getContent() {
        return content;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventShortDescription() {
        return eventShortDescription;
    }

    public String getEventTitle() {
        // Only getter that passes its field through checkforNull from BaseModel; the other getters
        // return fields exactly as stored, possibly null.
        return checkforNull(eventTitle);
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setAccepted(String accepted) {
        this.accepted = accepted;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventShortDescription(String eventShortDescription) {
        this.eventShortDescription = eventShortDescription;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }
}
