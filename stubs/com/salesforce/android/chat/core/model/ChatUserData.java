// Stand-in for the Salesforce chat SDK (not served by the registry): a value handed to the agent with the chat.
package com.salesforce.android.chat.core.model;

public class ChatUserData {
    private final String agentLabel;
    private final Object value;
    private final boolean displayToAgent;
    private final String[] transcriptFields;

    public ChatUserData(String agentLabel, Object value, boolean displayToAgent, String... transcriptFields) {
        if (agentLabel == null || agentLabel.isEmpty()) throw new IllegalArgumentException("agentLabel must not be empty");
        this.agentLabel = agentLabel;
        this.value = value;
        this.displayToAgent = displayToAgent;
        this.transcriptFields = transcriptFields;
    }

    public String getAgentLabel() {
        return agentLabel;
    }

    public Object getValue() {
        return value;
    }
}
