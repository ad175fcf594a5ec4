// Stand-in for the Salesforce chat SDK (not served by the registry): where a chat goes and what it carries.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatConfiguration {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final List<ChatUserData> chatUserData;
    private final List<ChatEntity> chatEntities;

    ChatConfiguration(Builder builder) {
        this.organizationId = builder.organizationId;
        this.buttonId = builder.buttonId;
        this.deploymentId = builder.deploymentId;
        this.liveAgentPod = builder.liveAgentPod;
        this.chatUserData = new ArrayList<>(builder.chatUserData);
        this.chatEntities = new ArrayList<>(builder.chatEntities);
    }

    public static class Builder {
        private final String organizationId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private final List<ChatUserData> chatUserData = new ArrayList<>();
        private final List<ChatEntity> chatEntities = new ArrayList<>();

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder chatUserData(List<? extends ChatUserData> chatUserData) {
            this.chatUserData.addAll(chatUserData);
            return this;
        }

        public Builder chatEntities(ChatEntity... chatEntities) {
            this.chatEntities.addAll(Arrays.asList(chatEntities));
            return this;
        }

        /** The four deployment values are required; an empty one throws IllegalArgumentException. */
        public ChatConfiguration build() {
            for (String value : new String[] {organizationId, buttonId, deploymentId, liveAgentPod}) {
                if (value == null || value.trim().isEmpty()) {
                    throw new IllegalArgumentException("organization, button, deployment and live agent pod are required");
                }
            }
            return new ChatConfiguration(this);
        }
    }
}
