package app.chat;

import com.salesforce.android.chat.ui.model.QueueStyle;

import builders.BuilderPreconditions;
import chatconfig.ChatConfig;
import chatcore.ChatComponent;
import chatview.ChatView;
import chatview.QueueView;
import presenter.PresenterBuilder;
import queue.QueueListener;

/**
 * QueuePresenter shows either the queue position or the estimated wait time on the attached queue view.
 */
public class QueuePresenter implements ChatPresenterContract, QueueListener {

    private QueueView view;
    /**
     * Both values stay -1 until register or a listener callback sets them, and attachView shows
     * them as they are.
     */
    private int queuePosition = -1;
    private int waitTime = -1;
    private final ChatComponent component;

    private QueuePresenter(QueuePresenterBuilder builder) {
        this.component = builder.component;
    }

    @Override
    public void setMinimized(boolean minimized) {

    }

    @Override
    public void onPositionChanged(int position) {
        // The position is cached in either style; the view is updated only in Position style.
        queuePosition = position;
        QueueView view = this.view;
        if (view != null) {
            if (component.getQueueStyle() == QueueStyle.Position) {
                view.updatePosition(queuePosition);
            }
        }
    }

    @Override
    public void setQueuePosition(int position) {

    }

    @Override
    public void onEstimatedWaitChanged(int waitMins, int position) {
        // Cached in either style, so a later attachView shows current values; the view is updated
        // only in EstimatedWaitTime style.
        waitTime = waitMins;
        queuePosition = position;
        QueueView view = this.view;
        if (view != null) {
            if (component.getQueueStyle() == QueueStyle.EstimatedWaitTime) {
                view.updateEstimatedWait(waitTime, queuePosition);
            }
        }
    }

    /**
     * Reads the component directly, not the cached queuePosition.
     */
    public int getQueueSize() {
        return this.component.getQueueSize();
    }

    /**
     * Reads the component directly, not the cached waitTime.
     */
    public int getWaitTime() {
        return this.component.getEstimatedWaitTime();
    }

    @Override
    public void unregister() {

    }

    /**
     * Connects the view to the presenter
     *
     * @param view A queue view that will be managed by the presenter
     */
    public void attachView(ChatView view) {
        // Throws ClassCastException unless the view is a QueueView.
        this.view = (QueueView) view;
        // Seeds the view with cached values before listening, so it is never blank until the next
        // callback.
        if (component.getQueueStyle() == QueueStyle.EstimatedWaitTime) {
            this.view.updateEstimatedWait(waitTime, queuePosition);
        } else {
            this.view.updatePosition(queuePosition);
        }
        // Queue updates are received only while a view is attached; register does not add this
        // listener.
        component.getQueueSettings().addQueueListener(this);
    }

    /**
     * Removes the view from the presenter
     *
     * @param view A queue view that will be managed by the presenter
     */
    public void detachView(ChatView view) {
        // The listener is removed first, so no callback reaches a cleared view.
        component.getQueueSettings().removeQueueListener(this);
        this.view = null;
    }

    /**
     * Reads the current queue position and wait time from the queue settings
     */
    @Override
    public void register() {
        // One-off snapshot; later changes come only through the listener added in attachView.
        queuePosition = component.getQueueSettings().getQueuePosition();
        waitTime = component.getQueueSettings().getWaitTime();
    }

    @Override
    public void setChatConfig(ChatConfig config) {

    }

    /**
     * Builder for QueuePresenter instances
     */
    public static class QueuePresenterBuilder implements PresenterBuilder<ChatPresenterContract> {
        private ChatComponent component;

        @Override
        public ChatPresenterContract build() {
            BuilderPreconditions.checkBuilderRequirement(component);
            return new QueuePresenter(this);
        }

        @Override
        public int getKey() {
            // Distinct from the other chat builders' keys (2, 4 and 5).
            return 3;
        }

        @Override
        public QueuePresenterBuilder setComponent(ChatComponent component) {
            this.component = component;
            return this;
        }
    }
}
