/*
 * A ViewAnimator that lets the user drag between steps when the parent StepperView has swiping on.
 * Touch down records the current child's x and the finger's raw x. Each move drags the current
 * child by the finger offset and keeps the neighbour in that direction one width beside it.
 * Release snaps both views back and switches step through the StepperView when the drag passed a
 * threshold. startX, touchStartRawX and swipeDirection carry state from down through move to
 * release, and release resets the direction to NONE.
 */
package com.telmerio.vls.widget.stepper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ViewAnimator
import app.ui.binding.setVisibility
import kotlin.math.abs

class StepperViewAnimator(context: Context?, attrs: AttributeSet?) : ViewAnimator(context, attrs) {

    enum class SwipeDirection {
        LEFT, RIGHT, NONE
    }

    /**
     * This holds -1 until the first ACTION_DOWN records the current child's x.
     */
    private var startX = -1f
    private var touchStartRawX = 0f
    private var swipeDirection = SwipeDirection.NONE

    private fun onSwipeMove(event: MotionEvent, stepView: StepperView, currentView: View?) {
        // newX is the child's start x plus the finger's travel. For example, startX 0, a touch at
        // 500 and a finger now at 380 give -120, so the direction is LEFT and the next step is the
        // neighbour.
        val newX = startX - touchStartRawX + event.rawX

        swipeDirection =
            if (newX < 0) SwipeDirection.LEFT else if (newX > 0) SwipeDirection.RIGHT else SwipeDirection.NONE

        // getChildAt returns null for an index outside the child range, which leaves no neighbour
        // to drag.
        val adjacentView = when (swipeDirection) {
            SwipeDirection.LEFT -> getChildAt(stepView.nextStepIndex())
            SwipeDirection.RIGHT -> getChildAt(stepView.previousStepIndex())
            SwipeDirection.NONE -> null
        }

        // Without a neighbour, the view can still be dragged until it is a quarter width away.
        // With width 1000 that limit is 250 px, and any move past it is ignored.
        if (adjacentView == null && abs(newX) >= width / 4) {
            return // we don't move if we have reached the boundary;
        }

        // When dragging left, the neighbour sits one full width to the right, and the reverse when
        // dragging right, so it slides in from the edge.
        val adjacentDirection = if (newX < 0) width else -width

        // Smooth move
        val animators = ArrayList<Animator>()
        animators.add(ObjectAnimator.ofFloat(currentView, "x", newX))
        adjacentView?.let {
            it.visibility = View.VISIBLE
            animators.add(ObjectAnimator.ofFloat(it, "x", newX + adjacentDirection))
        }

        val animatorSet = AnimatorSet()
        // A zero duration makes the views jump to the finger on each move with no lag.
        animatorSet.duration = 0
        animatorSet.playTogether(animators)
        animatorSet.start()
    }

    private fun onSwipeRelease(currentView: View, stepView: StepperView) {

        // The thresholds differ by direction. With width 1000, going next needs x below about
        // -182, while going previous needs x above 250.
        val goToNext = currentView.x < -width / 5.5f
        val goToPrevious = currentView.x > width / 4F

        val adjacentIndex = when (swipeDirection) {
            SwipeDirection.LEFT -> stepView.nextStepIndex()
            SwipeDirection.RIGHT -> stepView.previousStepIndex()
            SwipeDirection.NONE -> -1
        }

        // For NONE the index is -1, so getChildAt gives null and only the current view is
        // animated.
        val adjacentView = getChildAt(adjacentIndex)

        // Animations
        val animators = ArrayList<Animator>()
        // By default the current view returns to where it started.
        var endX = startX

        adjacentView?.let {
            // On a switch, the neighbour lands at startX and the current view leaves by a full
            // width. Otherwise the neighbour slides back off-screen on its own side.
            val adjacentEndX = if (goToNext) {
                endX = -width.toFloat()
                startX
            } else if (goToPrevious) {
                endX = width.toFloat()
                startX
            } else {
                when (swipeDirection) {
                    SwipeDirection.LEFT -> width.toFloat()
                    SwipeDirection.RIGHT -> -width.toFloat()
                    else -> startX
                }
            }
            animators.add(ObjectAnimator.ofFloat(it, "x", adjacentEndX))
        }

        animators.add(ObjectAnimator.ofFloat(currentView, "x", endX))

        val animatorSet = AnimatorSet()
        // The snap runs for 100 ms.
        animatorSet.duration = 100
        animatorSet.playTogether(animators)

        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            // A cancelled snap is finished like a completed one, so positions and visibility are
            // still restored.
            override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Both views go back to startX, and visibility alone decides which one shows
                // before the step change is made through the StepperView.
                currentView.x = startX
                adjacentView?.x = startX
                // The current view is hidden only on a switch, and the neighbour is shown only
                // then.
                currentView.setVisibility(!goToNext && !goToPrevious)
                if (adjacentView != null) {
                    adjacentView.setVisibility(goToNext || goToPrevious)
                }

                when {
                    goToNext -> stepView.showNext(false)
                    goToPrevious -> stepView.showPrevious(false)
                }
            }
        })

        animatorSet.start()
        // Resetting right after start is possible because the listener uses its captured values
        // and never reads swipeDirection.
        swipeDirection = SwipeDirection.NONE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When there is no parent, or its mSwipe is not true, touches go to ViewAnimator's default
        // handling.
        val stepView = parent as StepperView?

        if (stepView?.mSwipe != true) {
            return super.onTouchEvent(event)
        }

        val currentView = this.currentView

        return when (event.action) {
            // Returning true for down is what keeps the move and up events of the gesture coming
            // to this view.
            MotionEvent.ACTION_DOWN -> {
                startX = currentView.x
                touchStartRawX = event.rawX
                true
            }
            MotionEvent.ACTION_UP -> {
                this@StepperViewAnimator.onSwipeRelease(currentView, stepView)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                this@StepperViewAnimator.onSwipeMove(event, stepView, currentView)
                true
            }
            else -> super.onTouchEvent(event)
        }
    }
}
