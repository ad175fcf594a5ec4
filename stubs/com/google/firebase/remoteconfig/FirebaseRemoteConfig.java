// Stand-in for Firebase Remote Config (not served by the registry): the one shared instance.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }
}
