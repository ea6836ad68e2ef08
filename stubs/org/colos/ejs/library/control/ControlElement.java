/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the generated view and the stand-in's elements call.
 */
package org.colos.ejs.library.control;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An element of the view. A property value is a literal, the name of a view variable (bound),
 * %variable% or %target.method()% (bound, read again on every update), or, for the actions, a call.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("pressaction", "dragaction", "action", "_ejs_SecondAction_");

  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The Swing component or drawable that this element shows. */
  public abstract Object getObject();

  /** Gives a property its value: a literal string or the current value of its binding. */
  protected abstract void setValue(String property, Object value);

  /** Places a child element, whose parent property names this element, inside it. */
  protected void addChild(ControlElement child) {
    throw new UnsupportedOperationException("This element holds no others");
  }

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if ("parent".equals(property)) control.getElement(value).addChild(this);
    else {
      if (value.startsWith("%") && value.endsWith("%")) bindings.put(property, value.substring(1, value.length() - 1));
      else if (control.hasVariable(value)) bindings.put(property, value);
      setValue(property, bindings.containsKey(property) ? currentValue(bindings.get(property)) : value);
    }
    return this;
  }

  /** Shows the current values of the bound properties. */
  public void refresh() {
    bindings.forEach((property, binding) -> setValue(property, currentValue(binding)));
  }

  /** The view has been reset. */
  public void reset() {
  }

  /** The window (a drag) changes a property: a bound variable takes the value too. */
  public void setFromWindow(String property, Object value) {
    setValue(property, value);
    String binding = bindings.get(property);
    if (binding != null && !binding.contains("(")) control.variableChanged(binding, value);
  }

  /** Runs the pressaction, dragaction or action, if any, then the second action. */
  public void runAction(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  private Object currentValue(String binding) {
    return binding.contains("(") ? control.invoke(binding) : control.getObject(binding);
  }
}
