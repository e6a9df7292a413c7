package com.norritec.cm.domain.billing.maintenanceObj;

/**
 * Due date extension maintenance.
 */
public class CMDUEDTEX extends CMDUEDTEX_Gen {

}
