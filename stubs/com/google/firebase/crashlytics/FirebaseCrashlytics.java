// Stand-in for Firebase Crashlytics (not served by the registry): keeps the exceptions it gets in memory; nothing is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** A null throwable is ignored, as Crashlytics does. */
    public void recordException(Throwable throwable) {
        if (throwable != null) exceptions.add(throwable);
    }
}
