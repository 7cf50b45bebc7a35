/*
 * Draws the owning ChartActivity's dataItems as a bar, line or pie chart, choosing the form from
 * selectedChartType (0, 1 or 2) on each draw; any other type, or an empty list, draws nothing. Bar
 * and line charts scale every value against the largest one and label five grid lines, while the
 * pie scales against the total. One Paint is reused for all lines, fills and text, so each step
 * sets the color, size, alignment and style it relies on.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Custom View that draws the chart using Canvas.
 *
 * Chart types: 0 = bar, 1 = line, 2 = pie.
 */
public final class ChartView extends View {

    /**
     * The view holds no copy of the data, so a change to dataItems shows only on the next draw.
     */
    public final ChartActivity activity;
    /**
     * Anti-aliasing smooths the rounded bars, circles and arcs drawn with this shared Paint.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(ChartActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartActivity act = this.activity;
        // This early return also protects the line chart, which reads xs[0] and ys[0] without a
        // check.
        if (act.dataItems.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int padding = act.dpToPx(16);
        if (act.selectedChartType == 0) {
            int top;
            int bottom;
            int left;
            int right;
            // maxVal starts at 0, so values that are all zero or negative fall back to 1 and no
            // bar height divides by zero.
            double maxVal = 0.0d;
            for (ChartEntry e : act.dataItems) {
                maxVal = Math.max(maxVal, e.value);
            }
            if (maxVal == 0.0d) {
                maxVal = 1.0d;
            }
            // The extra 30 on the left leaves room for the axis numbers drawn at x = padding, and
            // the 24 at the bottom for the labels under the bars.
            left = padding + act.dpToPx(30);
            right = w - padding;
            top = padding;
            bottom = (h - padding) - act.dpToPx(24);
            int chartW = right - left;
            int chartH = bottom - top;
            this.paint.setColor(Color.parseColor("#E0E0E0"));
            this.paint.setStrokeWidth(2.0f);
            canvas.drawLine(left, bottom, right, bottom, this.paint);
            canvas.drawLine(left, top, left, bottom, this.paint);
            this.paint.setTextSize(act.dpToPx(10));
            this.paint.setColor(Color.parseColor("#999999"));
            for (int i = 0; i <= 4; i++) {
                float y = bottom - ((chartH * i) / 4.0f);
                this.paint.setColor(Color.parseColor("#F0F0F0"));
                this.paint.setStrokeWidth(1.0f);
                canvas.drawLine(left, y, right, y, this.paint);
                this.paint.setColor(Color.parseColor("#999999"));
                // Each grid label is i quarters of maxVal cut to int: with maxVal 10 they read 0,
                // 2, 5, 7 and 10.
                canvas.drawText(String.valueOf((int) (((i * maxVal) / 4.0d))), padding, y + act.dpToPx(4), this.paint);
            }
            int barCount = act.dataItems.size();
            // Bars share the width left after n + 1 gaps of dpToPx(8), capped at dpToPx(48). At a
            // scale of 1 with chartW 300 and 3 bars, (300 - 32) / 3 is about 89, so barW is 48.
            float totalSpacing = chartW - (((barCount + 1) * act.dpToPx(8)));
            float maxBarW = act.dpToPx(48);
            float barW = Math.min(totalSpacing / barCount, maxBarW);
            // The bars and their n - 1 gaps are centered: 3 * 48 + 2 * 8 = 160, so startX is left
            // + (300 - 160) / 2, which is left + 70.
            float startX = left + ((chartW - ((((barW * barCount) + (((barCount - 1) * act.dpToPx(8))))))) / 2.0f);
            for (int i = 0; i < barCount; i++) {
                ChartEntry entry = act.dataItems.get(i);
                // The height is the value's share of maxVal, so the largest value reaches top.
                float barH = (float) ((entry.value / maxVal) * chartH);
                float x = (i * (barW + act.dpToPx(8))) + startX;
                float barTop = bottom - barH;
                this.paint.setColor(ChartActivity.PALETTE[i % ChartActivity.PALETTE.length]);
                canvas.drawRoundRect(new RectF(x, barTop, x + barW, bottom), act.dpToPx(4), act.dpToPx(4), this.paint);
                this.paint.setColor(Color.parseColor("#666666"));
                this.paint.setTextSize(act.dpToPx(10));
                this.paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(entry.label, x + (barW / 2.0f), bottom + act.dpToPx(16), this.paint);
                this.paint.setTextAlign(Paint.Align.LEFT);
                this.paint.setColor(ChartActivity.PALETTE[i % ChartActivity.PALETTE.length]);
                this.paint.setTextSize(act.dpToPx(9));
                this.paint.setTextAlign(Paint.Align.CENTER);
                // The value sits 4 above the bar in the bar's color and is cut to int, so 12.9
                // shows as 12.
                canvas.drawText(String.valueOf((int) entry.value), x + (barW / 2.0f), barTop - act.dpToPx(4), this.paint);
                this.paint.setTextAlign(Paint.Align.LEFT);
            }
        } else if (act.selectedChartType == 1) {
            double maxVal = 0.0d;
            for (ChartEntry e : act.dataItems) {
                maxVal = Math.max(maxVal, e.value);
            }
            if (maxVal == 0.0d) {
                maxVal = 1.0d;
            }
            int left = padding + act.dpToPx(30);
            int right = w - padding;
            // The top sits 8 lower than in the bar chart, which keeps the marker on the highest
            // point inside the view.
            int top = padding + act.dpToPx(8);
            int bottom = (h - padding) - act.dpToPx(24);
            int chartW = right - left;
            int chartH = bottom - top;
            this.paint.setColor(Color.parseColor("#E0E0E0"));
            this.paint.setStrokeWidth(2.0f);
            canvas.drawLine(left, bottom, right, bottom, this.paint);
            canvas.drawLine(left, top, left, bottom, this.paint);
            this.paint.setTextSize(act.dpToPx(10));
            for (int i = 0; i <= 4; i++) {
                float y = bottom - ((chartH * i) / 4.0f);
                this.paint.setColor(Color.parseColor("#F0F0F0"));
                this.paint.setStrokeWidth(1.0f);
                canvas.drawLine(left, y, right, y, this.paint);
                this.paint.setColor(Color.parseColor("#999999"));
                canvas.drawText(String.valueOf((int) (((i * maxVal) / 4.0d))), padding, y + act.dpToPx(4), this.paint);
            }
            float[] xs = new float[act.dataItems.size()];
            float[] ys = new float[act.dataItems.size()];
            // n points are spread over chartW with n - 1 gaps. With 5 points over 300px the gap is
            // 75. A single point sits at left.
            float pointGap = (float) chartW / (act.dataItems.size() > 1 ? act.dataItems.size() - 1 : 1);
            for (int i = 0; i < act.dataItems.size(); i++) {
                ChartEntry entry = act.dataItems.get(i);
                xs[i] = left + (i * pointGap);
                ys[i] = bottom - ((float) ((entry.value / maxVal) * chartH));
            }
            // The area is filled first, from the baseline under the first point through every
            // point and back down under the last, so the line and markers paint over it.
            this.paint.setColor(Color.parseColor("#1A2E7D32"));
            Path fillPath = new Path();
            fillPath.moveTo(xs[0], bottom);
            for (int i = 0; i < xs.length; i++) {
                fillPath.lineTo(xs[i], ys[i]);
            }
            fillPath.lineTo(xs[xs.length - 1], bottom);
            fillPath.close();
            canvas.drawPath(fillPath, this.paint);
            this.paint.setColor(ChartActivity.PALETTE[0]);
            this.paint.setStrokeWidth(act.dpToPx(2));
            // STROKE is used only for the polyline and reset to FILL right after, because the
            // markers, text and later bar or pie draws need filled shapes.
            this.paint.setStyle(Paint.Style.STROKE);
            Path linePath = new Path();
            linePath.moveTo(xs[0], ys[0]);
            for (int i = 1; i < xs.length; i++) {
                linePath.lineTo(xs[i], ys[i]);
            }
            canvas.drawPath(linePath, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                ChartEntry entry = act.dataItems.get(i);
                // A 5dp white disc under a 4dp colored one leaves a 1dp ring.
                this.paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], act.dpToPx(5), this.paint);
                this.paint.setColor(ChartActivity.PALETTE[0]);
                canvas.drawCircle(xs[i], ys[i], act.dpToPx(4), this.paint);
                this.paint.setColor(Color.parseColor("#666666"));
                this.paint.setTextSize(act.dpToPx(10));
                this.paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(entry.label, xs[i], bottom + act.dpToPx(16), this.paint);
                this.paint.setTextAlign(Paint.Align.LEFT);
            }
        } else if (act.selectedChartType == 2) {
            double total = 0.0d;
            for (ChartEntry e : act.dataItems) {
                total += e.value;
            }
            // A zero total would divide every sweep by zero, so the pie and its legend are
            // skipped.
            if (total != 0.0d) {
                int cx = w / 2;
                int cy = (h / 2) - act.dpToPx(8);
                // The pie radius keeps padding on the narrower side and another 24 for the legend
                // drawn below it.
                int radius = (Math.min(w, h) / 2) - padding;
                int legendH = act.dpToPx(24);
                int pieRadius = radius - legendH;
                RectF arcRect = new RectF(cx - pieRadius, cy - pieRadius, cx + pieRadius, cy + pieRadius);
                // Canvas angles run clockwise from 3 o'clock, so -90 starts the first slice at 12
                // o'clock. Values 1, 1 and 2 sweep 90, 90 and 180 degrees and are labeled 25%, 25%
                // and 50%.
                float currentAngle = -90.0f;
                for (int i = 0; i < act.dataItems.size(); i++) {
                    ChartEntry entry = act.dataItems.get(i);
                    float sweepAngle = (float) ((entry.value / total) * 360.0d);
                    this.paint.setColor(ChartActivity.PALETTE[i % ChartActivity.PALETTE.length]);
                    canvas.drawArc(arcRect, currentAngle, sweepAngle, true, this.paint);
                    float midAngle = (float) Math.toRadians(currentAngle + (sweepAngle / 2.0f));
                    // Percent labels sit at 65% of the radius along each slice's middle angle, and
                    // the 4 added to labelY drops the baseline to roughly center the text.
                    float labelRadius = pieRadius * 0.65f;
                    float labelX = cx + ((float) (Math.cos(midAngle) * labelRadius));
                    float labelY = cy + ((float) (Math.sin(midAngle) * labelRadius));
                    this.paint.setColor(Color.WHITE);
                    this.paint.setTextSize(act.dpToPx(10));
                    this.paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.format("%.0f%%", (entry.value / total) * 100.0d), labelX, labelY + act.dpToPx(4), this.paint);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    currentAngle += sweepAngle;
                }
                this.paint.setTextSize(act.dpToPx(11));
                float legendY = cy + pieRadius + act.dpToPx(20);
                float legendX = padding;
                for (int i = 0; i < act.dataItems.size(); i++) {
                    // Each legend item takes a 60-wide slot and wraps to a row 18 lower when its
                    // slot would pass w - padding. With w 360 and padding 16, items start at x 16,
                    // 76, 136, 196 and 256, and the sixth wraps because 316 + 60 > 344.
                    if (legendX + act.dpToPx(60) > w - padding) {
                        legendY += act.dpToPx(18);
                        legendX = padding;
                    }
                    this.paint.setColor(ChartActivity.PALETTE[i % ChartActivity.PALETTE.length]);
                    canvas.drawRect(legendX, legendY - act.dpToPx(8), legendX + act.dpToPx(10), legendY, this.paint);
                    this.paint.setColor(Color.parseColor("#333333"));
                    canvas.drawText(act.dataItems.get(i).label, legendX + act.dpToPx(14), legendY, this.paint);
                    legendX += act.dpToPx(60);
                }
            }
        }
    }
}
