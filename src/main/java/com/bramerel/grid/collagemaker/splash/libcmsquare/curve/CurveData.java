/*
 * Holds one channel's curve as a list of control points, together with the channel and a drawing
 * color chosen from it: dark red, green or blue, or white for RGB. A new curve starts as the
 * identity line from (0,0) to (1,1). The copy constructor copies each point, so editing the copy
 * leaves the source alone. isCustomized compares the points against that default.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

//data of single curve
public class CurveData {
    private List<PointF> points = new ArrayList<>();
    private int color;
    private CurveView.CurveChannel channel;

    public CurveData(CurveView.CurveChannel channel) {
        //create default curve
        points.add(new PointF(0f, 0f));
        points.add(new PointF(1f, 1f));

        // channel must not be null, since equals is called on it; any other value leaves color at
        // 0.
        if (channel.equals(CurveView.CurveChannel.Red)) {
            setColor(0xffcc0000);
        } else if (channel.equals(CurveView.CurveChannel.Green)) {
            setColor(0xff00cc00);
        } else if (channel.equals(CurveView.CurveChannel.Blue)) {
            setColor(0xff0000cc);
        } else if (channel.equals(CurveView.CurveChannel.RGB)) {
            setColor(Color.WHITE);
        }

        setChannel(channel);
    }


    public CurveData(CurveData that) {
        //copy curve data

        setColor(that.getColor());
        setChannel(that.getChannel());

        for (PointF point : that.getPoints()) {
            this.points.add(new PointF(point.x, point.y));
        }
    }

    public List<PointF> getPoints() {
        // Returns the live list: editing it changes this curve and what toPointArray returns next.
        return points;
    }

    public PointF[] toPointArray() {
        return points.toArray(new PointF[points.size()]);
    }

    public CurveView.CurveChannel getChannel() {
        return channel;
    }

    public void setChannel(CurveView.CurveChannel channel) {
        this.channel = channel;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isCustomized() {
        // diff control points to determine if user changed curve.
        PointF p1 = new PointF(0f, 0f);
        PointF p2 = new PointF(1f, 1f);

        // For example, (0,0),(0.5,0.6),(1,1) gives true by count; (0,0),(1,0.8) gives true because
        // the endpoint differs; (0,0),(1,1) gives false. PointF.equals compares exact float
        // values.
        if (points.size() > 2 || (!points.get(0).equals(p1) || !points.get(points.size() - 1).equals(p2))) {
            return true;
        }

        return false;
    }
}
