/*
 * Draws an animated bar chart of integer values, with x labels under equal-width slots, a left
 * y-axis carrying evenly spaced tick labels and horizontal grid lines. setData stores the new
 * values, derives the scale maximum and tick labels, and, when animating, records the bars'
 * current on-screen heights as the start of a 500 ms transition. onDraw computes margins from font
 * metrics that onLayout refreshes. It then draws grid and ticks, bars, x labels and axes in that
 * order. drawAxes keeps requesting frames until the animation stops running, then clears it.
 */
package com.telmerio.vls.app.statistics

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.telmerio.vls.ljubljana.R

class StatisticsGraphView : View {
  /**
   * Start state of a transition: the y label column width and bar values at the start, a start
   * time in nanoseconds and a duration in milliseconds.
   */
  private class GraphAnimation(
    val maxYLabelWidth: Float, val values: List<Float>, private val startTime: Long,
    private val duration: Long
  ) {
    fun getProgress(time: Long, interpolator: TimeInterpolator): Float {
      // Converts nanoseconds to whole milliseconds so the value compares with duration; e.g.
      // 250,000,000 ns elapsed gives 250, halfway through the 500 ms used by setData.
      val t = (time - startTime) / 1000000
      return when {
        t < 0 -> 0f
        t > duration -> 1f
        else -> interpolator.getInterpolation(t / duration.toFloat())
      }
    }

    fun isRunning(time: Long): Boolean {
      val t = (time - startTime) / 1000000
      // Whole milliseconds 0 through duration - 1 count as running, so at t equal to duration the
      // animation ends while getProgress already returns the end value.
      return 0 <= t && t <= duration - 1
    }

  }

  /**
   * Target state: maxValue is the scale top (the largest value, at least 0), values are in key
   * order, and maxYLabelWidth is the measured width of maxValue's text.
   */
  private class GraphData(
    val maxYLabelWidth: Float,
    val maxValue: Int,
    val values: List<Int>
  ) {
    constructor(): this(0f, 0, emptyList())
  }

  private val axisPaint: Paint
  private val barPaint: Paint
  private val gridPaint: Paint
  private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val labelFontMetrics = Paint.FontMetrics()
  private val valueFontMetrics = Paint.FontMetrics()
  private val tickLength: Float
  private val labelMargin: Float
  private val textPadding: Float
  private var xLabels: List<String> = emptyList()
  private var yTickLabels: List<String> = emptyList()
  private var data = GraphData()
  private var animation: GraphAnimation? = null

  private val interpolator = AccelerateDecelerateInterpolator()

  constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
  ) : super(context, attrs, defStyle) {
    axisPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    axisPaint.strokeCap = Paint.Cap.ROUND
    axisPaint.strokeJoin = Paint.Join.ROUND
    barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    barPaint.strokeCap = Paint.Cap.ROUND
    gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    gridPaint.strokeCap = Paint.Cap.ROUND
    val density = context.resources.displayMetrics.density
    // Colors and sizes come from the statisticsGraphView styleable by index. Default sizes are
    // multiplied by density, so unset sizes keep their physical size on every screen.
    val a = context.obtainStyledAttributes(attrs, R.styleable.statisticsGraphView, defStyle, 0)
    axisPaint.color = a.getColor(0, Color.BLACK)
    axisPaint.strokeWidth = a.getDimension(2, 3 * density)
    tickLength = a.getDimension(1, 4 * density)
    barPaint.color = a.getColor(3, Color.CYAN)
    barPaint.strokeWidth = a.getDimension(4, 40 * density)
    gridPaint.color = a.getColor(5, Color.GRAY)
    gridPaint.strokeWidth = a.getDimension(6, 1 * density)
    labelPaint.color = a.getColor(8, Color.GRAY)
    labelPaint.textSize = a.getDimension(9, 16 * density)
    labelMargin = a.getDimension(7, 4 * density)
    valuePaint.color = a.getColor(11, Color.BLACK)
    valuePaint.textSize = a.getDimension(12, 20 * density)
    textPadding = a.getDimension(10, 4 * density)
    a.recycle()
    // The layout editor gets sample data, applied without animation.
    if (isInEditMode) {
      setData(mapOf("" to 25, "" to 3, "" to -1, "" to 100, "" to 1, "" to 0, "" to 75), false)
    }
  }

  private fun drawAxes(
    canvas: Canvas,
    animation: GraphAnimation?,
    left: Float,
    right: Float,
    top: Float,
    bottom: Float,
    time: Long
  ) {
    // Two segments: the y-axis down the left edge and the x-axis along the bottom.
    canvas.drawLines(
      floatArrayOf(left, top, left, bottom, left, bottom, right, bottom),
      axisPaint
    )
    // Each frame of an animation posts another. Once isRunning turns false, the animation is
    // dropped, but one more frame is still requested, so the next draw shows the final values.
    if (animation != null) {
      if (!animation.isRunning(time)) {
        this.animation = null
      }
      postInvalidateOnAnimation()
    }
  }

  private fun drawXLabels(
    canvas: Canvas,
    left: Float,
    right: Float,
    bottom: Float,
    xLabelCount: Int,
    bottomPadding: Float
  ) {
    if (xLabelCount > 0) {
      // Each label is centered in its own slot of equal width.
      val barWidth = (right - left) / xLabelCount
      for ((index, label) in xLabels.withIndex()) {
        // The baseline is placed so the text's descent ends at bottom + bottomPadding, the lower
        // edge of the bottom margin.
        canvas.drawText(
          label, index * barWidth + left + barWidth / 2.0f - labelPaint.measureText(label) / 2.0f,
          bottom + bottomPadding - labelFontMetrics.descent, labelPaint
        )
      }
    }
  }

  private fun drawBars(
    canvas: Canvas, left: Float, right: Float,
    bottom: Float, top: Float, halfStrokeWidth: Float, time: Long
  ) {
    val yLabelCount = data.values.size
    if (yLabelCount > 0) {
      val barWidth = (right - left) / yLabelCount
      val maxY = data.maxValue
      // Each bar is a thick line, so the stroke width is the bar's thickness, and the round caps
      // add barRadius beyond each endpoint.
      val barLength = barPaint.strokeWidth
      val barRadius = barLength / 2.0f
      // Offset from a bar's top to its label baseline, which leaves the label's descent
      // textPadding above the bar.
      val valueBase = -halfStrokeWidth - valueFontMetrics.descent - textPadding
      val animation = animation
      val interpolator = interpolator

      // Start values are walked in step with the targets. If the start list is shorter, the
      // missing values count as 0, so new bars grow from the axis.
      val animatedIterator = animation?.values?.iterator()
      val animationProgress = animation?.getProgress(time, interpolator) ?: 0f

      for ((index, target) in data.values.withIndex()) {
        // Blend from the previous values towards the targets while an animation runs
        val value = if (animatedIterator != null) {
          val now = target.toFloat()
          if (animationProgress < 1f) {
            val prev = if (animatedIterator.hasNext()) animatedIterator.next() else 0f
            if (animationProgress < 0) {
              prev
            } else {
              now * animationProgress + prev * (1 - animationProgress)
            }
          } else {
            now
          }
        } else {
          target.toFloat()
        }
        val x = left + index * barWidth + barWidth / 2.0f
        var y: Float
        // A zero or negative value draws no bar; its label sits just above the axis.
        if (value <= 0) {
          y = bottom
        } else {
          y = valueToY(maxY, value, bottom, top)
          // Both endpoints are inset by the cap radius. The lower cap then ends at the axis line's
          // top edge, and the upper cap ends at y - halfStrokeWidth.
          val rectTop = bottom - halfStrokeWidth - barRadius
          val rectBottom = y - halfStrokeWidth + barRadius
          // The endpoints cross when the bar height bottom - y is at most barLength. The bar then
          // shrinks to a round dot at the base, and y is lifted by barLength so the label clears
          // the dot.
          if (rectTop - rectBottom <= 0) {
            y = bottom - barLength
            canvas.drawPoint(x, rectTop, barPaint)
          } else {
            canvas.drawLine(x, rectTop, x, rectBottom, barPaint)
          }
        }
        // The label always shows the integer target, not the animated value.
        val valueLabel = target.toString()
        canvas.drawText(
          valueLabel, x - valuePaint.measureText(valueLabel) / 2.0f, y + valueBase, valuePaint)
      }
    }
  }

  /**
   * Returns the start values for a new animation: the bars as currently drawn, mid-animation if
   * one is running. They are rescaled from oldMax to newMax so each bar starts at the same pixel
   * height.
   */
  private fun computeValues(
    animation: GraphAnimation?,
    values: List<Int>,
    oldMax: Int,
    time: Long,
    newMax: Int
  ): List<Float> {
    return if (animation != null) {
      if (oldMax != 0) {
        val interpolator = interpolator
        val iterator = animation.values.iterator()
        val progress = animation.getProgress(time, interpolator)
        values.map { now ->
          var value = now.toFloat()
          if (progress < 1f) {
            val prev = if (iterator.hasNext()) iterator.next() else 0f
            value = if (progress < 0f) {
              prev
            } else {
              value * progress + prev * (1 - progress)
            }
          }
          // Example: value 50 with oldMax 100 and newMax 200 becomes 100, which is still half the
          // height.
          value * newMax / oldMax
        }
      } else {
        val interpolator = interpolator
        val animatedIterator = animation.values.iterator()
        val animationProgress = animation.getProgress(time, interpolator)
        values.map { target ->
          var value = target.toFloat()
          if (animationProgress < 1f) {
            val animatedValue = if (animatedIterator.hasNext()) {
              animatedIterator.next()
            } else {
              0f
            }
            value = if (animationProgress < 0f) {
              animatedValue
            } else {
              value * animationProgress + animatedValue * (1 - animationProgress)
            }
          }
          value
        }
      }
    } else {
      // With no animation running, the old targets are the current on-screen values.
      if (oldMax == 0) {
        values.map { it.toFloat() }
      } else {
        values.map { it.toFloat() * newMax / oldMax }
      }
    }
  }

  private fun valueToY(yLabelCount: Int, value: Float, bottom: Float, top: Float): Float {
    // Linear mapping that puts a value equal to yLabelCount at top; e.g. bottom 500, top 100,
    // yLabelCount 100 and value 25 give 400.
    return if (yLabelCount <= 0 || value <= 0) bottom else bottom - (bottom - top) * value / yLabelCount
  }

  private fun getTime(): Long {
    // A monotonic nanosecond clock, the same unit as the animation start time.
    return System.nanoTime()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val labels = yTickLabels
    val yLabelCount = labels.size
    val xLabelCount = xLabels.size
    val data = data
    val animation = animation
    val time = getTime()
    val strokeWidth = axisPaint.strokeWidth
    val halfStrokeWidth = strokeWidth / 2.0f
    val tickLength = tickLength.coerceAtLeast(0.0f)
    // The y label column width blends from the old maximum's width to the new one.
    val maxYLabelWidth = when {
      animation == null -> data.maxYLabelWidth
      else -> {
        val progress = animation.getProgress(time, interpolator)
        when {
          progress >= 1f -> data.maxYLabelWidth
          progress < 0f -> {
            animation.maxYLabelWidth
          }
          else -> {
            val now = data.maxYLabelWidth
            val prev = animation.maxYLabelWidth
            now * progress + prev * (1 - progress)
          }
        }
      }
    }

    // Room for the label column, the gap, and either the full stroke plus tick or half the stroke,
    // so the axis line lies inside the view.
    val marginLeft = when {
      yLabelCount > 0 ->
        labelMargin + maxYLabelWidth + when {
          tickLength > 0 -> strokeWidth + tickLength
          else -> halfStrokeWidth
        }
      else -> halfStrokeWidth
    }
    // Fits one line of x label text, the gap and half the axis stroke.
    val marginBottom = when {
      xLabelCount > 0 -> labelFontMetrics.run { descent - ascent + labelMargin + halfStrokeWidth }
      else -> halfStrokeWidth
    }

    val left = paddingLeft + marginLeft
    val top = paddingTop + halfStrokeWidth
    val right = width - halfStrokeWidth - paddingRight
    val bottom = height - marginBottom - paddingBottom
    // Leaves one value label height below top so the tallest bar's label fits. drawBars uses this
    // as the height of maxValue.
    val valueBottom = top + (valueFontMetrics.descent - valueFontMetrics.ascent + textPadding)

    if (yLabelCount > 0) {
      // Tick i sits at (i + 1)/count of the height, so the last tick lines up with the maxValue
      // bar top; e.g. ticks 3, 6, 9, 12 put 12 at valueBottom.
      val yGridSpace = (bottom - valueBottom) / yLabelCount
      for ((index, label) in labels.withIndex()) {
        val y = bottom - (index + 1) * yGridSpace
        // Right-aligned within a column that starts at the left padding. The baseline shift
        // roughly centers the text on its grid line.
        canvas.drawText(
          label,
          left - marginLeft + maxYLabelWidth - labelPaint.measureText(label),
          y + -labelFontMetrics.ascent / 2.0f - labelFontMetrics.descent, labelPaint
        )
        canvas.drawLine(left - halfStrokeWidth - tickLength, y, left - halfStrokeWidth, y, axisPaint)
        canvas.drawLine(left + halfStrokeWidth, y, right, y, gridPaint)
      }
    }

    // Grid lines lie under the bars; the axes are drawn last, on top.
    drawBars(canvas, left, right, bottom, valueBottom, halfStrokeWidth, time)
    drawXLabels(canvas, left, right, bottom, xLabelCount, marginBottom)
    drawAxes(canvas, animation, left, right, top, bottom, time)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // The font metrics used by onDraw, drawBars and drawXLabels are refreshed only here.
    labelPaint.getFontMetrics(labelFontMetrics)
    valuePaint.getFontMetrics(valueFontMetrics)
  }

  fun setData(data: Map<String, Int>, animation: Boolean = true) {
    val yTickList = data.values.toList()
    // The scale maximum is the largest value, clamped at 0; an empty map gives 0.
    val yLabelCount = yTickList.maxOrNull()?.coerceAtLeast(0) ?: 0
    if (animation && yTickList.isNotEmpty()) {
      val oldData = this.data
      val oldValues = oldData.values
      val currentAnimation = this.animation
      val oldMax = oldData.maxValue
      val time = getTime()
      // Starts from what is on screen now, even partway through an earlier animation.
      val values = computeValues(currentAnimation, oldValues, oldMax, time, yLabelCount)
      val oldMaxYLabelWidth = labelPaint.measureText(oldMax.toString())
      this.animation = GraphAnimation(oldMaxYLabelWidth, values, time, 500)
    } else {
      this.animation = null
    }
    val maxYLabelWidth = labelPaint.measureText(yLabelCount.toString())
    this.data = GraphData(maxYLabelWidth, yLabelCount, yTickList)
    // Keys and values come from the same map, so labels line up with the bars.
    xLabels = data.keys.toList()

    // Chooses how many ticks to show. Below 5, every integer gets one (max 3 gives 1, 2, 3). From
    // 5 to 20, the largest of 5, 4, 3, 2 that divides the maximum is used (12 gives 4, 14 gives 2,
    // 17 gives 1). Above 20, the count is 4.
    val yAxisInterval: Int = when {
      yLabelCount < 5 -> yLabelCount
      yLabelCount <= 20 -> when {
          yLabelCount % 5 == 0 -> 5
          yLabelCount % 4 == 0 -> 4
          yLabelCount % 3 == 0 -> 3
          yLabelCount % 2 == 0 -> 2
          else -> 1
      }
      else -> 4
    }
    // Integer division can truncate the ticks above 20; e.g. max 30 gives 7, 15, 22, 30.
    yTickLabels = when (yAxisInterval) {
      5 -> listOf((yLabelCount / 5).toString(), (yLabelCount * 2 / 5).toString(), (yLabelCount * 3 / 5).toString(), (yLabelCount * 4 / 5).toString(), yLabelCount.toString())
      4 -> listOf((yLabelCount / 4).toString(), (yLabelCount / 2).toString(), (yLabelCount * 3 / 4).toString(), yLabelCount.toString())
      3 -> listOf((yLabelCount / 3).toString(), (yLabelCount * 2 / 3).toString(), yLabelCount.toString())
      2 -> listOf((yLabelCount / 2).toString(), yLabelCount.toString())
      1 -> listOf(yLabelCount.toString())
      else -> emptyList()
    }
    // The new layout pass runs onLayout, which refreshes the font metrics.
    requestLayout()
  }

  companion object
}
