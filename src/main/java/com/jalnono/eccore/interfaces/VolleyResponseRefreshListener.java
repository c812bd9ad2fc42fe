/*
 * Response listener that also exposes an error string through getError.
 */
package com.jalnono.eccore.interfaces;

public interface VolleyResponseRefreshListener extends VolleyResponseListener  {
    public  String error="";
    public String getError();
}
