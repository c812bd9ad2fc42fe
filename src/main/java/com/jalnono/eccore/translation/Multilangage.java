/*
 * Eager singleton: the one instance is made at class load, getInstance returns it, and the private
 * constructor blocks any other.
 */
package com.jalnono.eccore.translation;

public class Multilangage  {


    private static Multilangage ourInstance = new Multilangage();



    public static Multilangage getInstance() {
        return ourInstance;
    }

    private Multilangage() {

    }






}
