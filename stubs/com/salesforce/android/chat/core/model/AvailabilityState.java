// Stand-in for the Salesforce chat SDK (not served by the registry): whether an agent can take a chat.
package com.salesforce.android.chat.core.model;

public interface AvailabilityState {
    Status getStatus();

    enum Status {
        AgentsAvailable, NoAgentsAvailable, Unknown
    }
}
