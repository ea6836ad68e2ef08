/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * the value of a view variable, as EjsControl.getValue hands it out.
 */
package org.colos.ejs.library.control;

public class Value {
  private final Object object;

  public Value(Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
}
