/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the generated view uses.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

public class ControlParticleSet extends ControlDrawable {
  public ControlParticleSet() {
    super(new ElementSet());
  }
}
