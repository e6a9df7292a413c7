/*
 * Concrete cmPay maintenance class; all hooks keep CmPayMaintenance_Gen's empty defaults.
 */
package com.norritec.cm.domain.payment.maintObj;

public class CmPayMaintenance extends CmPayMaintenance_Gen {
}
