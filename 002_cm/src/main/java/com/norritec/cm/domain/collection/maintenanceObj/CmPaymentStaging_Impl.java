package com.norritec.cm.domain.collection.maintenanceObj;

/**
 * This is the implementation class for CmPaymentStaging.
 *
 */
public class CmPaymentStaging_Impl extends CmPaymentStaging_Gen {
}
