/*
 * Reads the eleven soft parameters of the demand-note rejection algorithm by position, indices 0
 * to 10, and returns them typed for the subclass. Eight are plain strings, and each is reported
 * through reportRequiredParameter under its name and index when absent. The other three, at
 * indices 3, 4 and 7, are characteristic type codes: each is wrapped in a CharacteristicType_Id,
 * resolved to an entity and then checked with validateSoftEntityExists. validateParameterTypes
 * reads every parameter once, so each check also runs there and not only when the subclass reads
 * that value.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDemandNoteRejection_Gen extends AbstractAlgorithmComponent implements CmDemandNoteRejection {
	public CmDemandNoteRejection_Gen() {
		super();
	}

	/**
	 * The value comes back unchanged after the null report; no getter trims it, so the subclass
	 * trims each use itself.
	 */
	public final String getMsgNo() {
		String result = this.getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("msgNo", 0);
		}
		return result;
	}

	public final String getAmountMonitor() {
		String result = this.getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("amountMonitor", 1);
		}
		return result;
	}

	public final String getNoOfDays() {
		String result = this.getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("noOfDays", 2);
		}
		return result;
	}

	/**
	 * The raw parameter is wrapped without a null check, and the lookup result, possibly null, is
	 * passed with its id to validateSoftEntityExists before it is returned.
	 */
	public final CharacteristicType getOffcyeclebillChar() {
		String idValue = this.getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType offcyeclebillChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("offcyeclebillChar", 3, id, offcyeclebillChar);
		return offcyeclebillChar;
	}

	public final CharacteristicType getBillChar() {
		String idValue = this.getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType billChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("billChar", 4, id, billChar);
		return billChar;
	}

	public final String getCaseStatusForDate() {
		String result = this.getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("caseStatusForDate", 5);
		}
		return result;
	}
	
	public final String getCaseStatusCD() {
		String result = this.getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("caseStatusCD", 6);
		}
		return result;
	}
	
	public final CharacteristicType getRejectionReason() {
		String idValue = this.getSoftParameter(7);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType rejectionReason = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("rejectionReason", 7, id, rejectionReason);
		return rejectionReason;
	}

	public final String getSeqNo() {
		String result = this.getSoftParameter(8);
		if (result == null) {
			reportRequiredParameter("seqNo", 8);
		}
		return result;
	}
	
	public final String getListSATypes() {
		String result = this.getSoftParameter(9);
		if (result == null) {
			reportRequiredParameter("listSATypes", 9);
		}
		return result;
	}

	public final String getBillCharValue() {
		String result = this.getSoftParameter(10);
		if (result == null) {
			reportRequiredParameter("billCharValue", 10);
		}
		return result;
	}
	
	/**
	 * Reads the parameters in index order 0 to 10 and discards the values; only the reporting done
	 * inside each getter matters here.
	 */
	protected final void validateParameterTypes() {
		getMsgNo();
		getAmountMonitor();
		getNoOfDays();
		getOffcyeclebillChar();
		getBillChar();
		getCaseStatusForDate();
		getCaseStatusCD();
		getRejectionReason();
		getSeqNo();
		getListSATypes();
		getBillCharValue();
	}
}
