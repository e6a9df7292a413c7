/*
 * Concrete page maintenance for online payments, adding nothing to CmOnlinePaymentMaintenance_Gen.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmOnlinePaymentMaintenance extends CmOnlinePaymentMaintenance_Gen {

}
