package users.cordoba.palop.qm_photoelectric_pkg;

import java.awt.Color;

import org.colos.ejs.library.Model;

/**
 * This class is the model of the qm_photoelectric simulation: light of a chosen frequency falls on a
 * metal plate, and the electrons that it frees cross a gap to a collector held at a voltage V.
 * Energies are in eV, speeds in units where an electron of kinetic energy Ek moves at sqrt(2*Ek).
 */
public class qm_photoelectric extends Model {
  public qm_photoelectricSimulation _simulation=null;
  public qm_photoelectricView _view=null;

  static public void main (String[] args) {
    new qm_photoelectric();
  }

  public qm_photoelectric () {
    _simulation = new qm_photoelectricSimulation(this,null,null,true);
  }

  // Variables

  public int ninit; // Electron slots
  public int n; // Electron slots in use
  public double[] x; // Electron positions
  public double[] y; // A free slot is parked off the drawing, at y = 2
  public double[] v; // Electron speeds along x
  public int j; // Next slot to fill
  public int k; // Electrons collected in the current measuring window
  public double dt; // Time step
  public double totaltime; // Time since the start: the phase of the light wave
  public double t; // Time in the current measuring window
  public double tcontrol; // Length of a measuring window
  public int intensity; // Electrons emitted per unit of time, on average, above the threshold
  public double amperes; // Electrons collected per unit of time in the last measuring window
  public double nmed; // Measuring windows since the last restart
  public double I; // Mean of amperes over those windows, / 10
  public double xmaterial; // Face of the plate
  public double ymaterial; // Bottom of the emitting face
  public double hmaterial; // Height of the emitting face
  public double xcollector; // The collector
  public double[] bands; // Limits of the colour bands (nm)
  public double ar; // Colour components of one wavelength
  public double ag;
  public double ab;
  public double as; // Brightness of one wavelength
  public double gamma;
  public Object[] coloresarco; // The 256 colours of the light, full brightness
  public Object[] coloresarcoscuro; // The same, half brightness
  public int indicecolorluz; // Index of the light's colour, 0..255
  public Object colorluz;
  public Object colorluzoscuro;
  public double lambda; // Wavelength (nm)
  public int seleccion; // Band of lambda: 0 ultraviolet, 1 violet ... 6 red
  public int frecuencia; // Frequency (THz)
  public double botonluzx; // Light knob
  public double botonluzy;
  public double botonfuentex; // Source knob
  public double botonfuentey;
  public double botonmaterialx; // Material button
  public double botonmaterialy;
  public double V; // Voltage of the collector with respect to the plate
  public boolean sodio; // Sodium, or the unknown metal
  public String material; // Image of the plate
  public double potencialcorte; // Work function of the plate (eV)
  public int frecdigito1; // Frequency digits
  public int frecdigito2;
  public int frecdigito3;
  public String frecd1;
  public String frecd2;
  public String frecd3;
  public int potdigito1; // |V| digits, d.dd
  public int potdigito2;
  public int potdigito3;
  public String potd1;
  public String potd2;
  public String potd3;
  public boolean menos; // V < 0
  public int intdigito1; // I digits, d.dd
  public int intdigito2;
  public int intdigito3;
  public String intd1;
  public String intd2;
  public String intd3;
  public double anguloaguja; // Ammeter needle (rad): 1 at no current, -1 at saturation

  public void _resetModel () {
    ninit = 100;
    n = ninit;
    x = new double[n];
    y = new double[n];
    v = new double[n];
    dt = 0.02;
    totaltime = 0.0;
    tcontrol = 1.0;
    intensity = 20;
    xmaterial = -0.544;
    ymaterial = -0.04;
    hmaterial = 0.20;
    xcollector = 0.35;
    bands = new double[] {380, 440, 490, 510, 580, 645, 750};
    gamma = 0.8;
    coloresarco = new Object[256];
    coloresarcoscuro = new Object[256];
    botonluzx = -0.43;
    botonluzy = -0.80;
    botonfuentex = -0.20;
    botonfuentey = 0.80;
    botonmaterialx = 0.33;
    botonmaterialy = -0.81;
    V = 0.0;
    sodio = true;
    material = "./photoelectric/sodio.gif";
    potencialcorte = 2.28;
  }

  public void _initializeModel () {
    _initialization1 ();
  }

  public void _stepModel () {
    _evolution1 ();
  }

  public void _updateModel () {
    _constraints1 ();
  }

  // Initialization: the colours of the light, and an empty measurement

  public void _initialization1 () {
    for (int i=0; i<coloresarco.length; i++) {
      double l = longitudDeOnda(i);
      switch (banda(l)) {
        case 0: ar = 0.5; ag = 0; ab = 1; break;
        case 1: ar = (440-l)/60; ag = 0; ab = 1; break;
        case 2: ar = 0; ag = (l-440)/50; ab = 1; break;
        case 3: ar = 0; ag = 1; ab = (510-l)/20; break;
        case 4: ar = (l-510)/70; ag = 1; ab = 0; break;
        case 5: ar = 1; ag = (645-l)/65; ab = 0; break;
        default: ar = 1; ag = 0; ab = 0;
      }
      if (l<380) as = 0.3;
      else if (l<420) as = 0.3+0.7*(l-380)/40;
      else if (l<=700) as = 1;
      else as = 0.3+0.7*(750-l)/50;
      float r = (float) Math.pow(as*ar,gamma), g = (float) Math.pow(as*ag,gamma), b = (float) Math.pow(as*ab,gamma);
      coloresarco[i] = new Color(r,g,b);
      coloresarcoscuro[i] = new Color(r/2,g/2,b/2);
    }
    restart();
  }

  // Evolution: emission, motion in the field of the gap, and the measuring window

  public void _evolution1 () {
    totaltime += dt;
    t += dt;
    double energiafoton = 0.004136*frecuencia;
    if (energiafoton>potencialcorte) {
      for (int emitidos = (int) (intensity*dt+Math.random()); emitidos>0; emitidos--) emitir(energiafoton-potencialcorte);
    }
    double a = V/(xcollector-xmaterial);
    for (int i=0; i<n; i++) {
      if (y[i]==2) continue;
      x[i] += v[i]*dt+0.5*a*dt*dt;
      v[i] += a*dt;
      if (x[i]>=xcollector) {
        k++;
        y[i] = 2;
      }
      else if (x[i]<xmaterial) y[i] = 2;
    }
    if (t>=tcontrol) {
      amperes = k/tcontrol;
      nmed++;
      I += (amperes/10-I)/nmed;
      k = 0;
      t = 0;
    }
  }

  // Fixed relations

  public void _constraints1 () {
    botonluzy = -0.80;
    botonluzx = Math.max(-0.95,Math.min(-0.25,botonluzx));
    indicecolorluz = (int) Math.round(255*(botonluzx+0.95)/0.70);
    lambda = longitudDeOnda(indicecolorluz);
    seleccion = banda(lambda);
    frecuencia = (int) Math.round(299792.458/lambda);
    colorluz = coloresarco[indicecolorluz];
    colorluzoscuro = coloresarcoscuro[indicecolorluz];
    frecdigito1 = frecuencia/100;
    frecdigito2 = frecuencia/10%10;
    frecdigito3 = frecuencia%10;
    frecd1 = imagenDigito(frecdigito1);
    frecd2 = imagenDigito(frecdigito2);
    frecd3 = imagenDigito(frecdigito3);
    int centesimas = (int) Math.round(Math.abs(V)*100);
    potdigito1 = centesimas/100;
    potdigito2 = centesimas/10%10;
    potdigito3 = centesimas%10;
    potd1 = imagenDigito(potdigito1);
    potd2 = imagenDigito(potdigito2);
    potd3 = imagenDigito(potdigito3);
    menos = V<0;
    centesimas = (int) Math.round(I*100);
    intdigito1 = centesimas/100;
    intdigito2 = centesimas/10%10;
    intdigito3 = centesimas%10;
    intd1 = imagenDigito(intdigito1);
    intd2 = imagenDigito(intdigito2);
    intd3 = imagenDigito(intdigito3);
    anguloaguja = Math.max(-1,Math.min(1,1-2*I/(intensity/10.0)));
  }

  // Custom methods

  /** Wavelength (nm) of the colour of index i: 750 nm at 0, 310 nm at 255. */
  public double longitudDeOnda (int i) {
    return 750-440*i/255.0;
  }

  /** The band of a wavelength: 0 below 380 nm, then one for each next limit in bands. */
  public int banda (double l) {
    int b = 0;
    while (b<bands.length-1 && l>bands[b]) b++;
    return b;
  }

  public String imagenDigito (int d) {
    return "./photoelectric/"+d+".gif";
  }

  /** Puts an electron in a free slot, with a random part of the maximum kinetic energy. */
  public void emitir (double energiamaxima) {
    for (int intento=0; intento<n; intento++) {
      int i = (j+intento)%n;
      if (y[i]==2) {
        x[i] = xmaterial;
        y[i] = ymaterial+hmaterial*Math.random();
        v[i] = Math.sqrt(2*energiamaxima*(1-Math.random()));
        j = (i+1)%n;
        return;
      }
    }
  }

  /** Frees every electron and starts the measurement again. */
  public void restart () {
    for (int i=0; i<n; i++) y[i] = 2;
    j = 0;
    k = 0;
    t = 0;
    nmed = 0;
    amperes = 0;
    I = 0;
  }

  // Methods for the view elements

  public void _method_for_PanelDibujo_pressaction () {
    _pause();
  }

  public void _method_for_PanelDibujo_action () {
    restart();
    _play();
  }

  public void _method_for_botonmaterial_pressaction () {
    sodio = !sodio;
    material = sodio ? "./photoelectric/sodio.gif" : "./photoelectric/desconocido.gif";
    potencialcorte = sodio ? 2.28 : 2.71;
    restart();
  }

  public void _method_for_boton_luz_pressaction () {
    _pause();
  }

  public void _method_for_boton_luz_action () {
    restart();
    _play();
  }

  public void _method_for_boton_fuente_pressaction () {
    _pause();
  }

  public void _method_for_boton_fuente_dragaction () {
    botonfuentey = 0.80;
    botonfuentex = Math.max(-0.60,Math.min(0.20,botonfuentex));
    V = Math.round(300*(botonfuentex+0.20)/0.40)/100.0;
  }

  public void _method_for_boton_fuente_action () {
    restart();
    _play();
  }

  public boolean _method_for_texto_unkown_visible () {
    return !sodio;
  }

  public boolean _method_for_boton_unkown_visible () {
    return !sodio;
  }

  public double _method_for_amperimetro_sizex () {
    return -0.15*Math.sin(anguloaguja);
  }

  public double _method_for_amperimetro_sizey () {
    return 0.15*Math.cos(anguloaguja);
  }
}
