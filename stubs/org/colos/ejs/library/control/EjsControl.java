/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the generated view calls, and what its elements call back.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.View;

/**
 * Holds the view variables and the view elements, binds element properties to variables, and
 * runs the actions and listeners named in the properties on the registered targets.
 */
public class EjsControl {
  /** target.method(), method() or method("argument") */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");

  private final Object defaultTarget;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  public EjsControl(Object defaultTarget, String name, Frame owner) {
    this.defaultTarget = defaultTarget;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void initialize() {
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void setUserCodebase(URL codebase) {
  }

  public void addElementsMenuEntries() {
  }

  /** While false, what the window changes fires no listener. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  /** Sends the model's variables to the view variables; the generated view fills it in. */
  public void propagateValues() {
  }

  /** Brings the view variables up to date and shows them in every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void setValue(String name, Object value) {
    variables.put(name, value);
  }

  public boolean hasVariable(String name) {
    return variables.containsKey(name);
  }

  public Object getObject(String name) {
    return variables.get(name);
  }

  public Value getValue(String name) {
    return new Value(variables.get(name));
  }

  public int getInt(String name) {
    return ((Number) variables.get(name)).intValue();
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public String getString(String name) {
    return (String) variables.get(name);
  }

  public boolean getBoolean(String name) {
    return (Boolean) variables.get(name);
  }

  /** The call runs, e.g. apply("x"), when the window changes the variable. */
  public void addListener(String variable, String call) {
    listeners.put(variable, call);
  }

  /** The window changed a variable (a drag): the model is told through its listener. */
  public void variableChanged(String name, Object value) {
    variables.put(name, value);
    String listener = listeners.get(name);
    if (!updateSimulation || listener == null) return;
    if (this instanceof View) ((View) this).blockVariable(name);
    invoke(listener);
  }

  /** Runs a call such as _model.method(), method() or method("argument") on its target. */
  public Object invoke(String call) {
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a method call: " + call);
    Object target = matcher.group(1) == null ? defaultTarget : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
      return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(call + " failed", exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }
}
