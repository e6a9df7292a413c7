/*
 * Declares no members; all behaviour comes from the CmAmrUpMo_Gen superclass.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrUpMo extends CmAmrUpMo_Gen {

}
