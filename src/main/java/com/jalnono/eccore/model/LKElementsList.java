/*
 * One picture element: its artifact string and the list of identifiers attached to it.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class LKElementsList {

    @SerializedName("artifact")
    String artifact;

    @SerializedName("identifiers")
    ArrayList<LKIdentifiers> identifiers;
}
