// Stand-in for the Salesforce chat SDK (not served by the registry): the places an image for the chat can come from.
package com.salesforce.android.chat.ui.internal.dialog;

public final class ChatImageSourceAdapter {
    private ChatImageSourceAdapter() {
    }

    /** One source: its icon (a drawable) and its label (a string). */
    public static final class Source {
        private final int icon;
        private final int label;

        public Source(int icon, int label) {
            this.icon = icon;
            this.label = label;
        }

        public int getIcon() {
            return icon;
        }

        public int getLabel() {
            return label;
        }
    }
}
