package app.chat;

import builders.BuilderPreconditions;
import chatconfig.ChatConfig;
import chatcore.ChatComponent;
import chatview.ChatView;
import presenter.PresenterBuilder;

/**
 * A no-op ChatPresenter class that does nothing when methods on it are called.
 */

public class NoOpChatPresenter implements ChatPresenterContract {

    /**
     * Private so only the builder can create instances.
     */
    private NoOpChatPresenter() {
    }

    @Override
    public void setMinimized(boolean minimized) {

    }

    @Override
    public void setQueuePosition(int queuePosition) {

    }

    /**
     * Views are neither cast nor stored, so any ChatView type is accepted.
     */
    public void attachView(ChatView view) {

    }

    public void detachView(ChatView view) {

    }

    @Override
    public void unregister() {
    }

    @Override
    public void register() {

    }

    @Override
    public void setChatConfig(ChatConfig chatConfig) {

    }

    /**
     * Builder that checks its component and returns a new NoOpChatPresenter when {@link #build} is called.
     */
    public static class NoOpChatPresenterBuilder implements PresenterBuilder<ChatPresenterContract> {
        private ChatComponent component;

        @Override
        public NoOpChatPresenterBuilder setComponent(ChatComponent component) {
            this.component = component;
            return this;
        }

        @Override
        public ChatPresenterContract build() {
            // The component is checked even though the no-op presenter never uses it.
            BuilderPreconditions.checkBuilderRequirement(component);
            return new NoOpChatPresenter();
        }

        @Override
        public int getKey() {
            // Keys differ per builder: 2 here, 3 for queue, 4 for chat, 5 for the no-op view
            // model.
            return 2;
        }
    }
}
