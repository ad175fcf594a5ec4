// Stand-in for the Salesforce chat SDK (not served by the registry): its client's sessions find no agent, so they end as soon as they start.
package com.salesforce.android.chat.ui;

import android.content.Context;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

public class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        if (configuration == null) throw new NullPointerException("configuration");
        return new ChatUI(configuration);
    }

    public Async<ChatUIClient> createClient(Context context) {
        ChatUIClient client = new ChatUIClient() {
            @Override
            public void startChatSession(FragmentActivity activity) {
                // No agent can take the session, so it ends at once and says so.
                Toast.makeText(activity, "No agent is available", Toast.LENGTH_LONG).show();
            }

            @Override
            public void endChatSession() {
            }
        };
        return BasicAsync.immediate(client);
    }
}
