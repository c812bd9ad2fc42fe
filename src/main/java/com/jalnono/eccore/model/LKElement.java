/*
 * Package-private Gson holder for a JSON "elements" array, exposed as elementList.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class LKElement {

    @SerializedName("elements")
    ArrayList<LKElementsList> elementList;

}
