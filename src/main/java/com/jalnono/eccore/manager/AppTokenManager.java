package com.jalnono.eccore.manager;

import com.jalnono.eccore.model.AppToken;

/**
 * Singleton holding the application token.
 */
public class AppTokenManager {

    /**
     * This patter is to ensure that only one instance of this class is ever created.
     * */

    private static final AppTokenManager ourInstance = new AppTokenManager();
    /**
     * Lazily set on the first getInstance call; getToken returns null if called before
     * getInstance, which is impossible without an instance anyway.
     */
    private static AppToken mtoken=null;
    public static AppTokenManager getInstance() {
      if(mtoken==null) {
          // The token fields are fixed here; every caller shares this one AppToken.
          mtoken = new AppToken("YOUR_APPLICATION_ID", "309", "", "android", "event");
      }
        return ourInstance;
    }

    private AppTokenManager() {

    }
    public AppToken getToken(){
        return mtoken;
    }
}
