package app.chat;

import builders.BuilderPreconditions;
import chatconfig.ChatConfig;
import chatcore.ChatComponent;
import chatview.ChatView;
import chatview.ChatWindowView;
import presenter.PresenterBuilder;
import session.ChatSessionManager;

/**
 * ChatPresenter forwards the minimized state, queue position and chat config to the attached chat window view.
 */
public class ChatPresenter implements ChatPresenterContract, ChatSessionManager.ChatSessionListener {

    private ChatWindowView view;
    private ChatConfig chatConfig;
    private boolean ready;

    private final ChatComponent component;
    private boolean minimized;

    /**
     * Starts not minimized; chatConfig stays null until register or setChatConfig runs.
     */
    private ChatPresenter(ChatPresenterBuilder builder) {
        this.component = builder.component;
        this.minimized = false;
    }

    private void updateQueuePosition(int position) {
        // Because isChatActive is true whenever a view is attached, only the null-view check
        // decides here.
        if (isChatActive() && (this.view != null)) {
            this.view.setQueuePosition(position);
        }
    }

    /**
     * Set whether the chat window should be minimized.
     */
    @Override
    public void setMinimized(boolean minimized) {
        // Stored even with no view, so attachView can replay it later.
        this.minimized = minimized;

        if (this.view != null) {
            this.view.setMinimized(minimized);
        }
    }

    /**
     * Call to update the queue position in an open chat window.
     */
    @Override
    public void setQueuePosition(int position) {
        this.updateQueuePosition(position);
    }

    /**
     * Connects the view to the presenter
     *
     * @param view A chat view that will be managed by the presenter
     */
    public void attachView(ChatView view) {
        // Throws ClassCastException unless the view is a ChatWindowView.
        this.view = (ChatWindowView) view;

        // Replays stored config and minimized state so a late-attached view matches the presenter;
        // config may still be null if register has not run.
        this.view.setChatConfig(chatConfig);
        this.view.setMinimized(minimized);
    }

    /**
     * Removes the view from the presenter
     *
     * @param view A chat view that will be managed by the presenter
     */
    public void detachView(ChatView view) {
        // Clears the view regardless of which view is passed in.
        this.view = null;
    }

    /**
     * Removes this presenter from the ChatSessionManager listeners.
     */
    @Override
    public void unregister() {
        this.component
                .getSessionManager()
                .removeListener(this);
    }

    /**
     * Reads the chat config and adds a listener to the ChatSessionManager
     */
    @Override
    public void register() {
        // Overwrites any config set earlier through setChatConfig, so call setChatConfig after
        // register to keep a custom one.
        this.chatConfig = component.getQueueSettings().getChatConfig();
        this.component
                .getSessionManager()
                .addListener(this);
    }

    /**
     * Set a custom ChatConfig.
     */
    @Override
    public void setChatConfig(ChatConfig chatConfig) {
        this.chatConfig = chatConfig;

        if (this.view != null) {
            this.view.setChatConfig(chatConfig);
        }

    }

    /**
     * Returns true when the session is ready or a view is attached.
     */
    public Boolean isChatActive() {
        // Returns a boxed Boolean; ready reflects the last setReady from the session manager.
        return this.ready || this.view != null;
    }

    /**
     * Stores the ready state reported to this session listener.
     */
    @Override
    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    /**
     * Builder for ChatPresenter instances
     */
    public static class ChatPresenterBuilder implements PresenterBuilder<ChatPresenterContract> {
        private ChatComponent component;

        @Override
        public ChatPresenterBuilder setComponent(ChatComponent component) {
            this.component = component;
            return this;
        }


        @Override
        public ChatPresenter build() {
            BuilderPreconditions.checkBuilderRequirement(component);
            return new ChatPresenter(this);
        }

        @Override
        public int getKey() {
            // Distinct from the keys of the other chat builders (2, 3 and 5).
            return 4;
        }
    }
}
