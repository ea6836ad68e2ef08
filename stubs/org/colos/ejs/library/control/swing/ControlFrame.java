/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the generated view uses.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A window. With waitForReset true it shows only once the view is reset, when it has its size.
 * With exit true, closing it runs its onExit call and then ends the program.
 */
public class ControlFrame extends ControlSwingElement {
  private boolean waitForReset, visible, exit;
  private String onExit;

  public ControlFrame() {
    super(new JFrame());
    JFrame frame = (JFrame) component;
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (onExit != null) control.invoke(onExit);
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    JFrame frame = (JFrame) component;
    switch (property) {
      case "waitForReset": waitForReset = InteractiveElement.toBoolean(value); break;
      case "visible": visible = InteractiveElement.toBoolean(value); if (!waitForReset) frame.setVisible(visible); break;
      case "title": frame.setTitle(value.toString()); break;
      case "exit": exit = InteractiveElement.toBoolean(value); break;
      case "onExit": onExit = value.toString(); break;
      case "size": frame.setSize(InteractiveElement.toDimension(value)); break;
      case "location": Dimension location = InteractiveElement.toDimension(value); frame.setLocation(location.width, location.height); break;
      default: super.setValue(property, value);
    }
  }

  @Override
  public void reset() {
    waitForReset = false;
    component.setVisible(visible);
  }
}
