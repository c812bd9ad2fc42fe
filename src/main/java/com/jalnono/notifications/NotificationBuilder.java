/*
 * Eagerly created singleton with a private constructor; getInstance returns the one shared,
 * stateless instance.
 */
package com.jalnono.notifications;

public class NotificationBuilder {

    private static NotificationBuilder ourInstance = new NotificationBuilder();

    public static NotificationBuilder getInstance(){
        return ourInstance;
    }

    private NotificationBuilder()
    {

    }

}
