/*
 * Concrete page-maintenance class for payments, with behavior inherited from CmPaymentMo_Gen.
 */
package com.norritec.cm.domain.payment.maintananceObj;

public class CmPaymentMo extends CmPaymentMo_Gen {
}
