/*
 * Holds a LinkedIn profile response read by Gson: first and last names as localized maps, and the
 * profile picture structure. getLinkedinFirstName and getLinkedinLastName each return the value
 * under the first key of their localized map. getLinkedinPictureUrl walks down to the first
 * identifier of the first picture element. Each helper returns "" instead of failing when a level
 * is missing or empty.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LInkedinV2Data implements Serializable {

    @SerializedName("firstName")
    private Localized2 firstName;

    @SerializedName("lastName")
    private Localized2 lastName;

    @SerializedName("profilePicture")
    private DisplayLKImage displayImage;


    public LInkedinV2Data() {
    }

    public DisplayLKImage getDisplayImage() {
        return displayImage;
    }

    public Localized2 getFirstName() {
        return firstName;
    }

    public Localized2 getLastName() {
        return lastName;
    }

    public String getLinkedinFirstName(){
        String linkedInFirstName = "";
        if (getFirstName() != null && getFirstName().getLocalized() != null && getFirstName().getLocalized().keySet() != null){

            // Takes the first key in the map's iteration order, so when there are several locales
            // the one chosen depends on that order. Example: a map of {"en_US": "X"} gives "X".
            Object[] linkedInFirstNameArr = getFirstName().getLocalized().keySet().toArray();

            if (linkedInFirstNameArr.length > 0){
                String tempkey = linkedInFirstNameArr[0].toString();
                // The cast expects the stored value to be a String. Any other type would throw
                // ClassCastException.
                linkedInFirstName = (String) getFirstName().getLocalized().get(tempkey);
            }
        }

        return linkedInFirstName;
    }

    public String getLinkedinLastName(){

        String linkedInLastName = "";
        if (getLastName() != null && getLastName().getLocalized() != null &&getLastName().getLocalized().keySet() != null){
            Object[] linkedInLastNameArr = getLastName().getLocalized().keySet().toArray();


            // Uses the same first-key rule as the first name. An empty map leaves the result as
            // "".
            if (linkedInLastNameArr.length > 0){
                String tempkey2 = linkedInLastNameArr[0].toString();
                linkedInLastName = (String) getLastName().getLocalized().get(tempkey2);
            }
        }

        return linkedInLastName;
    }

    public String getLinkedinPictureUrl(){

        ///////////////////////////////////////////////////////////////////////////////////////////////
        /////GET DISPLAY PICTURE///////////////////////////////////////////////////////////////////////////

        String userPhotoURL = "";

        // Each level is checked before the next one is read, so a missing picture, element list or
        // identifier list yields "" rather than a NullPointerException. At every list level only
        // index 0 is used.
        if (getDisplayImage() != null){
            if (getDisplayImage().getElements() != null){
                if (getDisplayImage().getElements().elementList != null && getDisplayImage().getElements().elementList.size() > 0){
                    if (getDisplayImage().getElements().elementList.get(0).identifiers != null && getDisplayImage().getElements().elementList.get(0).identifiers.size() > 0){
                        userPhotoURL = getDisplayImage().getElements().elementList.get(0).identifiers.get(0).identifier;
                    }
                }
            }
        }

        return userPhotoURL;
    }

    public void setDisplayImage(DisplayLKImage displayImage) {
        this.displayImage = displayImage;
    }

    public void setFirstName(Localized2 firstName) {
        this.firstName = firstName;
    }

    public void setLastName(Localized2 lastName) {
        this.lastName = lastName;
    }
}
