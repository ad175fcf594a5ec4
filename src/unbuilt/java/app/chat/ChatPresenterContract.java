package app.chat;

import chatconfig.ChatConfig;
import chatview.ChatView;
import presenter.Presenter;

/**
 * Presenter for chat views; implementations may ignore any of these calls.
 */
public interface ChatPresenterContract extends Presenter<ChatView> {
    /**
     * Set whether the chat window should be minimized.
     */
    void setMinimized(boolean minimized);

    /**
     * Call to update the queue position in an open chat window.
     */
    void setQueuePosition(int queuePosition);

    /**
     * Call to set a custom configuration for Views.
     *
     * @param chatConfig the configuration to use
     */
    void setChatConfig(ChatConfig chatConfig);
}
