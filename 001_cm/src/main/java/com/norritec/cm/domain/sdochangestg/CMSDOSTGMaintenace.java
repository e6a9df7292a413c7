package com.norritec.cm.domain.sdochangestg;

/**
 * Maintenance object extension for the Sdochangestg entity.
 */
public class CMSDOSTGMaintenace extends CMSDOSTGMaintenace_Gen {

   

} // CMSDOSTGMaintenace
