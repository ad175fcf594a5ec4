// Stand-in for the Salesforce chat SDK (not served by the registry): how the chat screens behave.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

public class ChatUIConfiguration {
    private final ChatConfiguration chatConfiguration;
    private final boolean disablePreChatView;
    private final boolean defaultToMinimized;

    ChatUIConfiguration(ChatConfiguration chatConfiguration, boolean disablePreChatView, boolean defaultToMinimized) {
        this.chatConfiguration = chatConfiguration;
        this.disablePreChatView = disablePreChatView;
        this.defaultToMinimized = defaultToMinimized;
    }

    public static class Builder {
        private ChatConfiguration chatConfiguration;
        private boolean disablePreChatView;
        private boolean defaultToMinimized;

        public Builder() {
        }

        public Builder chatConfiguration(ChatConfiguration chatConfiguration) {
            this.chatConfiguration = chatConfiguration;
            return this;
        }

        public Builder disablePreChatView(boolean disablePreChatView) {
            this.disablePreChatView = disablePreChatView;
            return this;
        }

        public Builder defaultToMinimized(boolean defaultToMinimized) {
            this.defaultToMinimized = defaultToMinimized;
            return this;
        }

        /** A chat configuration is required. */
        public ChatUIConfiguration build() {
            if (chatConfiguration == null) throw new IllegalArgumentException("a ChatConfiguration is required");
            return new ChatUIConfiguration(chatConfiguration, disablePreChatView, defaultToMinimized);
        }
    }
}
