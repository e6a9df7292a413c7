/*
 * Reads the nine soft parameters of the demand payment monitor: six text values at positions 0 to
 * 5 and three characteristic types at positions 6 to 8. A null text value is reported as required,
 * by name and position, and is still returned. Each characteristic type is loaded from its id and
 * checked with validateSoftEntityExists. validateParameterTypes calls all nine getters in position
 * order.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMonitorPaymentforDemand_Gen extends AbstractAlgorithmComponent implements CmMonitorPaymentforDemand {

	public final String getSaTypesToMonitor() {
		String result = getSoftParameter(0);
	    if (result == null) {
	        reportRequiredParameter("saTypesToMonitor", 0);
	    }
	    return result;
	}

	public final String getCaseStatusCdRejectCase() {
		String result = getSoftParameter(1);
	    if (result == null) {
	        reportRequiredParameter("caseStatusCdRejectCase", 1);
	    }
	    return result;
	}

	public final String getCaseStatusCdPayDone() {
		String result = getSoftParameter(2);
	    if (result == null) {
	        reportRequiredParameter("caseStatusCdPayDone", 2);
	    }
	    return result;
	}

	public final String getCaseStatusCdForDateCheck() {
		String result = getSoftParameter(3);
	    if (result == null) {
	        reportRequiredParameter("caseStatusCdForDateCheck", 3);
	    }
	    return result;
	}

	public final String getAmountToMonitor() {
		String result = getSoftParameter(4);
	    if (result == null) {
	        reportRequiredParameter("amountToMonitor", 4);
	    }
	    return result;
	}

	public final String getMessageNo() {
		String result = getSoftParameter(5);
	    if (result == null) {
	        reportRequiredParameter("messageNo", 5);
	    }
	    return result;
	}

	/**
	 * Position 6 names the case characteristic whose value is the off-cycle bill generator used
	 * for the due-date check.
	 */
	public final CharacteristicType getOffCycBillCharforDueDate() {
		String soft = getSoftParameter(6);
	    CharacteristicType_Id id = new CharacteristicType_Id(soft);
	    CharacteristicType offCycBillCharforDueDate = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("offCycBillCharforDueDate", 6, id, offCycBillCharforDueDate);
	    return offCycBillCharforDueDate;
	}

	/**
	 * Position 7 names the case characteristic whose generator's bill is searched for the payment
	 * characteristic.
	 */
	public final CharacteristicType getOffCycBillChar() {
		String soft = getSoftParameter(7);
	    CharacteristicType_Id id = new CharacteristicType_Id(soft);
	    CharacteristicType offCycBillChar = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("offCycBillChar", 7, id, offCycBillChar);
	    return offCycBillChar;
	}

	/**
	 * Position 8 is the case characteristic that receives the reject reason once the due date has
	 * passed.
	 */
	public final CharacteristicType getRejectReasonChar() {
		String soft = getSoftParameter(8);
	    CharacteristicType_Id id = new CharacteristicType_Id(soft);
	    CharacteristicType rejectReasonChar = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("rejectReasonChar", 8, id, rejectReasonChar);
	    return rejectReasonChar;
	}

	/**
	 * Validate the declared parameter types.
	 */
	@Override
	protected final void validateParameterTypes() {
	    
		getSaTypesToMonitor();
		
		getCaseStatusCdRejectCase();
		
		getCaseStatusCdPayDone();
		
		getCaseStatusCdForDateCheck();
		
		getAmountToMonitor();
		
		getMessageNo();
		
		getOffCycBillCharforDueDate();
		
		getOffCycBillChar();
		
		getRejectReasonChar();
		
	}
}
