package com.welvera.lf.core;

import android.content.Context;
import android.content.Intent;

/**
 * Static holder for values shared across the app, including one public field that any caller can
 * overwrite.
 */
public final class CommonUtilities {

    public static String TELEPHONE_ID="";

    // give your server registration url here
    static final String SERVER_URL = "http://gcm-server.example/MobLinks/GCMUser";
 
    // Google project id
    public static final String SENDER_ID = "YOUR_SENDER_ID"; 

    /**
     * Tag used on log messages.
     */
    static final String TAG = "AndroidHive GCM";

    /**
     * Receivers only get displayMessage broadcasts if their intent filter matches this exact
     * action string.
     */
    public static final String DISPLAY_MESSAGE_ACTION =
            "com.example.lf.core.DISPLAY_MESSAGE";

    public static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        // The broadcast is asynchronous and goes to every receiver registered for the action.
        context.sendBroadcast(intent);
    }
}
