/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * only what the generated view uses.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A set of elementnumber particles at (x[i], y[i]), all alike. */
public class ElementSet extends InteractiveParticle {
  private int elementnumber;
  private double[] xs = {}, ys = {};

  @Override
  public void set(String property, Object value) {
    switch (property) {
      case "elementnumber": elementnumber = (int) toDouble(value); break;
      case "x": xs = (double[]) value; break;
      case "y": ys = (double[]) value; break;
      default: super.set(property, value);
    }
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (int i = 0; i < elementnumber; i++) drawAt(g, panel, xs[i], ys[i]);
  }
}
