/*
 * Reads the algorithm's three positional soft parameters. Position 0 is read as a raw adjustment
 * type name, and positions 1 and 2 are characteristic type entities looked up by id. Each getter
 * reports a missing value as a required parameter, and the entity getters also check that the id
 * names an existing record. validateParameterTypes calls all three getters, so every check runs
 * together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateUtilityTranferAdjAmtForCatChange_Gen extends AbstractAlgorithmComponent implements CmCreateUtilityTranferAdjAmtForCatChange {
	public final String getAdjustmentTypeName() {
		// Returned as given, with no lookup, so any non-null string passes.
		String result = this.getSoftParameter(0);
		if (result == null) {
			this.reportRequiredParameter("AdjustmentTypeName", 0);
		}

		return result;
	}

	public final CharacteristicType getOldSACharTypeName() {
		String id = this.getSoftParameter(1);
		if (id == null) {
			this.reportRequiredParameter("OldSACharTypeName", 1);
		}

		CharacteristicType_Id paramEntityId = new CharacteristicType_Id(id);
		CharacteristicType entity = (CharacteristicType)paramEntityId.getEntity();
		this.validateSoftEntityExists("OldSACharTypeName", 1, paramEntityId, entity);
		return entity;
	}

	public final CharacteristicType getNewSACharTypeName() {
		String id = this.getSoftParameter(2);
		if (id == null) {
			this.reportRequiredParameter("NewSACharTypeName", 2);
		}

		CharacteristicType_Id paramEntityId = new CharacteristicType_Id(id);
		CharacteristicType entity = (CharacteristicType)paramEntityId.getEntity();
		this.validateSoftEntityExists("NewSACharTypeName", 2, paramEntityId, entity);
		return entity;
	}

	protected final void validateParameterTypes() {
		this.getAdjustmentTypeName();
		this.getOldSACharTypeName();
		this.getNewSACharTypeName();
	}
}
