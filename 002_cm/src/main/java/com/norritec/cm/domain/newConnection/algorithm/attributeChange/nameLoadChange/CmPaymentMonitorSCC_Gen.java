/*
 * Base class that gives the payment-monitor algorithm typed access to its nine soft parameters,
 * read by position 0 to 8. String getters report a missing required parameter when the value is
 * null. Characteristic-type getters load the entity and report when it does not exist.
 * `validateParameterTypes` calls every getter, so all parameters are checked in one pass, and the
 * subclass calls the same getters during `invoke`.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPaymentMonitorSCC_Gen extends AbstractAlgorithmComponent implements CmPaymentMonitorSCC {

	/**
	 * Rejected Case state
	 */
	public final String getRejectState() {
		// Each getter reads a fixed position, so the parameter order configured for the algorithm
		// type must match these indexes.
		String value = this.getSoftParameter(0);

		if (value == null) {
			reportRequiredParameter("rejectState", 0);
		}

		return value;
	}

	/**
	 * Next Case state
	 */
	public final String getNextState() {
		String value = this.getSoftParameter(1);

		if (value == null) {
			reportRequiredParameter("nextState", 1);
		}

		return value;
	}

	/**
	 * NewAccountCharacteristic
	 */
	public final String getNewAccountChar() {
		String value = this.getSoftParameter(2);

		if (value == null) {
			reportRequiredParameter("newAccountChar", 2);
		}

		return value;
	}

	/**
	 * Off Cycle Bill Char
	 */
	public final CharacteristicType getOffCycleBillChar() {
		// Builds the id straight from the raw parameter and loads the entity;
		// `validateSoftEntityExists` then reports when no characteristic type with that id is
		// found.
		String id = this.getSoftParameter(3);
		CharacteristicType_Id charTypeId = new CharacteristicType_Id(id);
		CharacteristicType offCycleBillChar = (CharacteristicType) charTypeId.getEntity();

		validateSoftEntityExists("offCycleBillChar", 3, charTypeId, offCycleBillChar);

		return offCycleBillChar;
	}

	/**
	 * Service Agreement Type ESTNE
	 */
	public final String getServiceAgreementTypeESTNE() {
		String value = this.getSoftParameter(4);

		if (value == null) {
			reportRequiredParameter("serviceAgreementTypeESTNE", 4);
		}

		return value;
	}

	/**
	 * Due days from Bill Due Date
	 */
	public final String getDueDays() {
		// Returned as text; the subclass parses it with `Integer.parseInt`, so the value must be a
		// whole number.
		String value = this.getSoftParameter(5);

		if (value == null) {
			reportRequiredParameter("dueDays", 5);
		}

		return value;
	}

	/**
	 * Reject Reason
	 */
	public final CharacteristicType getRejectReason() {
		String id = this.getSoftParameter(6);
		CharacteristicType_Id charTypeId = new CharacteristicType_Id(id);
		CharacteristicType rejectReason = (CharacteristicType) charTypeId.getEntity();

		validateSoftEntityExists("rejectReason", 6, charTypeId, rejectReason);

		return rejectReason;
	}

	/**
	 * Service Agreement Type ACDE
	 */
	public final String getSaTypeACDE() {
		String value = this.getSoftParameter(7);

		if (value == null) {
			reportRequiredParameter("saTypeACDE", 7);
		}

		return value;
	}

	/**
	 * Is New Account Char value used for Account Change
	 */
	public final String getNewAccountCharFlag() {
		// The subclass acts only on "Y" or "N" (case ignored, trimmed) and leaves the account
		// unset for any other value.
		String value = this.getSoftParameter(8);

		if (value == null) {
			reportRequiredParameter("newAccountCharFlag", 8);
		}

		return value;
	}

	/**
	 * Calls all nine getters for their validation side effects only; the returned values are
	 * discarded.
	 */
	protected final void validateParameterTypes() {
		this.getRejectState();
		this.getNextState();
		this.getNewAccountChar();
		this.getOffCycleBillChar();
		this.getServiceAgreementTypeESTNE();
		this.getDueDays();
		this.getRejectReason();
		this.getSaTypeACDE();
		this.getNewAccountCharFlag();
	}
}
