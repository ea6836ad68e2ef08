/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * only what the EJS stand-in and the generated view call.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A panel that maps [minimumX, maximumX] x [minimumY, maximumY] onto its size, y up, and paints
 * its background, then its elements in the order they were added.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private final List<InteractiveElement> elements = new ArrayList<>();

  public void addDrawable(InteractiveElement element) {
    elements.add(element);
  }

  public double toPixelX(double x) {
    return (x - minimumX) / (maximumX - minimumX) * getWidth();
  }

  public double toPixelY(double y) {
    return (maximumY - y) / (maximumY - minimumY) * getHeight();
  }

  public double toWorldX(int pixelX) {
    return minimumX + pixelX * (maximumX - minimumX) / getWidth();
  }

  public double toWorldY(int pixelY) {
    return maximumY - pixelY * (maximumY - minimumY) / getHeight();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (InteractiveElement element : elements) {
      if (element.isVisible()) element.draw((Graphics2D) g.create(), this);
    }
  }
}
