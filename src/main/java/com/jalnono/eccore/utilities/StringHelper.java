package com.jalnono.eccore.utilities;

public class StringHelper {
    public static boolean isLinkValid(String link){
        return link == null
                || link.equals("")
                || link.toLowerCase().contains("http://")
                || link.toLowerCase().contains("https://");
    }

}
