/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the model, the view and the generated simulation call.
 */
package org.colos.ejs.library;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Joins a model and its view, and steps the model about 20 times a second while it plays.
 * Each step runs on the Swing event thread, where the mouse actions run too.
 */
public class Simulation {
  private static final long FRAME_MILLIS = 50;

  private Model model;
  private View view;
  private volatile Thread thread;
  private volatile boolean exited;

  public void setModel(Model model) {
    this.model = model;
    model.simulation = this;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public boolean isPlaying() {
    return thread != null;
  }

  public boolean isPaused() {
    return thread == null;
  }

  public synchronized void play() {
    if (thread != null || exited) return;
    thread = new Thread(this::run, "Simulation");
    thread.setDaemon(true);
    thread.start();
  }

  public synchronized void pause() {
    thread = null;
  }

  /** Ends the simulation: it stops and never plays again. */
  public void exit() {
    exited = true;
    pause();
  }

  public void reset() {
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void step() {
    model._stepModel();
    model._updateModel();
    view.update();
  }

  /** The window changed a view variable: the model reads it and the view shows the result. */
  public void apply(String variable) {
    view.read(variable);
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  private void run() {
    Thread me = Thread.currentThread();
    try {
      while (thread == me) {
        SwingUtilities.invokeAndWait(() -> {
          if (thread == me) step();
        });
        Thread.sleep(FRAME_MILLIS);
      }
    } catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    }
  }
}
