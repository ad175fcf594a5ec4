// Stand-in for the Salesforce chat SDK (not served by the registry): starts and ends chat sessions.
package com.salesforce.android.chat.ui;

import androidx.fragment.app.FragmentActivity;

public interface ChatUIClient {
    void startChatSession(FragmentActivity activity);

    void endChatSession();
}
