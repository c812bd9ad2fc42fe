/*
 * Package-private Gson holder for the same "elements" array shape, exposed as elements.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class LKElements {

    @SerializedName("elements")
    ArrayList<LKElementsList> elements;

}
