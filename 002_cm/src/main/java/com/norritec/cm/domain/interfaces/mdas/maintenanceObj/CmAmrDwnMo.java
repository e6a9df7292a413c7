/*
 * Adds nothing to CmAmrDwnMo_Gen and inherits all of its behaviour unchanged.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrDwnMo extends CmAmrDwnMo_Gen {

}
