package com.norritec.cm.domain.collection.maintenanceObj;

/**
 * 
 * MO: Installment Header Maintenance
 * 
 */
public class CmInstHdrMaintenance extends CmInstHdrMaintenance_Gen {
}
