// Stand-in for Merlin (not served by the registry): told when the device comes online.
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
