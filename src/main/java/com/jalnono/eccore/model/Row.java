/*
 * Holds a row's background image and its items, and filters those items by login state.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Row implements Serializable {

    @SerializedName("backgorund_image")
    String backgroundImage;
    @SerializedName("items")
    ArrayList<Item> itemlist;

    public Row(String backgroundImage, ArrayList<Item> itemlist) {
        this.backgroundImage = backgroundImage;
        this.itemlist = itemlist;
    }

    /**
     * Builds a new list on each call and leaves the stored list unchanged. Items whose action is
     * my_favourites or my_schedule are kept only when login is true, and every other item is
     * always kept. Example: actions [home, my_schedule] with login false give [home]. A null list
     * gives an empty one.
     */
    public ArrayList<Item> getItemlist(boolean login) {
        ArrayList<Item> newItemlist = new ArrayList<Item>();

        if (itemlist != null) {
            for (Item item : itemlist) {

                if (item.getAction().equals("my_favourites") && login)
                    newItemlist.add(item);
                else if (item.getAction().equals("my_schedule") && login)
                    newItemlist.add(item);
                else if (!item.getAction().equals("my_schedule"))
                    if (!item.getAction().equals("my_favourites"))
                        newItemlist.add(item);

            }

        }

        return newItemlist;
    }

}
