/*
 * Concrete maintenance class that keeps every typed hook of its base unchanged.
 */
package com.norritec.cm.domain.cmOfflinePayment;

public class CmOfflinePaymentMaintenance extends CmOfflinePaymentMaintenance_Gen{ 
	
}
