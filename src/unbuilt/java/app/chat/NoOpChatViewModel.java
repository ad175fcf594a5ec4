/*
 * Chat presenter contract whose methods all do nothing; its builder still requires a component
 * before building, and each build returns a new instance.
 */
package app.chat;

import builders.BuilderPreconditions;
import chatconfig.ChatConfig;
import chatcore.ChatComponent;
import chatview.ChatView;
import presenter.PresenterBuilder;

public class NoOpChatViewModel implements ChatPresenterContract {
    /**
     * Private, so instances come only from the builder.
     */
    private NoOpChatViewModel() {
    }

    @Override
    public void setMinimized(boolean minimized) {

    }

    @Override
    public void setQueuePosition(int queuePosition) {

    }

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
     * Builder for NoOpChatViewModel instances
     */
    public static class NoOpChatViewModelBuilder implements PresenterBuilder<ChatPresenterContract> {
        private ChatComponent component;

        @Override
        public NoOpChatViewModelBuilder setComponent(ChatComponent component) {
            // The component is only kept for the precondition check in build; the built object
            // never receives it.
            this.component = component;
            return this;
        }

        @Override
        public ChatPresenterContract build() {
            BuilderPreconditions.checkBuilderRequirement(component);
            return new NoOpChatViewModel();
        }

        @Override
        public int getKey() {
            // Fixed key that identifies this builder through the PresenterBuilder contract.
            return 5;
        }

    }
}
