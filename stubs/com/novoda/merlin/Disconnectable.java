// Stand-in for Merlin (not served by the registry): told when the device goes offline.
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
