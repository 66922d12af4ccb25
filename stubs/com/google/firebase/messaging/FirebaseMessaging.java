// Stand-in for Firebase Cloud Messaging (not served): hands out a push token generated locally.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** There is no push service here: the token is a random UUID, the same for the whole process. */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOKEN = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** An already completed task holding this process's token. */
    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
