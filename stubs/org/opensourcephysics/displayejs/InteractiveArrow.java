/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * only what the generated view uses.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A line with a head, from (x, y) to (x + sizex, y + sizey). */
public class InteractiveArrow extends InteractiveElement {
  private static final double HEAD_PIXELS = 8, HEAD_ANGLE = Math.PI / 6;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x1 = panel.toPixelX(x), y1 = panel.toPixelY(y);
    double x2 = panel.toPixelX(x + sizex), y2 = panel.toPixelY(y + sizey);
    double back = Math.atan2(y1 - y2, x1 - x2);
    g.setStroke(stroke);
    g.setColor(color);
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    for (double side : new double[] {-HEAD_ANGLE, HEAD_ANGLE}) {
      g.draw(new Line2D.Double(x2, y2, x2 + HEAD_PIXELS * Math.cos(back + side), y2 + HEAD_PIXELS * Math.sin(back + side)));
    }
  }
}
