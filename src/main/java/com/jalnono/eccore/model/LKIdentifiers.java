/*
 * One identifier entry. Its identifier string is what getLinkedinPictureUrl returns as the picture
 * URL, and it can also hold nested elements.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class LKIdentifiers {

    @SerializedName("elements")
    ArrayList<LKElementsList> elements;

    @SerializedName("identifier")
    String identifier;

}
