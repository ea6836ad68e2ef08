/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * the part common to the drawable elements of the generated view.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/** An element drawn in a drawing panel: its properties go to its drawable. */
public abstract class ControlDrawable extends ControlElement {
  private final InteractiveElement drawable;

  protected ControlDrawable(InteractiveElement drawable) {
    this.drawable = drawable;
  }

  @Override
  public Object getObject() {
    return drawable;
  }

  @Override
  protected void setValue(String property, Object value) {
    drawable.set(property, value);
  }
}
