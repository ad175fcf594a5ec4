// Stand-in for Firebase Cloud Messaging (not served by the registry): hands out a token made on this device and delivers messages to the app's FirebaseMessagingService (deliver).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The same token for the life of the process. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /**
     * Stand-in only: starts the app's messaging service (the one whose intent filter holds
     * com.google.firebase.MESSAGING_EVENT) with the message's extras, as FCM does on a push.
     */
    public void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        intent.putExtras(message.toBundle());
        context.startService(intent);
    }
}
