/*
 * Concrete, memberless class that makes the abstract CmAttributeOnchange page maintenance
 * instantiable.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmOnChangeMaintObj extends CmOnChangeMaintObj_Gen {

}
