/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the generated view uses.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel. A mouse press catches the topmost visible and enabled element under it and runs
 * its pressaction, a drag moves it (and its bound x and y) and runs its dragaction, the release runs
 * its action. A press and release that catch no element run the panel's own actions.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  private final List<ControlElement> children = new ArrayList<>();
  private ControlElement grabbed;

  public ControlDrawingPanel() {
    super(new DrawingPanel2D());
    DrawingPanel2D panel = (DrawingPanel2D) component;
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        double x = panel.toWorldX(event.getX()), y = panel.toWorldY(event.getY());
        grabbed = ControlDrawingPanel.this;
        for (int i = children.size() - 1; i >= 0; i--) {
          if (((InteractiveElement) children.get(i).getObject()).catchesMouseAt(x, y)) {
            grabbed = children.get(i);
            break;
          }
        }
        grabbed.runAction("pressaction");
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed == null || grabbed == ControlDrawingPanel.this) return;
        grabbed.setFromWindow("x", panel.toWorldX(event.getX()));
        grabbed.setFromWindow("y", panel.toWorldY(event.getY()));
        grabbed.runAction("dragaction");
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        if (grabbed != null) grabbed.runAction("action");
        grabbed = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  @Override
  protected void setValue(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) component;
    switch (property) {
      case "minimumX": panel.minimumX = InteractiveElement.toDouble(value); break;
      case "maximumX": panel.maximumX = InteractiveElement.toDouble(value); break;
      case "minimumY": panel.minimumY = InteractiveElement.toDouble(value); break;
      case "maximumY": panel.maximumY = InteractiveElement.toDouble(value); break;
      default: super.setValue(property, value);
    }
  }

  @Override
  protected void addChild(ControlElement child) {
    children.add(child);
    ((DrawingPanel2D) component).addDrawable((InteractiveElement) child.getObject());
  }

  @Override
  public void refresh() {
    super.refresh();
    component.repaint();
  }
}
