// Stand-in for the Salesforce chat SDK (not served by the registry): there is no chat service here, so no agent is ever available.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

public final class ChatCore {
    private ChatCore() {
    }

    public static AgentAvailabilityClient configureAgentAvailability(ChatConfiguration chatConfiguration) {
        if (chatConfiguration == null) throw new NullPointerException("chatConfiguration");
        return () -> BasicAsync.<AvailabilityState>immediate(() -> AvailabilityState.Status.NoAgentsAvailable);
    }

    /** No chat session can start without an agent, so none is ever active. */
    public static boolean isActive() {
        return false;
    }
}
