// Stand-in for the Salesforce chat SDK (not served by the registry): a Salesforce record that the chat finds or makes.
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.List;

public class ChatEntity {
    private final String salesforceObjectType;
    private final String linkToTranscriptField;
    private final boolean showOnCreate;
    private final List<ChatEntityField> chatEntityFields;

    ChatEntity(String salesforceObjectType, String linkToTranscriptField, boolean showOnCreate, List<ChatEntityField> chatEntityFields) {
        this.salesforceObjectType = salesforceObjectType;
        this.linkToTranscriptField = linkToTranscriptField;
        this.showOnCreate = showOnCreate;
        this.chatEntityFields = chatEntityFields;
    }

    public static class Builder {
        private final List<ChatEntityField> chatEntityFields = new ArrayList<>();
        private String linkToTranscriptField;
        private boolean showOnCreate;

        public Builder() {
        }

        public Builder addChatEntityField(ChatEntityField chatEntityField) {
            chatEntityFields.add(chatEntityField);
            return this;
        }

        public Builder linkToTranscriptField(String linkToTranscriptField) {
            this.linkToTranscriptField = linkToTranscriptField;
            return this;
        }

        public Builder showOnCreate(boolean showOnCreate) {
            this.showOnCreate = showOnCreate;
            return this;
        }

        public ChatEntity build(String salesforceObjectType) {
            if (salesforceObjectType == null || salesforceObjectType.isEmpty()) throw new IllegalArgumentException("salesforceObjectType must not be empty");
            return new ChatEntity(salesforceObjectType, linkToTranscriptField, showOnCreate, new ArrayList<>(chatEntityFields));
        }
    }
}
