/*
 * Stand-in for the EJS library (Easy Java Simulations), which no package registry serves:
 * only what the simulation and the model's own code call.
 */
package org.colos.ejs.library;

/**
 * The model of a simulation: its variables and the pages that reset, initialize, step and update them.
 */
public abstract class Model {
  Simulation simulation;

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public void _play() {
    simulation.play();
  }

  public void _pause() {
    simulation.pause();
  }

  /** Run when the window closes: ends the simulation for good. */
  public void _onExit() {
    simulation.exit();
  }
}
