/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * only what the generated view uses.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A small ellipse centred at (x, y), filled with color and edged with secondaryColor. */
public class InteractiveParticle extends InteractiveElement {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    drawAt(g, panel, x, y);
  }

  protected void drawAt(Graphics2D g, DrawingPanel2D panel, double centreX, double centreY) {
    double width = pixelWidth(panel), height = pixelHeight(panel);
    Ellipse2D shape = new Ellipse2D.Double(panel.toPixelX(centreX) - width / 2, panel.toPixelY(centreY) - height / 2, width, height);
    g.setStroke(stroke);
    g.setColor(color);
    g.fill(shape);
    g.setColor(secondaryColor);
    g.draw(shape);
  }
}
