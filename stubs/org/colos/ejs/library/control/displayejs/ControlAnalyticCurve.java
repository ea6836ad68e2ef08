/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the generated view uses.
 */
package org.colos.ejs.library.control.displayejs;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * The curve (functionx(s), functiony(s)) for `points` values of the parameter `variable` from min to max.
 * The functions may use the view's numeric variables; the curve is computed again on every update.
 */
public class ControlAnalyticCurve extends ControlDrawable {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_]\\w*");

  private int points;
  private double min, max;
  private String variable = "x", functionx = "x", functiony = "0";

  public ControlAnalyticCurve() {
    super(new InteractivePoligon());
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "points": points = Integer.parseInt(value.toString()); break;
      case "min": min = Double.parseDouble(value.toString()); break;
      case "max": max = Double.parseDouble(value.toString()); break;
      case "variable": variable = value.toString(); break;
      case "functionx": functionx = value.toString(); break;
      case "functiony": functiony = value.toString(); break;
      default: super.setValue(property, value);
    }
  }

  @Override
  public void refresh() {
    super.refresh();
    Expression x = expression(functionx), y = expression(functiony);
    double[] xs = new double[points], ys = new double[points];
    try {
      for (int i = 0; i < points; i++) {
        double parameter = min + (max - min) * i / (points - 1);
        xs[i] = x.setVariable(variable, parameter).evaluate();
        ys[i] = y.setVariable(variable, parameter).evaluate();
      }
    } catch (ArithmeticException exc) { // a division by zero, as before the model is initialized: no curve
      xs = ys = new double[0];
    }
    ((InteractivePoligon) getObject()).setPoints(xs, ys);
  }

  /** The function, with the parameter and the view variables that it names. */
  private Expression expression(String function) {
    Map<String, Double> values = new HashMap<>();
    for (Matcher names = NAME.matcher(function); names.find(); ) {
      Object value = control.getObject(names.group());
      if (value instanceof Number) values.put(names.group(), ((Number) value).doubleValue());
    }
    return new ExpressionBuilder(function).variable(variable).variables(values.keySet()).build().setVariables(values);
  }
}
