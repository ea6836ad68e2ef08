/*
 * Drives the photoelectric model through its window. Each test builds a fresh model, whose
 * constructor builds the view and, with autoplay, starts playing. The test then sends mouse
 * presses, drags and releases to the drawing panel, or steps the simulation by hand, and checks
 * model fields, view variables and painted pixels. All of this goes through onSwing, so it runs on
 * the Swing event thread, where the simulation steps too. close ends the simulation and disposes
 * the window, so no playing thread outlives its test.
 */
package users.cordoba.palop.qm_photoelectric_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The program as main starts it, in its window (run under a display, e.g. xvfb-run), driven by mouse
 * events on the drawing and by steps of the simulation on the Swing thread.
 */
class qm_photoelectricTest {
  /**
   * The starting knob x of -0.43 gives colour index round(255*0.52/0.70) = 189, wavelength about
   * 423.9 nm and 707 THz. The photon energy is then 0.004136*707 ≈ 2.924 eV, and 2.924 - 2.28
   * leaves about 0.644 V.
   */
  private static final double SODIUM_STOPPING_POTENTIAL = 0.004136 * 707 - 2.28; // volts, at the starting light

  private qm_photoelectric model;

  @BeforeEach
  void start() throws Exception {
    model = new qm_photoelectric();
  }

  @AfterEach
  void close() throws Exception {
    onSwing(() -> {
      // _onExit runs first: it sets exited, so no later _play can start a stepping thread while
      // the window is being disposed.
      model._onExit();
      ((Window) model._view.Ventana).dispose();
      return null;
    });
  }

  @Test
  void theWindowOpensAndElectronsLeaveThePlate() throws Exception {
    Frame window = (Frame) model._view.Ventana;
    assertEquals("Photoelectric effect", window.getTitle());
    assertTrue(window.isShowing());
    assertTrue(model._simulation.isPlaying());
    BufferedImage before = onSwing(this::drawing);
    // At 20 electrons per unit time and dt 0.02, emission averages 0.4 electrons a step, so 100
    // steps free about 40.
    step(100);
    assertTrue(electronsInFlight() > 0);
    assertTrue(shows(model.colorluz), "the light wave is drawn in the light's colour");
    assertFalse(Arrays.equals(pixels(before), pixels(onSwing(this::drawing))), "the light wave moves");
  }

  @Test
  void theLightKnobSetsTheFrequencyAndTheColour() throws Exception {
    Object startColour = model.colorluz;
    // Pressing on the knob runs its pressaction, which pauses; the release runs restart and _play.
    press(-0.43, -0.80);
    assertTrue(model._simulation.isPaused());
    drag(-0.30, -0.75);
    release(-0.30, -0.75);
    assertTrue(model._simulation.isPlaying());
    // Pausing stops the model from changing while the fields are read.
    onSwing(() -> {
      model._pause();
      return null;
    });
    assertEquals(-0.80, model.botonluzy);
    assertEquals(750 - 440 * model.indicecolorluz / 255.0, model.lambda, 1e-9);
    assertEquals(Math.round(299792.458 / model.lambda), model.frecuencia);
    // Knob x -0.30 gives index round(255*0.65/0.70) = 237, about 341 nm, which is 879 THz.
    assertTrue(model.frecuencia > 850, "the knob moved toward the ultraviolet: " + model.frecuencia);
    String digits = String.valueOf(model.frecuencia);
    for (int d = 1; d <= 3; d++) {
      assertEquals("./photoelectric/" + digits.charAt(d - 1) + ".gif", model._view.getString("frecd" + d));
    }
    assertNotEquals(startColour, model.colorluz);
    assertTrue(shows(model.colorluz), "the beam takes the new colour");
  }

  @Test
  void theLightKnobStaysOnItsTrackAndNoElectronLeavesBelowTheThreshold() throws Exception {
    press(-0.43, -0.80);
    drag(-0.10, -0.50);
    // _constraints1 clamps the knob x to [-0.95, -0.25] and pins y at -0.80, whatever the drag
    // asked for.
    assertEquals(-0.25, model.botonluzx);
    assertEquals(-0.80, model.botonluzy);
    drag(-0.99, -0.80); // the red end: 400 THz, 1.65 eV, below sodium's 2.28 eV
    release(-0.99, -0.80);
    assertEquals(-0.95, model.botonluzx);
    assertEquals(400, model.frecuencia);
    // emitir runs only while the photon energy exceeds potencialcorte, so every slot stays parked
    // and each window adds 0 to I.
    step(200);
    assertEquals(0, electronsInFlight());
    assertEquals(0.0, model.I);
  }

  @Test
  void theSourceKnobSetsTheVoltage() throws Exception {
    press(-0.20, 0.80);
    assertTrue(model._simulation.isPaused());
    // Source knob x 0.00 gives V = round(300*0.20/0.40)/100 = 1.5.
    drag(0.00, 0.85);
    release(0.00, 0.85);
    assertTrue(model._simulation.isPlaying());
    assertEquals(0.80, model.botonfuentey);
    assertEquals(Math.round(300 * (model.botonfuentex + 0.20) / 0.40) / 100.0, model.V);
    assertEquals(1.5, model.V, 0.05);
    assertVoltageShown();
  }

  @Test
  void theSourceKnobShowsNegativeVoltagesAndStopsAtItsEnds() throws Exception {
    press(-0.20, 0.80);
    drag(-0.40, 0.80);
    assertEquals(-1.5, model.V, 0.05);
    assertVoltageShown();
    // x is clamped to -0.60, so V = round(300*(-0.40)/0.40)/100 = -3.0.
    drag(-0.90, 0.70);
    release(-0.90, 0.70);
    assertEquals(-0.60, model.botonfuentex);
    assertEquals(-3.0, model.V);
    assertVoltageShown();
  }

  @Test
  void theAmmeterShowsTheCurrent() throws Exception {
    press(-0.20, 0.80);
    // x -0.07 gives V = round(97.5)/100 = 0.98, within 0.05 of 1.
    drag(-0.07, 0.80);
    release(-0.07, 0.80);
    assertEquals(1.0, model.V, 0.05);
    step(2000);
    // 2000 steps of 0.02 make 40 time units, one window per unit of tcontrol.
    assertEquals(40.0, model.nmed);
    assertEquals(2.0, model.I, 0.4, "saturation: every electron reaches the collector");
    String digits = String.format("%03d", Math.round(model.I * 100));
    for (int d = 1; d <= 3; d++) {
      assertEquals("./photoelectric/" + digits.charAt(d - 1) + ".gif", model._view.getString("intd" + d));
    }
    // With intensity 20 the needle angle is 1 - 2*I/2 = 1 - I, clamped to [-1, 1].
    assertEquals(Math.max(-1, 1 - model.I), model._view.getDouble("anguloaguja"), 1e-9);
    assertTrue(model.anguloaguja < 0, "the needle leans toward saturation");
  }

  @Test
  void theCurrentStopsAtTheStoppingPotential() throws Exception {
    assertEquals(0.0, currentAt(-SODIUM_STOPPING_POTENTIAL));
    // A field of V over the gap takes |V| eV from an electron, so one reaches the collector only
    // with more kinetic energy than |V|. At -0.65 this is above sodium's 0.644 eV maximum; at
    // -0.45 some electrons exceed it.
    assertEquals(0.0, currentAt(-0.65));
    assertTrue(currentAt(-0.45) > 0);
  }

  @Test
  void theCurrentSaturatesForPositiveVoltages() throws Exception {
    // A positive voltage speeds every emitted electron toward the collector, so the current
    // depends only on the emission rate.
    double low = currentAt(0.5), high = currentAt(3.0);
    assertEquals(2.0, low, 0.4);
    assertEquals(low, high, 0.4);
  }

  @Test
  void theMaterialButtonSwitchesTheMetal() throws Exception {
    // 2.924 eV minus 2.28 (sodium) leaves 0.644 eV, and minus 2.71 (unknown metal) leaves 0.214
    // eV, which is below 0.30.
    assertTrue(currentAt(-0.30) > 0, "sodium: 0.64 eV to spare at 707 THz");
    press(0.33, -0.81);
    release(0.33, -0.81);
    assertFalse(model.sodio);
    assertTrue(model._view.texto_unkown.isVisible());
    assertTrue(model._view.boton_unkown.isVisible());
    assertFalse(model._view.texto_sodium.isVisible());
    assertTrue(shows(new Color(150, 150, 230)), "the plate of the unknown metal");
    assertEquals(0.0, model.nmed, "the measurement restarts");
    assertEquals(0.0, currentAt(-0.30), "the unknown metal: 0.21 eV to spare at 707 THz");
    press(0.33, -0.81);
    release(0.33, -0.81);
    assertTrue(model.sodio);
    assertTrue(model._view.texto_sodium.isVisible());
    assertFalse(model._view.texto_unkown.isVisible());
    assertTrue(shows(new Color(230, 230, 150)), "the sodium plate");
  }

  @Test
  void pressingTheDrawingPausesAndReleasingRestarts() throws Exception {
    // step leaves the simulation paused, so it is played again for the press to have something to
    // pause.
    step(100);
    onSwing(() -> {
      model._play();
      return null;
    });
    press(0.0, 0.0);
    assertTrue(model._simulation.isPaused());
    double frozen = model.totaltime;
    // 300 ms spans several 50 ms frames, so an unchanged totaltime shows that no step ran.
    Thread.sleep(300);
    assertEquals(frozen, model.totaltime);
    assertTrue(model.nmed > 0);
    AtomicReference<double[]> measurement = new AtomicReference<>();
    // The release and the reading share one Swing task, so no step can emit an electron or advance
    // t between the restart and the snapshot.
    onSwing(() -> {
      mouse(MouseEvent.MOUSE_RELEASED, 0.0, 0.0);
      measurement.set(new double[] {model.nmed, model.I, model.t, model.k, electronsInFlight()});
      return null;
    });
    assertTrue(model._simulation.isPlaying());
    // Every entry is zero or more, so a zero sum means each is zero.
    assertEquals(0.0, Arrays.stream(measurement.get()).sum(), "an empty measurement");
  }

  @Test
  void exitEndsTheSimulation() throws Exception {
    onSwing(() -> {
      model._onExit();
      // After _onExit, play returns at once because exited is set.
      model._play();
      return null;
    });
    assertFalse(model._simulation.isPlaying());
    double stopped = model.totaltime;
    Thread.sleep(300);
    assertEquals(stopped, model.totaltime);
  }

  /** I after 40 measuring windows at the voltage v, with the starting light. */
  private double currentAt(double v) throws Exception {
    // restart clears nmed and I, so the 40 windows average only the current at the new V.
    onSwing(() -> {
      model.V = v;
      model.restart();
      return null;
    });
    step(2000);
    return model.I;
  }

  private void assertVoltageShown() {
    String digits = String.format("%03d", Math.round(Math.abs(model.V) * 100));
    for (int d = 1; d <= 3; d++) {
      assertEquals("./photoelectric/" + digits.charAt(d - 1) + ".gif", model._view.getString("potd" + d));
    }
    assertEquals(model.V < 0, model._view.getBoolean("menos"));
    assertEquals(model.V < 0, model._view.menos.isVisible());
  }

  private int electronsInFlight() {
    // A slot is free while it is parked at y = 2.
    return (int) Arrays.stream(model.y).filter(y -> y != 2).count();
  }

  /** Pauses the simulation and runs it the given number of steps. */
  private void step(int steps) throws Exception {
    onSwing(() -> {
      // Pausing keeps the playing thread from adding its own steps, so exactly the given number
      // run.
      model._pause();
      for (int i = 0; i < steps; i++) model._simulation.step();
      return null;
    });
  }

  private void press(double x, double y) throws Exception {
    onSwing(() -> mouse(MouseEvent.MOUSE_PRESSED, x, y));
  }

  private void drag(double x, double y) throws Exception {
    onSwing(() -> mouse(MouseEvent.MOUSE_DRAGGED, x, y));
  }

  private void release(double x, double y) throws Exception {
    onSwing(() -> mouse(MouseEvent.MOUSE_RELEASED, x, y));
  }

  /** A mouse event of the left button at the point (x, y) of the drawing. */
  private Void mouse(int id, double x, double y) {
    DrawingPanel2D panel = model._view.PanelDibujo;
    // A release carries no button-down mask, as AWT reports it once the button is up.
    int modifiers = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
    // World coordinates become panel pixels through the panel's own scale, rounded to the nearest
    // pixel.
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers,
        (int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 1, false, MouseEvent.BUTTON1));
    return null;
  }

  private BufferedImage drawing() {
    DrawingPanel2D panel = model._view.PanelDibujo;
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painting into an off-screen image lets the pixels be compared without capturing the screen.
    panel.paint(image.getGraphics());
    return image;
  }

  private static int[] pixels(BufferedImage image) {
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  /** Whether the drawing shows some pixel of the colour. */
  private boolean shows(Object colour) throws Exception {
    // The match is on the whole ARGB value, so only pixels of exactly that colour count.
    int rgb = ((Color) colour).getRGB();
    return Arrays.stream(pixels(onSwing(this::drawing))).anyMatch(pixel -> pixel == rgb);
  }

  private static <T> T onSwing(Callable<T> task) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    // invokeAndWait wraps whatever the task throws, so the exception is caught here and rethrown
    // below unwrapped. It cannot be called from the Swing thread itself.
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(task.call());
      } catch (Exception exc) {
        failure.set(exc);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }
}
