/*
 * Stand-in for the Open Source Physics library used by EJS, which no package registry serves:
 * only what the generated view uses.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An image from the classpath ("./photoelectric/x.gif" is the resource /photoelectric/x.gif),
 * sizex x sizey, anchored at (x, y) and turned by angle (radians, counter-clockwise) about it.
 */
public class InteractiveImage extends InteractiveElement {
  private static final Map<String, Image> IMAGES = new HashMap<>();

  private Image image;

  @Override
  public void set(String property, Object value) {
    if ("image".equals(property) && value != null) image = IMAGES.computeIfAbsent(value.toString(), InteractiveImage::load);
    else super.set(property, value);
  }

  private static Image load(String path) {
    URL resource = InteractiveImage.class.getResource(path.replaceFirst("^\\.?/?", "/"));
    if (resource == null) throw new IllegalArgumentException("No image " + path);
    try {
      return ImageIO.read(resource);
    } catch (IOException exc) {
      throw new UncheckedIOException(exc);
    }
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double width = pixelWidth(panel), height = pixelHeight(panel);
    g.translate(panel.toPixelX(x), panel.toPixelY(y));
    g.rotate(-angle);
    g.drawImage(image, (int) Math.round(-anchorX() * width), (int) Math.round(-anchorY() * height),
        (int) Math.round(width), (int) Math.round(height), null);
  }
}
