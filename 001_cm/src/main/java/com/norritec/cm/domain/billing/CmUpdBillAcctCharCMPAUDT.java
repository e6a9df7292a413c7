/*
 * Declares the post-bill completion algorithm: setBill supplies the bill that invoke processes,
 * alongside helpers for a peak quantity given a unit and for looking up a characteristic type by
 * code.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CmUpdBillAcctCharCMPAUDT extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

	public abstract void setBill(Bill bill);
	
	public abstract void invoke();

	public abstract BigDecimal setValToKVAOrKW(String unit, BigDecimal peakUseQty);
	
	public CharacteristicType getBillCharTypeName(String charType);
}
