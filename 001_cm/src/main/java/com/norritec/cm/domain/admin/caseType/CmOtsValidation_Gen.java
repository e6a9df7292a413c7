/*
 * Reads this algorithm's thirteen positional soft parameters, one getter per index from 0 to 12,
 * and checks them all during parameter validation. The string getters return the raw value. The
 * characteristic-type getters build a CharacteristicType_Id from the value, load its entity and
 * pass both to validateSoftEntityExists. Each getter calls reportRequiredParameter when its value
 * is null, passing its own name and index, so the name, index and getter must stay in step.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOtsValidation_Gen extends AbstractAlgorithmComponent
		implements CmOtsValidation {

	/**
	 * Index 0 is returned as one unsplit string; the caller splits it on commas.
	 */
	public final String getSupplyTypeList() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("supplyTypeList", 0);
		}
		return result;
	}

	public final CharacteristicType getSupplyTypeChar() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("supplyTypeChar", 1);
		}
		// The id is built directly after the null report, with no early return, so existence
		// checking is left to validateSoftEntityExists.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType supplyTypeChar = id.getEntity();
		validateSoftEntityExists("supplyTypeChar", 1, id, supplyTypeChar);
		return supplyTypeChar;
	}

	public final CharacteristicType getPurposeTypeChar() {
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			reportRequiredParameter("purposeTypeChar", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType purposeTypeChar = id.getEntity();
		validateSoftEntityExists("purposeTypeChar", 2, id, purposeTypeChar);
		return purposeTypeChar;
	}

	public final CharacteristicType getLocTypeChar() {
		String idValue = getSoftParameter(3);
		if (idValue == null) {
			reportRequiredParameter("locTypeChar", 3);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType locTypeChar = id.getEntity();
		validateSoftEntityExists("locTypeChar", 3, id, locTypeChar);
		return locTypeChar;
	}

	public final CharacteristicType getOutStandingAmt() {
		String idValue = getSoftParameter(4);
		if (idValue == null) {
			reportRequiredParameter("outStandingAmt", 4);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType outStandingAmt = id.getEntity();
		validateSoftEntityExists("outStandingAmt", 4, id, outStandingAmt);
		return outStandingAmt;
	}

	public final String getLmv1RuralPeriod() {
		// The period parameters are plain strings; a caller splits this one on a comma and parses
		// both halves as dd-MM-yyyy dates.
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("lmv1RuralPeriod", 5);
		}
		return result;
	}

	public final String getLmv1UrbanPeriod() {
		// The remaining urban and rural period getters, indices 6 to 12, follow the same
		// required-string pattern.
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("lmv1UrbanPeriod", 6);
		}
		return result;
	}

	public final String getLmv2RuralPeriod() {
		String result = getSoftParameter(7);
		if (result == null) {
			reportRequiredParameter("lmv2RuralPeriod", 7);
		}
		return result;
	}

	public final String getLmv2UrbanPeriod() {
		String result = getSoftParameter(8);
		if (result == null) {
			reportRequiredParameter("lmv2UrbanPeriod", 8);
		}
		return result;
	}

	public final String getLmv4RuralPeriod() {
		String result = getSoftParameter(9);
		if (result == null) {
			reportRequiredParameter("lmv4RuralPeriod", 9);
		}
		return result;
	}

	public final String getLmv4UrbanPeriod() {
		String result = getSoftParameter(10);
		if (result == null) {
			reportRequiredParameter("lmv4UrbanPeriod", 10);
		}
		return result;
	}

	public final String getLmv6RuralPeriod() {
		String result = getSoftParameter(11);
		if (result == null) {
			reportRequiredParameter("lmv6RuralPeriod", 11);
		}
		return result;
	}

	public final String getLmv6UrbanPeriod() {
		String result = getSoftParameter(12);
		if (result == null) {
			reportRequiredParameter("lmv6UrbanPeriod", 12);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		// Every getter is called in index order so that each required-parameter and
		// entity-existence check runs once, and the trailing comments record the index each getter
		// reads.
		getSupplyTypeList();// Parameter 0
		getSupplyTypeChar();// Parameter 1
		getPurposeTypeChar();// Parameter 2
		getLocTypeChar();// Parameter 3
		getOutStandingAmt();// Parameter 4
		getLmv1RuralPeriod();// Parameter 5
		getLmv1UrbanPeriod();// Parameter 6
		getLmv2RuralPeriod();// Parameter 7
		getLmv2UrbanPeriod();// Parameter 8
		getLmv4RuralPeriod();// Parameter 9
		getLmv4UrbanPeriod();// Parameter 10
		getLmv6RuralPeriod();// Parameter 11
		getLmv6UrbanPeriod();// Parameter 12

	}

}
