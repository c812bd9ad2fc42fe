/*
 * Holds one sponsor as Gson maps it from JSON, or a section header row built from only a title,
 * and cleans values for display. Most text getters turn null into "" through checknull, and the
 * image getter builds an absolute URL under a fixed host. category is a SponsorCategory object
 * kept apart from the categoryId string; it is set only through the public field or setCategory.
 * ListSponsorDTO wraps a response whose data array holds the sponsors.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Sponsor implements Serializable, IDTO {


    @SerializedName("id")
    private String id;

    @SerializedName("title")
    String title;

    @SerializedName("image")
    String image;

    @SerializedName("link")
    String link;

    String eventId;

    /**
     * Marks a header row. The two-argument constructor builds one, and other sponsors stay false
     * unless setSection is called.
     */
    boolean isSection = false;

    @SerializedName("description")
    String description;

    @SerializedName("category_id")
    String categoryId;

    @SerializedName("facebook_url")
    String facebook_url;

    @SerializedName("youtube_url")
    String youtube_url;

    @SerializedName("instagram_url")
    String instagram_url;

    @SerializedName("twitter_url")
    String twitter_url;

    @SerializedName("linkedin_url")
    String linkedin_url;

    public SponsorCategory category;

    /**
     * Stores the identifying, display and social fields. isSection keeps its false initializer and
     * category stays null for sponsors built here.
     */
    public Sponsor(String id, String eventId, String title, String image, String link, String languaje,
                   String categoryId, String order, String description, String facebook_url, String youtube_url,
                   String instagram_url, String twitter_url, String linkedin_url)
    {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
        this.eventId = eventId;
        this.description = description;
        this.categoryId = categoryId;
        this.facebook_url = facebook_url;
        this.youtube_url = youtube_url;
        this.instagram_url = instagram_url;
        this.twitter_url = twitter_url;
        this.linkedin_url = linkedin_url;

    }

    /**
     * Builds a section header with only title and isSection set, so getId() and getEventId()
     * return null while the checknull-based getters return "".
     */
    public Sponsor(String title, boolean isSection)
    {
        this.title = title;
        this.isSection = isSection;
    }

    /**
     * Maps null to "" and returns any other string unchanged, including an empty one.
     */
    private String checknull(String string){
        return string == null? "" : string;
    }

    public SponsorCategory getCategory() {
        return category;
    }

    public String getCategoryId() {
        return  categoryId == null? "" : categoryId;
    }

    public String getDescription() {
        return (description == null)? "": description;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFacebook_url() {
        return  checknull(facebook_url);
    }

    public String getId() {
        return id;
    }

    /**
     * Follows the same rules as the speaker photo: null or exactly "/img/user2.png" gives the bare
     * host, a value containing "http" is kept, and anything else is appended to the host.
     */
    public String getImage() {
        String icon = (image == null)? "https://portal-host.example": (image.equals("/img/user2.png"))? "https://portal-host.example" : (image.contains("http"))? image : "https://portal-host.example" + image;
        return icon;
    }

    public String getInstagram_url() {
        return  checknull(instagram_url);
    }

    public String getLink() {
        return checknull(link);
    }

    public String getLinkedin_url() {
        return checknull(linkedin_url);
    }

    public String getTitle() {
        return checknull(title);
    }

    public String getTwitter_url() {
        return  checknull(twitter_url);
    }

    public String getYoutube_url() {
        return  checknull(youtube_url);
    }

    public boolean isSection() {
        return isSection;
    }

    public void setCategory(SponsorCategory category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFacebook_url(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstagram_url(String instagram_url) {
        this.instagram_url = instagram_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkedin_url(String linkedin_url) {
        this.linkedin_url = linkedin_url;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwitter_url(String twitter_url) {
        this.twitter_url = twitter_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    /**
     * The data key maps to sponsors, and the constructor can also wrap an existing list.
     * getListOfObjects ignores type and returns that list, which is null if data was absent.
     */
    public class ListSponsorDTO implements IListDTO {
        @SerializedName("data")
        ArrayList<Sponsor> sponsors;

        public ListSponsorDTO(ArrayList<Sponsor> sponsors) {
            this.sponsors = sponsors;
        }

        @Override
        public ArrayList getListOfObjects(Class type) {
            return this.getSponsors();
        }

        @Override
        public HashMap getHashOfObjects(Class type) {
            return null;
        }

        public ArrayList<Sponsor> getSponsors() {
            return sponsors;
        }

        public void setSponsors(ArrayList<Sponsor> sponsors) {
            this.sponsors = sponsors;
        }
    }
}
