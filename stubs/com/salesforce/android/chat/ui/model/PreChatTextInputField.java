// Stand-in for the Salesforce chat SDK (not served by the registry): a text field the user fills in before the chat.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

public class PreChatTextInputField extends ChatUserData {
    private final String displayLabel;
    private final boolean required;

    PreChatTextInputField(String agentLabel, String displayLabel, boolean required) {
        super(agentLabel, null, true);
        this.displayLabel = displayLabel;
        this.required = required;
    }

    public static class Builder {
        private boolean required;

        public Builder() {
        }

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public PreChatTextInputField build(String agentLabel, String displayLabel) {
            return new PreChatTextInputField(agentLabel, displayLabel, required);
        }
    }
}
