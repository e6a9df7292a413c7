/*
 * Reads this algorithm's three soft parameters by position. Position 0 is returned as a plain
 * adjustment-type string. Positions 1 and 2 are characteristic type codes, which are resolved to
 * entities and checked with validateSoftEntityExists. A missing value goes to
 * reportRequiredParameter along with its name and position.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTransferaAdJForTemToPerConnection_Gen extends AbstractAlgorithmComponent
		implements CmTransferaAdJForTemToPerConnection {
	
/**
 * Each constant is the position passed to getSoftParameter, and the same number is written as a
 * literal in the reportRequiredParameter calls, so renumbering one means changing both.
 */
public static final int Adjustment_Type = 0;
public static final int oldSaConten = 1;
public static final int newSaContent = 2;
	
	public final String getAdjustmentTypeName() {
		String result = getSoftParameter(Adjustment_Type);
		if (result == null) {
			reportRequiredParameter("AdjustmentTypeName", 0);
		}
		return result;
	}
	
	public final CharacteristicType getOldSACharTypeName() {
		String idValue = getSoftParameter(oldSaConten);
		if (idValue == null) {
			reportRequiredParameter("OldSACharTypeName", 1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OldSACharTypeName = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("OldSACharTypeName", 1, id, OldSACharTypeName);
		
		return OldSACharTypeName;
	}
	
	public final CharacteristicType getNewSACharTypeName() {
		String idValue = getSoftParameter(newSaContent);
		if (idValue == null) {
			reportRequiredParameter("NewSACharTypeName", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType NewSACharTypeName = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("NewSACharTypeName", 2, id, NewSACharTypeName);
		
		return NewSACharTypeName;
	}
	
	/**
	 * Calls each getter in parameter order 0, 1, 2, so a missing value or a failed lookup shows up
	 * during validation rather than later at invoke time.
	 */
	protected final void validateParameterTypes() {
		this.getAdjustmentTypeName();
		this.getOldSACharTypeName();
		this.getNewSACharTypeName();
	}
}
