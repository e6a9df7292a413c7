package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

/**
 * Generated implementation class for CmAttributeOnchange
 */
public class CmAttributeOnchange_Impl extends CmAttributeOnchange_Gen {

}
