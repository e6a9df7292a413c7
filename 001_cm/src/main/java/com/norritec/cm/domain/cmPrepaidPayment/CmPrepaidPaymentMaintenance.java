/*
 * Declares no members of its own; everything it does comes from CmPrepaidPaymentMaintenance_Gen.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

public class CmPrepaidPaymentMaintenance extends
		CmPrepaidPaymentMaintenance_Gen {
}
