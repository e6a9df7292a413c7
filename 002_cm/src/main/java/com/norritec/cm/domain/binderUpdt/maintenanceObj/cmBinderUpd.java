package com.norritec.cm.domain.binderUpdt.maintenanceObj;

/**
 * The purpose of this object is to store data from property binder update program .
 * 
 */
public class cmBinderUpd extends cmBinderUpd_Gen {
}
