/*
 * Connects the photoelectric simulation model to an EJS control tree. It builds a Swing frame
 * holding a 2D drawing panel of images, curves, a particle set and an arrow, and keeps named view
 * variables in step with the public fields of the model. Values flow from model to view in
 * propagateValues and from view to model in read(String). blockVariable stops the outward flow for
 * one variable until read or reset reopens it through the shared per-variable flags. The
 * constructor fixes the order: reset the model, build the elements on the Swing event thread, then
 * register one listener per variable, while mouse actions on elements reach model methods by name
 * through the "_model" target.
 */
package users.cordoba.palop.qm_photoelectric_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * This class is the view of the qm_photoelectric simulation
 */
class qm_photoelectricView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor. It is registered as the "_simulation" target and queried
   * for its playing and paused state in propagateValues.
   */
  private qm_photoelectricSimulation _simulation;
  /**
   * Model taken from the simulation. Every read branch, every propagated value and every action
   * string in createControl refers to its public fields or methods, so its field names must match
   * the variable names used throughout this class.
   */
  private qm_photoelectric _model;

  /**
   * Construction order matters. The model is reset and the view initialized before any element
   * exists. Simulation updates stay switched off while the GUI tree is built and are switched back
   * on only after the second update(). Listeners are added last, so they cannot fire while the
   * tree is being built.
   */
  public qm_photoelectricView(qm_photoelectricSimulation simulation, String name, Frame frame) {
    super(simulation,name,frame);
    _simulation = simulation;
    // The cast requires getModel() to return a qm_photoelectric; any other model type throws
    // ClassCastException here, before anything is built.
    _model = (qm_photoelectric) simulation.getModel();
    // The model gets its back-reference to this view before _resetModel() and initialize() run, so
    // it already holds the view during those calls.
    _model._view = this;
    // These two targets let property strings in createControl, such as "_model._onExit()" or
    // "_model._method_for_PanelDibujo_action()", be resolved to these objects by name. Both are
    // registered before createControl runs.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Initialize the model
    _model._resetModel();
    // Initialize the view
    initialize();
    // turn off the flag that causes any changes to update the simulation
    setUpdateSimulation(false);
    // use the jnlp codebase, if any, as the user codebase
    try {
        // When the jnlp.codebase property is absent or is not a valid URL, the URL constructor
        // throws before setUserCodebase is reached. The empty catch then drops the exception, so
        // the codebase keeps whatever value it already had.
        setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    // Build all GUI tree    
    update();
    // Swing components are created on the event dispatch thread. createControl is called directly
    // when already on that thread; otherwise invokeAndWait blocks the current thread until
    // createControl finishes, so the element fields are set before the next lines run. If
    // createControl throws or the wait is interrupted, the stack trace is printed and construction
    // continues with whatever elements were created.
    if(SwingUtilities.isEventDispatchThread()) createControl();
        else {
            try{ SwingUtilities.invokeAndWait(new Runnable() 
                { public void run(){createControl();}}
            ); }
                  catch(InvocationTargetException exc) { exc.printStackTrace();}
                  catch(InterruptedException exc) { exc.printStackTrace(); }
        }
    // addElementsMenuEntries and the second update() run only after createControl has returned.
    // They therefore act on the full element tree, rather than the empty one the first update()
    // saw, and model values reach the new elements before simulation updates are re-enabled.
    addElementsMenuEntries();
    update();
    // re-enable the flag
    setUpdateSimulation(true);
    // listen to changes of the variables
    addListener("n","apply(\"n\")");
    // Each listener ties a view variable name to the action apply("name"). The names and their
    // order match those in read(String), propagateValues, blockVariable and the flag fields. A
    // model variable must appear in all of these places to take part in both directions of the
    // exchange.
    addListener("ninit","apply(\"ninit\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("v","apply(\"v\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("totaltime","apply(\"totaltime\")");
    addListener("j","apply(\"j\")");
    addListener("k","apply(\"k\")");
    addListener("intensity","apply(\"intensity\")");
    addListener("amperes","apply(\"amperes\")");
    addListener("tcontrol","apply(\"tcontrol\")");
    addListener("nmed","apply(\"nmed\")");
    addListener("coloresarco","apply(\"coloresarco\")");
    addListener("coloresarcoscuro","apply(\"coloresarcoscuro\")");
    addListener("bands","apply(\"bands\")");
    addListener("lambda","apply(\"lambda\")");
    addListener("seleccion","apply(\"seleccion\")");
    addListener("colorluz","apply(\"colorluz\")");
    addListener("colorluzoscuro","apply(\"colorluzoscuro\")");
    addListener("indicecolorluz","apply(\"indicecolorluz\")");
    addListener("botonluzy","apply(\"botonluzy\")");
    addListener("botonluzx","apply(\"botonluzx\")");
    addListener("botonfuentex","apply(\"botonfuentex\")");
    addListener("botonfuentey","apply(\"botonfuentey\")");
    addListener("sodio","apply(\"sodio\")");
    addListener("material","apply(\"material\")");
    addListener("potencialcorte","apply(\"potencialcorte\")");
    addListener("botonmaterialx","apply(\"botonmaterialx\")");
    addListener("botonmaterialy","apply(\"botonmaterialy\")");
    addListener("xcollector","apply(\"xcollector\")");
    addListener("xmaterial","apply(\"xmaterial\")");
    addListener("ymaterial","apply(\"ymaterial\")");
    addListener("hmaterial","apply(\"hmaterial\")");
    addListener("frecuencia","apply(\"frecuencia\")");
    addListener("frecd1","apply(\"frecd1\")");
    addListener("frecd2","apply(\"frecd2\")");
    addListener("frecd3","apply(\"frecd3\")");
    addListener("frecdigito1","apply(\"frecdigito1\")");
    addListener("frecdigito2","apply(\"frecdigito2\")");
    addListener("frecdigito3","apply(\"frecdigito3\")");
    addListener("V","apply(\"V\")");
    addListener("potd1","apply(\"potd1\")");
    addListener("potd2","apply(\"potd2\")");
    addListener("potd3","apply(\"potd3\")");
    addListener("potdigito1","apply(\"potdigito1\")");
    addListener("potdigito2","apply(\"potdigito2\")");
    addListener("potdigito3","apply(\"potdigito3\")");
    addListener("menos","apply(\"menos\")");
    addListener("I","apply(\"I\")");
    addListener("intd1","apply(\"intd1\")");
    addListener("intd2","apply(\"intd2\")");
    addListener("intd3","apply(\"intd3\")");
    addListener("intdigito1","apply(\"intdigito1\")");
    addListener("intdigito2","apply(\"intdigito2\")");
    addListener("intdigito3","apply(\"intdigito3\")");
    addListener("anguloaguja","apply(\"anguloaguja\")");
    addListener("ar","apply(\"ar\")");
    addListener("ag","apply(\"ag\")");
    addListener("ab","apply(\"ab\")");
    addListener("as","apply(\"as\")");
    addListener("gamma","apply(\"gamma\")");
  }
  /**
   * Copies nothing. View-to-model updates go through read(String), one named variable at a time.
   */
  public void read() {
  }
  /**
   * Copies the value of the named view variable into the model.
   */
  public void read(String _name) {
    // Names are matched with exact, case-sensitive equals, so "V" and "v" reach different
    // branches. An unknown or null name matches no branch and leaves the model untouched. Each
    // matched branch also sets that variable's flag back to true, undoing any earlier
    // blockVariable call so that propagateValues resumes sending it.
    if("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("ninit".equals(_name)) {
      _model.ninit = getInt("ninit");
      __ninit_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
      // Array values are copied element by element into the model's existing array instead of
      // replacing the reference, so anything already holding the model array sees the new values.
      // The cast assumes the view value wraps a double[].
      double[] _value = (double[]) getValue("x").getObject();
      // Only the common prefix is copied. With a view array of length 5 and a model array of
      // length 3, n becomes 3 and view elements 3 and 4 are dropped. With a view array of length
      // 2, model element 2 keeps its old value. The model array never changes size here.
      int n = _value.length; // Test if they have different array sizes
       if(n>_model.x.length) n= _model.x.length;
       for(int i = 0; i<n; i++) { // Populate with the values
        _model.x[i] =  _value[i];
       }
      __x_canBeChanged__ = true;
    }
    if("y".equals(_name)) {
      double[] _value = (double[]) getValue("y").getObject();
      int n = _value.length; // Test if they have different array sizes
       if(n>_model.y.length) n= _model.y.length;
       for(int i = 0; i<n; i++) { // Populate with the values
        _model.y[i] =  _value[i];
       }
      __y_canBeChanged__ = true;
    }
    if("v".equals(_name)) {
      double[] _value = (double[]) getValue("v").getObject();
      int n = _value.length; // Test if they have different array sizes
       if(n>_model.v.length) n= _model.v.length;
       for(int i = 0; i<n; i++) { // Populate with the values
        _model.v[i] =  _value[i];
       }
      __v_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("totaltime".equals(_name)) {
      // totaltime also appears in the luz and luzoscura formulas, so a new value read here shifts
      // the phase of the drawn wave.
      _model.totaltime = getDouble("totaltime");
      __totaltime_canBeChanged__ = true;
    }
    if("j".equals(_name)) {
      _model.j = getInt("j");
      __j_canBeChanged__ = true;
    }
    if("k".equals(_name)) {
      _model.k = getInt("k");
      __k_canBeChanged__ = true;
    }
    if("intensity".equals(_name)) {
      _model.intensity = getInt("intensity");
      __intensity_canBeChanged__ = true;
    }
    if("amperes".equals(_name)) {
      _model.amperes = getDouble("amperes");
      __amperes_canBeChanged__ = true;
    }
    if("tcontrol".equals(_name)) {
      _model.tcontrol = getDouble("tcontrol");
      __tcontrol_canBeChanged__ = true;
    }
    if("nmed".equals(_name)) {
      _model.nmed = getDouble("nmed");
      __nmed_canBeChanged__ = true;
    }
    if("coloresarco".equals(_name)) {
      // Same prefix copy as for x, but over Object[], so the entries are stored in the model array
      // as plain objects with no type conversion.
      Object[] _value = (Object[]) getValue("coloresarco").getObject();
      int n = _value.length; // Test if they have different array sizes
       if(n>_model.coloresarco.length) n= _model.coloresarco.length;
       for(int i = 0; i<n; i++) { // Populate with the values
        _model.coloresarco[i] =  _value[i];
       }
      __coloresarco_canBeChanged__ = true;
    }
    if("coloresarcoscuro".equals(_name)) {
      Object[] _value = (Object[]) getValue("coloresarcoscuro").getObject();
      int n = _value.length; // Test if they have different array sizes
       if(n>_model.coloresarcoscuro.length) n= _model.coloresarcoscuro.length;
       for(int i = 0; i<n; i++) { // Populate with the values
        _model.coloresarcoscuro[i] =  _value[i];
       }
      __coloresarcoscuro_canBeChanged__ = true;
    }
    if("bands".equals(_name)) {
      double[] _value = (double[]) getValue("bands").getObject();
      int n = _value.length; // Test if they have different array sizes
       if(n>_model.bands.length) n= _model.bands.length;
       for(int i = 0; i<n; i++) { // Populate with the values
        _model.bands[i] =  _value[i];
       }
      __bands_canBeChanged__ = true;
    }
    if("lambda".equals(_name)) {
      // lambda divides s in the wave formulas of luz and luzoscura; doubling it doubles the length
      // along s of one cycle of the drawn curve.
      _model.lambda = getDouble("lambda");
      __lambda_canBeChanged__ = true;
    }
    if("seleccion".equals(_name)) {
      _model.seleccion = getInt("seleccion");
      __seleccion_canBeChanged__ = true;
    }
    if("colorluz".equals(_name)) {
      // Scalars are replaced outright. getObject hands over whatever object the view holds, and
      // colorluz is the variable the luz curve uses as its colour.
      _model.colorluz = getObject("colorluz");
      __colorluz_canBeChanged__ = true;
    }
    if("colorluzoscuro".equals(_name)) {
      _model.colorluzoscuro = getObject("colorluzoscuro");
      __colorluzoscuro_canBeChanged__ = true;
    }
    if("indicecolorluz".equals(_name)) {
      _model.indicecolorluz = getInt("indicecolorluz");
      __indicecolorluz_canBeChanged__ = true;
    }
    if("botonluzy".equals(_name)) {
      _model.botonluzy = getDouble("botonluzy");
      __botonluzy_canBeChanged__ = true;
    }
    if("botonluzx".equals(_name)) {
      _model.botonluzx = getDouble("botonluzx");
      __botonluzx_canBeChanged__ = true;
    }
    if("botonfuentex".equals(_name)) {
      _model.botonfuentex = getDouble("botonfuentex");
      __botonfuentex_canBeChanged__ = true;
    }
    if("botonfuentey".equals(_name)) {
      _model.botonfuentey = getDouble("botonfuentey");
      __botonfuentey_canBeChanged__ = true;
    }
    if("sodio".equals(_name)) {
      // sodio also drives the visible property of the texto_sodium image, so the value read here
      // decides whether that label is shown.
      _model.sodio = getBoolean("sodio");
      __sodio_canBeChanged__ = true;
    }
    if("material".equals(_name)) {
      // material is read as a string and is also the image source of the Material element through
      // %material%.
      _model.material = getString("material");
      __material_canBeChanged__ = true;
    }
    if("potencialcorte".equals(_name)) {
      _model.potencialcorte = getDouble("potencialcorte");
      __potencialcorte_canBeChanged__ = true;
    }
    if("botonmaterialx".equals(_name)) {
      _model.botonmaterialx = getDouble("botonmaterialx");
      __botonmaterialx_canBeChanged__ = true;
    }
    if("botonmaterialy".equals(_name)) {
      _model.botonmaterialy = getDouble("botonmaterialy");
      __botonmaterialy_canBeChanged__ = true;
    }
    if("xcollector".equals(_name)) {
      _model.xcollector = getDouble("xcollector");
      __xcollector_canBeChanged__ = true;
    }
    if("xmaterial".equals(_name)) {
      _model.xmaterial = getDouble("xmaterial");
      __xmaterial_canBeChanged__ = true;
    }
    if("ymaterial".equals(_name)) {
      _model.ymaterial = getDouble("ymaterial");
      __ymaterial_canBeChanged__ = true;
    }
    if("hmaterial".equals(_name)) {
      _model.hmaterial = getDouble("hmaterial");
      __hmaterial_canBeChanged__ = true;
    }
    if("frecuencia".equals(_name)) {
      _model.frecuencia = getInt("frecuencia");
      __frecuencia_canBeChanged__ = true;
    }
    if("frecd1".equals(_name)) {
      // The three frecd strings are each the image source of the matching frecd element through
      // %frecd1%, %frecd2% and %frecd3%. The potd and intd strings below work the same way for
      // their own rows of images.
      _model.frecd1 = getString("frecd1");
      __frecd1_canBeChanged__ = true;
    }
    if("frecd2".equals(_name)) {
      _model.frecd2 = getString("frecd2");
      __frecd2_canBeChanged__ = true;
    }
    if("frecd3".equals(_name)) {
      _model.frecd3 = getString("frecd3");
      __frecd3_canBeChanged__ = true;
    }
    if("frecdigito1".equals(_name)) {
      _model.frecdigito1 = getInt("frecdigito1");
      __frecdigito1_canBeChanged__ = true;
    }
    if("frecdigito2".equals(_name)) {
      _model.frecdigito2 = getInt("frecdigito2");
      __frecdigito2_canBeChanged__ = true;
    }
    if("frecdigito3".equals(_name)) {
      _model.frecdigito3 = getInt("frecdigito3");
      __frecdigito3_canBeChanged__ = true;
    }
    // Uppercase V is a separate variable from lowercase v above. Case-sensitive matching keeps the
    // two apart.
    if("V".equals(_name)) {
      _model.V = getDouble("V");
      __V_canBeChanged__ = true;
    }
    if("potd1".equals(_name)) {
      _model.potd1 = getString("potd1");
      __potd1_canBeChanged__ = true;
    }
    if("potd2".equals(_name)) {
      _model.potd2 = getString("potd2");
      __potd2_canBeChanged__ = true;
    }
    if("potd3".equals(_name)) {
      _model.potd3 = getString("potd3");
      __potd3_canBeChanged__ = true;
    }
    if("potdigito1".equals(_name)) {
      _model.potdigito1 = getInt("potdigito1");
      __potdigito1_canBeChanged__ = true;
    }
    if("potdigito2".equals(_name)) {
      _model.potdigito2 = getInt("potdigito2");
      __potdigito2_canBeChanged__ = true;
    }
    if("potdigito3".equals(_name)) {
      _model.potdigito3 = getInt("potdigito3");
      __potdigito3_canBeChanged__ = true;
    }
    if("menos".equals(_name)) {
      // menos is bound to the visible property of the menos image, so this boolean decides whether
      // that image appears.
      _model.menos = getBoolean("menos");
      __menos_canBeChanged__ = true;
    }
    if("I".equals(_name)) {
      _model.I = getDouble("I");
      __I_canBeChanged__ = true;
    }
    if("intd1".equals(_name)) {
      _model.intd1 = getString("intd1");
      __intd1_canBeChanged__ = true;
    }
    if("intd2".equals(_name)) {
      _model.intd2 = getString("intd2");
      __intd2_canBeChanged__ = true;
    }
    if("intd3".equals(_name)) {
      _model.intd3 = getString("intd3");
      __intd3_canBeChanged__ = true;
    }
    if("intdigito1".equals(_name)) {
      _model.intdigito1 = getInt("intdigito1");
      __intdigito1_canBeChanged__ = true;
    }
    if("intdigito2".equals(_name)) {
      _model.intdigito2 = getInt("intdigito2");
      __intdigito2_canBeChanged__ = true;
    }
    if("intdigito3".equals(_name)) {
      _model.intdigito3 = getInt("intdigito3");
      __intdigito3_canBeChanged__ = true;
    }
    if("anguloaguja".equals(_name)) {
      // anguloaguja is bound to the angle property of the aguja image.
      _model.anguloaguja = getDouble("anguloaguja");
      __anguloaguja_canBeChanged__ = true;
    }
    if("ar".equals(_name)) {
      _model.ar = getDouble("ar");
      __ar_canBeChanged__ = true;
    }
    if("ag".equals(_name)) {
      _model.ag = getDouble("ag");
      __ag_canBeChanged__ = true;
    }
    if("ab".equals(_name)) {
      _model.ab = getDouble("ab");
      __ab_canBeChanged__ = true;
    }
    if("as".equals(_name)) {
      _model.as = getDouble("as");
      __as_canBeChanged__ = true;
    }
    if("gamma".equals(_name)) {
      _model.gamma = getDouble("gamma");
      __gamma_canBeChanged__ = true;
    }
  }
  /**
   * One flag per variable, each starting true. blockVariable clears a flag, read(String) and reset
   * set it again, and propagateValues sends a variable to the view only while its flag is true. A
   * blocked variable keeps its last view value whatever the model does in the meantime.
   */
  private boolean __n_canBeChanged__ = true;
  private boolean __ninit_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __totaltime_canBeChanged__ = true;
  private boolean __j_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __intensity_canBeChanged__ = true;
  private boolean __amperes_canBeChanged__ = true;
  private boolean __tcontrol_canBeChanged__ = true;
  private boolean __nmed_canBeChanged__ = true;
  private boolean __coloresarco_canBeChanged__ = true;
  private boolean __coloresarcoscuro_canBeChanged__ = true;
  private boolean __bands_canBeChanged__ = true;
  private boolean __lambda_canBeChanged__ = true;
  private boolean __seleccion_canBeChanged__ = true;
  private boolean __colorluz_canBeChanged__ = true;
  private boolean __colorluzoscuro_canBeChanged__ = true;
  private boolean __indicecolorluz_canBeChanged__ = true;
  private boolean __botonluzy_canBeChanged__ = true;
  private boolean __botonluzx_canBeChanged__ = true;
  private boolean __botonfuentex_canBeChanged__ = true;
  private boolean __botonfuentey_canBeChanged__ = true;
  private boolean __sodio_canBeChanged__ = true;
  private boolean __material_canBeChanged__ = true;
  private boolean __potencialcorte_canBeChanged__ = true;
  private boolean __botonmaterialx_canBeChanged__ = true;
  private boolean __botonmaterialy_canBeChanged__ = true;
  private boolean __xcollector_canBeChanged__ = true;
  private boolean __xmaterial_canBeChanged__ = true;
  private boolean __ymaterial_canBeChanged__ = true;
  private boolean __hmaterial_canBeChanged__ = true;
  private boolean __frecuencia_canBeChanged__ = true;
  private boolean __frecd1_canBeChanged__ = true;
  private boolean __frecd2_canBeChanged__ = true;
  private boolean __frecd3_canBeChanged__ = true;
  private boolean __frecdigito1_canBeChanged__ = true;
  private boolean __frecdigito2_canBeChanged__ = true;
  private boolean __frecdigito3_canBeChanged__ = true;
  private boolean __V_canBeChanged__ = true;
  private boolean __potd1_canBeChanged__ = true;
  private boolean __potd2_canBeChanged__ = true;
  private boolean __potd3_canBeChanged__ = true;
  private boolean __potdigito1_canBeChanged__ = true;
  private boolean __potdigito2_canBeChanged__ = true;
  private boolean __potdigito3_canBeChanged__ = true;
  private boolean __menos_canBeChanged__ = true;
  private boolean __I_canBeChanged__ = true;
  private boolean __intd1_canBeChanged__ = true;
  private boolean __intd2_canBeChanged__ = true;
  private boolean __intd3_canBeChanged__ = true;
  private boolean __intdigito1_canBeChanged__ = true;
  private boolean __intdigito2_canBeChanged__ = true;
  private boolean __intdigito3_canBeChanged__ = true;
  private boolean __anguloaguja_canBeChanged__ = true;
  private boolean __ar_canBeChanged__ = true;
  private boolean __ag_canBeChanged__ = true;
  private boolean __ab_canBeChanged__ = true;
  private boolean __as_canBeChanged__ = true;
  private boolean __gamma_canBeChanged__ = true;
  /**
   * Sends the simulation state and the model variables that are not blocked to the view
   */
  @Override
  public void propagateValues() {
    // Propagate simulation properties================================
    setValue("_isPlaying",_simulation.isPlaying());
    // The playing and paused states are sent on every call; only the model variables below pass
    // through the flags.
    setValue("_isPaused",_simulation.isPaused());
    // Propagate the variables
    if(__n_canBeChanged__) setValue("n",_model.n);
    // Each variable is sent under the same name the listeners and read(String) use, so a value the
    // view writes back arrives in the matching read branch.
    if(__ninit_canBeChanged__) setValue("ninit",_model.ninit);
    // For x, y, v and the other arrays, the model's own array object is passed, the same object
    // that read(String) writes into element by element.
    if(__x_canBeChanged__)setValue("x",_model.x);
    if(__y_canBeChanged__)setValue("y",_model.y);
    if(__v_canBeChanged__)setValue("v",_model.v);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__totaltime_canBeChanged__) setValue("totaltime",_model.totaltime);
    if(__j_canBeChanged__) setValue("j",_model.j);
    if(__k_canBeChanged__) setValue("k",_model.k);
    if(__intensity_canBeChanged__) setValue("intensity",_model.intensity);
    if(__amperes_canBeChanged__) setValue("amperes",_model.amperes);
    if(__tcontrol_canBeChanged__) setValue("tcontrol",_model.tcontrol);
    if(__nmed_canBeChanged__) setValue("nmed",_model.nmed);
    if(__coloresarco_canBeChanged__)setValue("coloresarco",_model.coloresarco);
    if(__coloresarcoscuro_canBeChanged__)setValue("coloresarcoscuro",_model.coloresarcoscuro);
    if(__bands_canBeChanged__)setValue("bands",_model.bands);
    if(__lambda_canBeChanged__) setValue("lambda",_model.lambda);
    if(__seleccion_canBeChanged__) setValue("seleccion",_model.seleccion);
    if(__colorluz_canBeChanged__) setValue("colorluz",_model.colorluz);
    if(__colorluzoscuro_canBeChanged__) setValue("colorluzoscuro",_model.colorluzoscuro);
    if(__indicecolorluz_canBeChanged__) setValue("indicecolorluz",_model.indicecolorluz);
    if(__botonluzy_canBeChanged__) setValue("botonluzy",_model.botonluzy);
    if(__botonluzx_canBeChanged__) setValue("botonluzx",_model.botonluzx);
    if(__botonfuentex_canBeChanged__) setValue("botonfuentex",_model.botonfuentex);
    if(__botonfuentey_canBeChanged__) setValue("botonfuentey",_model.botonfuentey);
    if(__sodio_canBeChanged__) setValue("sodio",_model.sodio);
    if(__material_canBeChanged__) setValue("material",_model.material);
    if(__potencialcorte_canBeChanged__) setValue("potencialcorte",_model.potencialcorte);
    if(__botonmaterialx_canBeChanged__) setValue("botonmaterialx",_model.botonmaterialx);
    if(__botonmaterialy_canBeChanged__) setValue("botonmaterialy",_model.botonmaterialy);
    if(__xcollector_canBeChanged__) setValue("xcollector",_model.xcollector);
    if(__xmaterial_canBeChanged__) setValue("xmaterial",_model.xmaterial);
    if(__ymaterial_canBeChanged__) setValue("ymaterial",_model.ymaterial);
    if(__hmaterial_canBeChanged__) setValue("hmaterial",_model.hmaterial);
    if(__frecuencia_canBeChanged__) setValue("frecuencia",_model.frecuencia);
    if(__frecd1_canBeChanged__) setValue("frecd1",_model.frecd1);
    if(__frecd2_canBeChanged__) setValue("frecd2",_model.frecd2);
    if(__frecd3_canBeChanged__) setValue("frecd3",_model.frecd3);
    if(__frecdigito1_canBeChanged__) setValue("frecdigito1",_model.frecdigito1);
    if(__frecdigito2_canBeChanged__) setValue("frecdigito2",_model.frecdigito2);
    if(__frecdigito3_canBeChanged__) setValue("frecdigito3",_model.frecdigito3);
    if(__V_canBeChanged__) setValue("V",_model.V);
    if(__potd1_canBeChanged__) setValue("potd1",_model.potd1);
    if(__potd2_canBeChanged__) setValue("potd2",_model.potd2);
    if(__potd3_canBeChanged__) setValue("potd3",_model.potd3);
    if(__potdigito1_canBeChanged__) setValue("potdigito1",_model.potdigito1);
    if(__potdigito2_canBeChanged__) setValue("potdigito2",_model.potdigito2);
    if(__potdigito3_canBeChanged__) setValue("potdigito3",_model.potdigito3);
    if(__menos_canBeChanged__) setValue("menos",_model.menos);
    if(__I_canBeChanged__) setValue("I",_model.I);
    if(__intd1_canBeChanged__) setValue("intd1",_model.intd1);
    if(__intd2_canBeChanged__) setValue("intd2",_model.intd2);
    if(__intd3_canBeChanged__) setValue("intd3",_model.intd3);
    if(__intdigito1_canBeChanged__) setValue("intdigito1",_model.intdigito1);
    if(__intdigito2_canBeChanged__) setValue("intdigito2",_model.intdigito2);
    if(__intdigito3_canBeChanged__) setValue("intdigito3",_model.intdigito3);
    if(__anguloaguja_canBeChanged__) setValue("anguloaguja",_model.anguloaguja);
    if(__ar_canBeChanged__) setValue("ar",_model.ar);
    if(__ag_canBeChanged__) setValue("ag",_model.ag);
    if(__ab_canBeChanged__) setValue("ab",_model.ab);
    if(__as_canBeChanged__) setValue("as",_model.as);
    if(__gamma_canBeChanged__) setValue("gamma",_model.gamma);
  }
  /**
   * Blocks the update of a variable
   */
  public void blockVariable(String _name) {
      // Blocking works per name and lasts until read(String) is called for that name or until
      // reset(). A name that matches no branch is ignored, and blocking one variable never changes
      // another variable's flag.
      if("n".equals(_name)) {
        __n_canBeChanged__ = false;
      }
      if("ninit".equals(_name)) {
        __ninit_canBeChanged__ = false;
      }
      if("x".equals(_name)) {
        __x_canBeChanged__ = false;
      }
      if("y".equals(_name)) {
        __y_canBeChanged__ = false;
      }
      if("v".equals(_name)) {
        __v_canBeChanged__ = false;
      }
      if("t".equals(_name)) {
        __t_canBeChanged__ = false;
      }
      if("dt".equals(_name)) {
        __dt_canBeChanged__ = false;
      }
      if("totaltime".equals(_name)) {
        __totaltime_canBeChanged__ = false;
      }
      if("j".equals(_name)) {
        __j_canBeChanged__ = false;
      }
      if("k".equals(_name)) {
        __k_canBeChanged__ = false;
      }
      if("intensity".equals(_name)) {
        __intensity_canBeChanged__ = false;
      }
      if("amperes".equals(_name)) {
        __amperes_canBeChanged__ = false;
      }
      if("tcontrol".equals(_name)) {
        __tcontrol_canBeChanged__ = false;
      }
      if("nmed".equals(_name)) {
        __nmed_canBeChanged__ = false;
      }
      if("coloresarco".equals(_name)) {
        __coloresarco_canBeChanged__ = false;
      }
      if("coloresarcoscuro".equals(_name)) {
        __coloresarcoscuro_canBeChanged__ = false;
      }
      if("bands".equals(_name)) {
        __bands_canBeChanged__ = false;
      }
      if("lambda".equals(_name)) {
        __lambda_canBeChanged__ = false;
      }
      if("seleccion".equals(_name)) {
        __seleccion_canBeChanged__ = false;
      }
      if("colorluz".equals(_name)) {
        __colorluz_canBeChanged__ = false;
      }
      if("colorluzoscuro".equals(_name)) {
        __colorluzoscuro_canBeChanged__ = false;
      }
      if("indicecolorluz".equals(_name)) {
        __indicecolorluz_canBeChanged__ = false;
      }
      if("botonluzy".equals(_name)) {
        __botonluzy_canBeChanged__ = false;
      }
      if("botonluzx".equals(_name)) {
        __botonluzx_canBeChanged__ = false;
      }
      if("botonfuentex".equals(_name)) {
        __botonfuentex_canBeChanged__ = false;
      }
      if("botonfuentey".equals(_name)) {
        __botonfuentey_canBeChanged__ = false;
      }
      if("sodio".equals(_name)) {
        __sodio_canBeChanged__ = false;
      }
      if("material".equals(_name)) {
        __material_canBeChanged__ = false;
      }
      if("potencialcorte".equals(_name)) {
        __potencialcorte_canBeChanged__ = false;
      }
      if("botonmaterialx".equals(_name)) {
        __botonmaterialx_canBeChanged__ = false;
      }
      if("botonmaterialy".equals(_name)) {
        __botonmaterialy_canBeChanged__ = false;
      }
      if("xcollector".equals(_name)) {
        __xcollector_canBeChanged__ = false;
      }
      if("xmaterial".equals(_name)) {
        __xmaterial_canBeChanged__ = false;
      }
      if("ymaterial".equals(_name)) {
        __ymaterial_canBeChanged__ = false;
      }
      if("hmaterial".equals(_name)) {
        __hmaterial_canBeChanged__ = false;
      }
      if("frecuencia".equals(_name)) {
        __frecuencia_canBeChanged__ = false;
      }
      if("frecd1".equals(_name)) {
        __frecd1_canBeChanged__ = false;
      }
      if("frecd2".equals(_name)) {
        __frecd2_canBeChanged__ = false;
      }
      if("frecd3".equals(_name)) {
        __frecd3_canBeChanged__ = false;
      }
      if("frecdigito1".equals(_name)) {
        __frecdigito1_canBeChanged__ = false;
      }
      if("frecdigito2".equals(_name)) {
        __frecdigito2_canBeChanged__ = false;
      }
      if("frecdigito3".equals(_name)) {
        __frecdigito3_canBeChanged__ = false;
      }
      // Uppercase V is distinct from the lowercase v branch above, so blocking one leaves the
      // other flowing.
      if("V".equals(_name)) {
        __V_canBeChanged__ = false;
      }
      if("potd1".equals(_name)) {
        __potd1_canBeChanged__ = false;
      }
      if("potd2".equals(_name)) {
        __potd2_canBeChanged__ = false;
      }
      if("potd3".equals(_name)) {
        __potd3_canBeChanged__ = false;
      }
      if("potdigito1".equals(_name)) {
        __potdigito1_canBeChanged__ = false;
      }
      if("potdigito2".equals(_name)) {
        __potdigito2_canBeChanged__ = false;
      }
      if("potdigito3".equals(_name)) {
        __potdigito3_canBeChanged__ = false;
      }
      if("menos".equals(_name)) {
        __menos_canBeChanged__ = false;
      }
      if("I".equals(_name)) {
        __I_canBeChanged__ = false;
      }
      if("intd1".equals(_name)) {
        __intd1_canBeChanged__ = false;
      }
      if("intd2".equals(_name)) {
        __intd2_canBeChanged__ = false;
      }
      if("intd3".equals(_name)) {
        __intd3_canBeChanged__ = false;
      }
      if("intdigito1".equals(_name)) {
        __intdigito1_canBeChanged__ = false;
      }
      if("intdigito2".equals(_name)) {
        __intdigito2_canBeChanged__ = false;
      }
      if("intdigito3".equals(_name)) {
        __intdigito3_canBeChanged__ = false;
      }
      if("anguloaguja".equals(_name)) {
        __anguloaguja_canBeChanged__ = false;
      }
      if("ar".equals(_name)) {
        __ar_canBeChanged__ = false;
      }
      if("ag".equals(_name)) {
        __ag_canBeChanged__ = false;
      }
      if("ab".equals(_name)) {
        __ab_canBeChanged__ = false;
      }
      if("as".equals(_name)) {
        __as_canBeChanged__ = false;
      }
      if("gamma".equals(_name)) {
        __gamma_canBeChanged__ = false;
      }
  }
  /**
   * Handles to the objects created in createControl, cast from each element's getObject(). They
   * stay null until createControl has run. reset() reaches the elements through getElement by name
   * rather than through these fields.
   */
  public Component Ventana;
  public JPanel Panel;
  public DrawingPanel2D PanelDibujo;
  public InteractiveParticle botonmaterial;
  public InteractiveImage fondo;
  public InteractivePoligon luz;
  public InteractivePoligon luzoscura;
  public InteractiveImage Material;
  public ElementSet ConjuntoParticulas;
  public InteractiveArrow amperimetro;
  public InteractiveImage boton_luz;
  public InteractiveImage frecd1;
  public InteractiveImage frecd2;
  public InteractiveImage frecd3;
  public InteractiveImage potd1;
  public InteractiveImage potd2;
  public InteractiveImage potd3;
  public InteractiveImage menos;
  public InteractiveImage aguja;
  public InteractiveImage boton_fuente;
  public InteractiveImage intd1;
  public InteractiveImage intd2;
  public InteractiveImage intd3;
  public InteractiveImage texto_sodium;
  public InteractiveImage texto_unkown;
  public InteractiveImage boton_unkown;
  /**
   * Creates and shows the initial components
   */
  private void createControl() {
    // A hidden 100 by 100 frame named "_TOP_SECRET_" is added first and kept in no field. It is
    // created with visible false and is not touched by reset().
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window at 0,0, 450 by 450, with a border layout. exit is true and onExit names
    // _model._onExit(), so closing goes through that model method. Every element below also gets
    // the same _ejs_SecondAction_, updateAfterModelAction().
    Ventana = (Component)addElement(new ControlFrame(),"Ventana").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("exit","true" ).setProperty("onExit","_model._onExit()" ).setProperty("waitForReset","true" ).setProperty("title","Photoelectric effect" ).setProperty("layout","border" ).setProperty("visible","true" ).setProperty("location","0,0" ).setProperty("size","450,450" ).getObject();
    // Panel fills the centre of Ventana's border layout and holds only PanelDibujo, which in turn
    // holds every drawing element below.
    Panel = (JPanel)addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("position","center" ).setProperty("parent","Ventana" ).setProperty("layout","border" ).setProperty("size","500,300" ).getObject();
    // World coordinates are fixed to -1..1 on both axes with autoscaling off, so every x, y, sizex
    // and sizey below is in those units: a size of 2 spans the whole panel. Mouse input on the
    // panel itself calls the model methods named by pressaction and action.
    PanelDibujo = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"PanelDibujo").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("position","center" ).setProperty("parent","Panel" ).setProperty("autoscaleX","false" ).setProperty("autoscaleY","false" ).setProperty("minimumX","-1.0" ).setProperty("maximumX","1.0" ).setProperty("minimumY","-1.0" ).setProperty("maximumY","1.0" ).setProperty("pressaction","_model._method_for_PanelDibujo_pressaction()" ).setProperty("action","_model._method_for_PanelDibujo_action()" ).setProperty("background","100,100,100" ).getObject();
    // The position is bound to the model variables botonmaterialx and botonmaterialy rather than
    // to constants, so the particle moves only when those variables change. A press calls the
    // model method named in pressaction.
    botonmaterial = (InteractiveParticle)addElement(new ControlParticle(),"botonmaterial").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","botonmaterialx" ).setProperty("y","botonmaterialy" ).setProperty("z","0.0" ).setProperty("visible","true" ).setProperty("enabled","true" ).setProperty("pressaction","_model._method_for_botonmaterial_pressaction()" ).getObject();
    // Background image centred at 0,0 with size 2 by 2, so it covers exactly -1..1 on both axes,
    // the whole drawing area. Since enabled is false it does not respond to the mouse.
    fondo = (InteractiveImage)addElement(new ControlImage(),"fondo").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.0" ).setProperty("y","0.0" ).setProperty("z","0.0" ).setProperty("sizex","2" ).setProperty("sizey","2" ).setProperty("visible","true" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/fondo.jpg" ).setProperty("elementposition","CENTERED" ).getObject();
    // Draws x = -0.69 + 0.09·sin(30000·s/lambda − 10·totaltime), y = s over s from -0.37 to -0.18
    // with 100 points, so the curve swings between x = -0.78 and -0.60 around a vertical line. One
    // cycle along s spans 2π·lambda/30000, about 0.126 for a lambda of 600. As totaltime grows the
    // phase shifts and the wave travels toward larger s. javaSyntax is false, so the formula is
    // plain math text. The colour comes from colorluz.
    luz = (InteractivePoligon)addElement(new ControlAnalyticCurve(),"luz").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("points","100" ).setProperty("min","-0.37" ).setProperty("max","-0.18" ).setProperty("variable","s" ).setProperty("functionx","-0.69+0.09*sin(30000*s/lambda-10.0*totaltime)" ).setProperty("functiony","s" ).setProperty("javaSyntax","false" ).setProperty("color","colorluz" ).setProperty("stroke","2" ).setProperty("visible","true" ).setProperty("enabled","false" ).getObject();
    // Continues the same formula over s from -0.18 to 0.176, meeting luz at s = -0.18. The two
    // curves therefore draw one continuous wave in two colours, this part coloured by
    // colorluzoscuro. No visible property is set, so this element keeps its default visibility.
    luzoscura = (InteractivePoligon)addElement(new ControlAnalyticCurve(),"luzoscura").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("points","100" ).setProperty("min","-0.18" ).setProperty("max","0.176" ).setProperty("variable","s" ).setProperty("functionx","-0.69+0.09*sin(30000*s/lambda-10.0*totaltime)" ).setProperty("functiony","s" ).setProperty("javaSyntax","false" ).setProperty("color","colorluzoscuro" ).setProperty("stroke","2" ).setProperty("enabled","false" ).getObject();
    // The image path comes from the model string material through %material%. The NORTH_WEST
    // anchor makes x -0.804, y 0.194 the top-left corner, and the 0.26 by 0.26 image extends right
    // and down from there.
    Material = (InteractiveImage)addElement(new ControlImage(),"Material").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.8040089086859689" ).setProperty("y","0.19376391982182628" ).setProperty("z","0.0" ).setProperty("sizex","0.26" ).setProperty("sizey","0.26" ).setProperty("visible","true" ).setProperty("enabled","false" ).setProperty("image","%material%" ).setProperty("elementposition","NORTH_WEST" ).getObject();
    // elementnumber is bound to n and the positions to the x and y arrays, so the set draws one
    // small light-grey particle per element. Each is 0.005 wide, a quarter of a percent of the
    // 2-unit panel width.
    ConjuntoParticulas = (ElementSet)addElement(new ControlParticleSet(),"ConjuntoParticulas").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("elementnumber","n" ).setProperty("x","x" ).setProperty("y","y" ).setProperty("sizex","0.005" ).setProperty("sizey","0.005" ).setProperty("enabled","false" ).setProperty("secondaryColor","lightGray" ).setProperty("color","lightGray" ).setProperty("stroke","0" ).getObject();
    // The arrow starts at the fixed point 1.2, 0.4. Both size components come from model methods,
    // so its length and direction follow the model instead of constants.
    amperimetro = (InteractiveArrow)addElement(new ControlArrow(),"amperimetro").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","1.2" ).setProperty("y","0.4" ).setProperty("sizex","%_model._method_for_amperimetro_sizex()%" ).setProperty("sizey","%_model._method_for_amperimetro_sizey()%" ).setProperty("sizez","0.0" ).setProperty("enabled","true" ).setProperty("color","white" ).setProperty("secondaryColor","white" ).setProperty("stroke","1" ).setProperty("resolution","10" ).getObject();
    // The position is bound to botonluzx and botonluzy. A press and the action event each call
    // their own model method.
    boton_luz = (InteractiveImage)addElement(new ControlImage(),"boton_luz").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","botonluzx" ).setProperty("y","botonluzy" ).setProperty("z","0.0" ).setProperty("enabled","true" ).setProperty("pressaction","_model._method_for_boton_luz_pressaction()" ).setProperty("action","_model._method_for_boton_luz_action()" ).setProperty("image","./photoelectric/boton luz.gif" ).getObject();
    // First of three frecd digit images in a row at y -0.5415, at x -0.51, -0.42 and -0.35, each
    // 0.066 by 0.1. Each shows the image file named by its string variable.
    frecd1 = (InteractiveImage)addElement(new ControlImage(),"frecd1").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.51" ).setProperty("y","-0.5415" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%frecd1%" ).getObject();
    frecd2 = (InteractiveImage)addElement(new ControlImage(),"frecd2").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.42" ).setProperty("y","-0.5415" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%frecd2%" ).getObject();
    frecd3 = (InteractiveImage)addElement(new ControlImage(),"frecd3").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.35" ).setProperty("y","-0.5415" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%frecd3%" ).getObject();
    // The potd row sits at y 0.603 with x -0.395, -0.31 and -0.25. The menos image below sits just
    // left of potd1, at about x -0.439 and the same height.
    potd1 = (InteractiveImage)addElement(new ControlImage(),"potd1").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.395" ).setProperty("y","0.603" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%potd1%" ).getObject();
    potd2 = (InteractiveImage)addElement(new ControlImage(),"potd2").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.31" ).setProperty("y","0.603" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%potd2%" ).getObject();
    potd3 = (InteractiveImage)addElement(new ControlImage(),"potd3").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.25" ).setProperty("y","0.603" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%potd3%" ).getObject();
    // visible is bound to the boolean menos, so this image appears only while that variable is
    // true.
    menos = (InteractiveImage)addElement(new ControlImage(),"menos").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","-0.43875278396436523" ).setProperty("y","0.6035634743875278" ).setProperty("z","0.0" ).setProperty("sizex","0.09" ).setProperty("sizey","0.1" ).setProperty("visible","menos" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/menos.gif" ).getObject();
    // The SOUTH anchor makes 0.5275, -0.069 the bottom middle of the 0.05 by 0.2 image. Its angle
    // property is bound to anguloaguja.
    aguja = (InteractiveImage)addElement(new ControlImage(),"aguja").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.5275" ).setProperty("y","-0.069042316258352" ).setProperty("z","0.0" ).setProperty("sizex","0.05" ).setProperty("sizey","0.2" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/flecha.gif" ).setProperty("elementposition","SOUTH" ).setProperty("angle","anguloaguja" ).getObject();
    // Uses the same image file as boton_luz and takes its position from botonfuentex and
    // botonfuentey. It also has a dragaction, so dragging calls a third model method besides the
    // press and action ones.
    boton_fuente = (InteractiveImage)addElement(new ControlImage(),"boton_fuente").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","botonfuentex" ).setProperty("y","botonfuentey" ).setProperty("z","0.0" ).setProperty("enabled","true" ).setProperty("pressaction","_model._method_for_boton_fuente_pressaction()" ).setProperty("dragaction","_model._method_for_boton_fuente_dragaction()" ).setProperty("action","_model._method_for_boton_fuente_action()" ).setProperty("image","./photoelectric/boton luz.gif" ).getObject();
    // The intd row sits at y -0.185, at x 0.461, 0.54 and 0.6, with the same 0.066 by 0.1 size as
    // the other digit rows.
    intd1 = (InteractiveImage)addElement(new ControlImage(),"intd1").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.4610244988864143" ).setProperty("y","-0.185" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%intd1%" ).getObject();
    intd2 = (InteractiveImage)addElement(new ControlImage(),"intd2").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.54" ).setProperty("y","-0.185" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%intd2%" ).getObject();
    intd3 = (InteractiveImage)addElement(new ControlImage(),"intd3").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.6" ).setProperty("y","-0.185" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","%intd3%" ).getObject();
    // texto_sodium is shown while sodio is true. texto_unkown and boton_unkown below take their
    // visibility from model methods instead, and the two labels sit at almost the same spot, about
    // 0.68, -0.81.
    texto_sodium = (InteractiveImage)addElement(new ControlImage(),"texto_sodium").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.6792873051224944" ).setProperty("y","-0.8129175946547884" ).setProperty("z","0.0" ).setProperty("sizex","0.366" ).setProperty("sizey","0.06" ).setProperty("visible","sodio" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/sodium.gif" ).getObject();
    texto_unkown = (InteractiveImage)addElement(new ControlImage(),"texto_unkown").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.6837416481069043" ).setProperty("y","-0.8173719376391981" ).setProperty("z","0.0" ).setProperty("sizex","0.41" ).setProperty("sizey","0.06" ).setProperty("visible","%_model._method_for_texto_unkown_visible()%" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/unknow.gif" ).getObject();
    boton_unkown = (InteractiveImage)addElement(new ControlImage(),"boton_unkown").setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","PanelDibujo" ).setProperty("x","0.33184855233853017" ).setProperty("y","-0.8084632516703787" ).setProperty("z","0.0" ).setProperty("sizex","0.11" ).setProperty("sizey","0.11" ).setProperty("visible","%_model._method_for_boton_unkown_visible()%" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/boton.gif" ).getObject();
  }
  /**
   * Restores the initial properties of the view elements and unblocks all variables.
   */
  @Override
  public void reset() {
    // Only constant properties are reapplied. Properties bound to variables or model expressions
    // are not set here and keep following the values they are bound to: botonmaterial's position,
    // luz's colour, the image of Material and of the digit elements, and the visibility of menos
    // and the labels. Ventana's location, size and exit settings are not reapplied either.
    getElement("Ventana").setProperty("title","Photoelectric effect" ).setProperty("visible","true" );
    getElement("Panel").setProperty("size","500,300" );
    getElement("PanelDibujo").setProperty("autoscaleX","false" ).setProperty("autoscaleY","false" ).setProperty("minimumX","-1.0" ).setProperty("maximumX","1.0" ).setProperty("minimumY","-1.0" ).setProperty("maximumY","1.0" ).setProperty("background","100,100,100" );
    getElement("botonmaterial").setProperty("z","0.0" ).setProperty("visible","true" ).setProperty("enabled","true" );
    getElement("fondo").setProperty("x","0.0" ).setProperty("y","0.0" ).setProperty("z","0.0" ).setProperty("sizex","2" ).setProperty("sizey","2" ).setProperty("visible","true" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/fondo.jpg" ).setProperty("elementposition","CENTERED" );
    // The wave formulas and ranges are repeated here, so a change to either curve in createControl
    // has to be made in reset() as well.
    getElement("luz").setProperty("points","100" ).setProperty("min","-0.37" ).setProperty("max","-0.18" ).setProperty("variable","s" ).setProperty("functionx","-0.69+0.09*sin(30000*s/lambda-10.0*totaltime)" ).setProperty("functiony","s" ).setProperty("javaSyntax","false" ).setProperty("stroke","2" ).setProperty("visible","true" ).setProperty("enabled","false" );
    getElement("luzoscura").setProperty("points","100" ).setProperty("min","-0.18" ).setProperty("max","0.176" ).setProperty("variable","s" ).setProperty("functionx","-0.69+0.09*sin(30000*s/lambda-10.0*totaltime)" ).setProperty("functiony","s" ).setProperty("javaSyntax","false" ).setProperty("stroke","2" ).setProperty("enabled","false" );
    getElement("Material").setProperty("x","-0.8040089086859689" ).setProperty("y","0.19376391982182628" ).setProperty("z","0.0" ).setProperty("sizex","0.26" ).setProperty("sizey","0.26" ).setProperty("visible","true" ).setProperty("enabled","false" ).setProperty("elementposition","NORTH_WEST" );
    getElement("ConjuntoParticulas").setProperty("sizex","0.005" ).setProperty("sizey","0.005" ).setProperty("enabled","false" ).setProperty("secondaryColor","lightGray" ).setProperty("color","lightGray" ).setProperty("stroke","0" );
    getElement("amperimetro").setProperty("x","1.2" ).setProperty("y","0.4" ).setProperty("sizez","0.0" ).setProperty("enabled","true" ).setProperty("color","white" ).setProperty("secondaryColor","white" ).setProperty("stroke","1" ).setProperty("resolution","10" );
    getElement("boton_luz").setProperty("z","0.0" ).setProperty("enabled","true" ).setProperty("image","./photoelectric/boton luz.gif" );
    getElement("frecd1").setProperty("x","-0.51" ).setProperty("y","-0.5415" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("frecd2").setProperty("x","-0.42" ).setProperty("y","-0.5415" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("frecd3").setProperty("x","-0.35" ).setProperty("y","-0.5415" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("potd1").setProperty("x","-0.395" ).setProperty("y","0.603" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("potd2").setProperty("x","-0.31" ).setProperty("y","0.603" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("potd3").setProperty("x","-0.25" ).setProperty("y","0.603" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("menos").setProperty("x","-0.43875278396436523" ).setProperty("y","0.6035634743875278" ).setProperty("z","0.0" ).setProperty("sizex","0.09" ).setProperty("sizey","0.1" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/menos.gif" );
    getElement("aguja").setProperty("x","0.5275" ).setProperty("y","-0.069042316258352" ).setProperty("z","0.0" ).setProperty("sizex","0.05" ).setProperty("sizey","0.2" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/flecha.gif" ).setProperty("elementposition","SOUTH" );
    getElement("boton_fuente").setProperty("z","0.0" ).setProperty("enabled","true" ).setProperty("image","./photoelectric/boton luz.gif" );
    getElement("intd1").setProperty("x","0.4610244988864143" ).setProperty("y","-0.185" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("intd2").setProperty("x","0.54" ).setProperty("y","-0.185" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("intd3").setProperty("x","0.6" ).setProperty("y","-0.185" ).setProperty("z","0.0" ).setProperty("sizex","0.066" ).setProperty("sizey","0.1" ).setProperty("enabled","false" );
    getElement("texto_sodium").setProperty("x","0.6792873051224944" ).setProperty("y","-0.8129175946547884" ).setProperty("z","0.0" ).setProperty("sizex","0.366" ).setProperty("sizey","0.06" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/sodium.gif" );
    getElement("texto_unkown").setProperty("x","0.6837416481069043" ).setProperty("y","-0.8173719376391981" ).setProperty("z","0.0" ).setProperty("sizex","0.41" ).setProperty("sizey","0.06" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/unknow.gif" );
    getElement("boton_unkown").setProperty("x","0.33184855233853017" ).setProperty("y","-0.8084632516703787" ).setProperty("z","0.0" ).setProperty("sizex","0.11" ).setProperty("sizey","0.11" ).setProperty("enabled","false" ).setProperty("image","./photoelectric/boton.gif" );
    // Every flag is reopened, undoing all blockVariable calls, so the next propagateValues sends
    // all 63 variables again.
    __n_canBeChanged__ = true;
    __ninit_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __totaltime_canBeChanged__ = true;
    __j_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __intensity_canBeChanged__ = true;
    __amperes_canBeChanged__ = true;
    __tcontrol_canBeChanged__ = true;
    __nmed_canBeChanged__ = true;
    __coloresarco_canBeChanged__ = true;
    __coloresarcoscuro_canBeChanged__ = true;
    __bands_canBeChanged__ = true;
    __lambda_canBeChanged__ = true;
    __seleccion_canBeChanged__ = true;
    __colorluz_canBeChanged__ = true;
    __colorluzoscuro_canBeChanged__ = true;
    __indicecolorluz_canBeChanged__ = true;
    __botonluzy_canBeChanged__ = true;
    __botonluzx_canBeChanged__ = true;
    __botonfuentex_canBeChanged__ = true;
    __botonfuentey_canBeChanged__ = true;
    __sodio_canBeChanged__ = true;
    __material_canBeChanged__ = true;
    __potencialcorte_canBeChanged__ = true;
    __botonmaterialx_canBeChanged__ = true;
    __botonmaterialy_canBeChanged__ = true;
    __xcollector_canBeChanged__ = true;
    __xmaterial_canBeChanged__ = true;
    __ymaterial_canBeChanged__ = true;
    __hmaterial_canBeChanged__ = true;
    __frecuencia_canBeChanged__ = true;
    __frecd1_canBeChanged__ = true;
    __frecd2_canBeChanged__ = true;
    __frecd3_canBeChanged__ = true;
    __frecdigito1_canBeChanged__ = true;
    __frecdigito2_canBeChanged__ = true;
    __frecdigito3_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __potd1_canBeChanged__ = true;
    __potd2_canBeChanged__ = true;
    __potd3_canBeChanged__ = true;
    __potdigito1_canBeChanged__ = true;
    __potdigito2_canBeChanged__ = true;
    __potdigito3_canBeChanged__ = true;
    __menos_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __intd1_canBeChanged__ = true;
    __intd2_canBeChanged__ = true;
    __intd3_canBeChanged__ = true;
    __intdigito1_canBeChanged__ = true;
    __intdigito2_canBeChanged__ = true;
    __intdigito3_canBeChanged__ = true;
    __anguloaguja_canBeChanged__ = true;
    __ar_canBeChanged__ = true;
    __ag_canBeChanged__ = true;
    __ab_canBeChanged__ = true;
    __as_canBeChanged__ = true;
    __gamma_canBeChanged__ = true;
    // The inherited reset runs last, after the element properties and all flags above have been
    // restored.
    super.reset();
  }
}
