package users.cordoba.palop.qm_photoelectric_pkg;

import org.colos.ejs.library.Simulation;

/**
 * This class joins the model and the view of the qm_photoelectric simulation
 */
class qm_photoelectricSimulation extends Simulation {

  public qm_photoelectricSimulation(qm_photoelectric _model, String _replaceName, java.awt.Frame _replaceOwnerFrame, boolean _allowAutoplay) {
    setModel(_model);
    _model._simulation = this;
    setView(new qm_photoelectricView(this,_replaceName,_replaceOwnerFrame));
    reset();
    if (_allowAutoplay) play();
  }
}
