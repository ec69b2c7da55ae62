// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served by Maven Central):
// a view that draws the lines of its LineData over a left axis and a bottom/top x axis.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set of its LineData as a path with a dot at each point, over a left axis with
 * labels and grid lines and an x axis with labels, clipped from the left while animateX runs.
 * Unlike the library's chart, which is a ViewGroup, this stub is a plain View with no touch
 * handling, so setScaleEnabled changes nothing. The legend and right axis are kept but never
 * drawn, and with no data the chart draws nothing instead of the library's no-data text.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean scaleEnabled = true;
    private float phaseX = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Copies only the text and enabled flag of desc, so its text color is dropped; the library
     * keeps the given Description object itself.
     */
    public void setDescription(Description desc) {
        description.setText(desc == null ? "" : desc.getText());
        description.setEnabled(desc != null && desc.isEnabled());
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data; the chart draws nothing until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        if (yMax == yMin) yMax = yMin + 1f;
        if (xMax == xMin) { xMin -= 1f; xMax += 1f; }

        float labelWidth = axisLeft.isEnabled() ? 24 * density : 4 * density;
        float left = getPaddingLeft() + labelWidth;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? 18 * density : 4 * density);
        if (right <= left || bottom <= top) {
            return;
        }

        // left axis labels and grid
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = bottom - (bottom - top) * i / (count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    linePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setStrokeWidth(density * 0.5f);
                    linePaint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(left, y, right, y, linePaint);
                }
                canvas.drawText(axisLeft.getFormattedLabel(value), left - 4 * density, y + 4 * density, textPaint);
            }
        }
        // x axis labels
        if (xAxis.isEnabled()) {
            int count = xAxis.isForceLabelsEnabled() ? xAxis.getLabelCount() : (int) Math.min(xAxis.getLabelCount(), xMax - xMin + 1);
            count = Math.max(2, count);
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + 14 * density : top;
            for (int i = 0; i < count; i++) {
                float value = xMin + (xMax - xMin) * i / (count - 1);
                float x = left + (right - left) * i / (count - 1);
                canvas.drawText(xAxis.getFormattedLabel(value), x, labelY, textPaint);
            }
        }

        float clipRight = left + (right - left) * phaseX;
        canvas.save();
        canvas.clipRect(0, 0, clipRight, getHeight());
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
                float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            textPaint.setColor(set.getColor());
            for (Entry e : entries) {
                float x = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
                float y = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
                canvas.drawCircle(x, y, set.getCircleRadius() * density, linePaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(e.getY()), x, y - 6 * density, textPaint);
                }
            }
        }
        canvas.restore();

        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - 4 * density, textPaint);
        }
    }
}
