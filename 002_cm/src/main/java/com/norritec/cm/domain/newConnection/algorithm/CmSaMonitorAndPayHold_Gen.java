/*
 * Reads the algorithm's nine soft parameters by position, 0 to 8, through one typed getter each.
 * The seven string getters report a missing value as required by name and index and still return
 * it, possibly null. The two characteristic-type getters turn their value into an entity and check
 * that it exists. validateParameterTypes calls every getter in order, so all parameters are
 * checked in one pass.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSaMonitorAndPayHold_Gen extends
		AbstractAlgorithmComponent implements CmSaMonitorAndPayHold {

	public final String getSaType() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("saType", 0);
		}

		return result;
	}

	public final String getNoOfDays() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("noOfDays", 1);
		}

		return result;
	}

	public final String getCaseStatusCdHoldPay() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("caseStatusCdHoldPay", 2);
		}

		return result;
	}

	public final String getCaseStatusCdPayDone() {
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("caseStatusCdPayDone", 3);
		}

		return result;
	}

	public final String getCaseStatusCdDateCheck() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("caseStatusCdDateCheck", 4);
		}

		return result;
	}

	public final String getAmountToMonitor() {
		String result = getSoftParameter(5);

		if (result == null) {
			reportRequiredParameter("amountToMonitor", 5);
		}

		return result;
	}

	public final String getMessageNo() {
		String result = getSoftParameter(6);

		if (result == null) {
			reportRequiredParameter("messageNo", 6);
		}

		return result;
	}

	/**
	 * The raw value becomes a characteristic type id and its entity is loaded;
	 * validateSoftEntityExists receives both the id and the loaded entity, which may be null when
	 * no such type exists.
	 */
	public final CharacteristicType getOffCycleBillChar() {
		String idValue = getSoftParameter(7);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType offCycleBillChar = id.getEntity();
		validateSoftEntityExists("offCycleBillChar", 7, (EntityId) id, offCycleBillChar);
		return offCycleBillChar;
	}

	public final CharacteristicType getBillChar() {
		String idValue = getSoftParameter(8);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType billChar = id.getEntity();
		validateSoftEntityExists("billChar", 8, (EntityId) id, billChar);
		return billChar;
	}

	/**
	 * Calls each getter only for the checks it performs; the returned values are discarded.
	 */
	protected final void validateParameterTypes() {
		getSaType();
		getNoOfDays();
		getCaseStatusCdHoldPay();
		getCaseStatusCdPayDone();
		getCaseStatusCdDateCheck();
		getAmountToMonitor();
		getMessageNo();
		getOffCycleBillChar();
		getBillChar();
	}

}
