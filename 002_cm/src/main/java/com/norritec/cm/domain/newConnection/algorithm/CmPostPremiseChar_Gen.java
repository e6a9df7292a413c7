/*
 * Reads the two soft parameters of the premise characteristic exit algorithm as entities: a
 * characteristic type and a case type.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmPostPremiseChar_Gen extends AbstractAlgorithmComponent implements CmPostPremiseChar {
	public CmPostPremiseChar_Gen() {
	}

	/**
	 * Turns the parameter text into a characteristic type id and loads the entity;
	 * validateSoftEntityExists reports it when missing.
	 */
	public final CharacteristicType getMtrLoc() {
		String softKey = getSoftParameter(CmPostPremiseChar_Gen.Parameters.mtrLoc);
		CharacteristicType_Id t_id = new CharacteristicType_Id(softKey);
		CharacteristicType t_entity = t_id.getEntity();
		validateSoftEntityExists("mtrLoc", CmPostPremiseChar_Gen.Parameters.mtrLoc, (EntityId) t_id, t_entity);
		return t_entity;
	}

	public final CaseType getCaseTypeCd() {
		String softKey = getSoftParameter(CmPostPremiseChar_Gen.Parameters.caseTypeCd);
		CaseType_Id t_id = new CaseType_Id(softKey);
		CaseType t_entity = t_id.getEntity();
		validateSoftEntityExists("caseTypeCd", CmPostPremiseChar_Gen.Parameters.caseTypeCd, (EntityId) t_id, t_entity);
		return t_entity;
	}

	/**
	 * Loads both parameters, so an invalid setting is reported during parameter validation.
	 */
	protected final void validateParameterTypes() {
		this.getMtrLoc();
		this.getCaseTypeCd();
	}

	/**
	 * Position of each soft parameter, used as the index into getSoftParameter.
	 */
	public interface Parameters {
		int mtrLoc = 0;
		int caseTypeCd = 1;
	}
}
