/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * only what the generated view and ControlAnalyticCurve use.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A polyline through the points (xs[i], ys[i]), in color, stroke wide. */
public class InteractivePoligon extends InteractiveElement {
  private double[] xs = {}, ys = {};

  public void setPoints(double[] xs, double[] ys) {
    this.xs = xs;
    this.ys = ys;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (xs.length == 0) return;
    Path2D.Double line = new Path2D.Double();
    line.moveTo(panel.toPixelX(xs[0]), panel.toPixelY(ys[0]));
    for (int i = 1; i < xs.length; i++) line.lineTo(panel.toPixelX(xs[i]), panel.toPixelY(ys[i]));
    g.setStroke(stroke);
    g.setColor(color);
    g.draw(line);
  }
}
