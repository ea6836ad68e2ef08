/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what Simulation calls on its view.
 */
package org.colos.ejs.library;

/**
 * The view of a simulation: shows the model's variables and hands back what the window changes.
 */
public interface View {
  /** Sends the model's variables to the window and refreshes it. */
  void update();
  /** Restores the initial properties of the view elements. */
  void reset();
  /** Copies the value of the named view variable into the model. */
  void read(String variable);
  /** Keeps the model from overwriting the named view variable until it is read. */
  void blockVariable(String variable);
}
