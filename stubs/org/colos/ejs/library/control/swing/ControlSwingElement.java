/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * the part common to the window's frames and panels.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/** A Swing container of the view, placed in its parent at its position of a border layout. */
public abstract class ControlSwingElement extends ControlElement {
  protected final Container component;
  private String position = BorderLayout.CENTER;

  protected ControlSwingElement(Container component) {
    this.component = component;
  }

  @Override
  public Object getObject() {
    return component;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "size": component.setPreferredSize(InteractiveElement.toDimension(value)); component.revalidate(); break;
      case "background": component.setBackground(InteractiveElement.toColor(value)); break;
      case "layout": component.setLayout(new BorderLayout()); break; // the view asks only for "border"
      case "position": position = value.toString().substring(0, 1).toUpperCase() + value.toString().substring(1); break;
      default: // waitForReset, autoscale: nothing that this stand-in shows
    }
  }

  @Override
  protected void addChild(ControlElement child) {
    component.add((Component) child.getObject(), ((ControlSwingElement) child).position);
    component.revalidate();
  }
}
