/*
 * Concrete entity class that adds nothing to Sdochangestg_Gen, whose methods all throw.
 */
package com.norritec.cm.domain.sdochangestg;

public class Sdochangestg_Impl extends com.norritec.cm.domain.sdochangestg.Sdochangestg_Gen {

}
