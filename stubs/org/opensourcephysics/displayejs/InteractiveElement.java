/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * the part common to the drawables that the generated view uses.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawable at (x, y) of sizex x sizey world units, anchored by its element position.
 * Properties arrive as literal strings or as bound values; a null value (not yet computed) is skipped.
 */
public abstract class InteractiveElement {
  private static final double DEFAULT_SIZE = 0.1;

  protected double x, y, sizex = DEFAULT_SIZE, sizey = DEFAULT_SIZE, angle;
  protected boolean visible = true, enabled = true;
  protected Color color = Color.BLUE, secondaryColor = Color.BLACK;
  protected BasicStroke stroke = new BasicStroke(1);
  protected String position = "CENTERED";

  public void set(String property, Object value) {
    if (value == null) return;
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "sizex": sizex = toDouble(value); break;
      case "sizey": sizey = toDouble(value); break;
      case "angle": angle = toDouble(value); break;
      case "visible": visible = toBoolean(value); break;
      case "enabled": enabled = toBoolean(value); break;
      case "color": color = toColor(value); break;
      case "secondaryColor": secondaryColor = toColor(value); break;
      case "stroke": stroke = new BasicStroke((float) toDouble(value)); break;
      case "elementposition": position = value.toString(); break;
      default: // z, sizez, resolution: nothing that this stand-in shows
    }
  }

  public boolean isVisible() {
    return visible;
  }

  /** Whether a mouse press at (px, py) (world units) catches this element. */
  public boolean catchesMouseAt(double px, double py) {
    double left = x - anchorX() * sizex, top = y + anchorY() * sizey;
    return visible && enabled && px >= left && px <= left + sizex && py <= top && py >= top - sizey;
  }

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Pixel width and height of sizex x sizey. */
  protected double pixelWidth(DrawingPanel2D panel) {
    return panel.toPixelX(sizex) - panel.toPixelX(0);
  }

  protected double pixelHeight(DrawingPanel2D panel) {
    return panel.toPixelY(0) - panel.toPixelY(sizey);
  }

  /** Share of the width that lies left of the anchor point. */
  protected double anchorX() {
    return "NORTH_WEST".equals(position) ? 0 : 0.5;
  }

  /** Share of the height that lies above the anchor point. */
  protected double anchorY() {
    return "NORTH_WEST".equals(position) ? 0 : "SOUTH".equals(position) ? 1 : 0.5;
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour, a colour name such as lightGray, or "r,g,b". */
  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if (text.contains(",")) {
      String[] rgb = text.split(",");
      return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    }
    try {
      return (Color) Color.class.getField(text).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Not a colour: " + text, exc);
    }
  }

  /** A size or a location "w,h". */
  public static Dimension toDimension(Object value) {
    String[] pair = value.toString().split(",");
    return new Dimension(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
  }
}
