/*
 * Concrete rebate detail page maintenance using every CmPayRebate_Gen hook unchanged.
 */
package com.norritec.cm.domain.payment.rebatedtl;

@SuppressWarnings("unused")

public class CmPayRebate extends CmPayRebate_Gen {
}
