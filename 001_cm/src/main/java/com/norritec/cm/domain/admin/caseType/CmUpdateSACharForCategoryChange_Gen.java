package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base for the algorithm, with six soft parameters at positions 0 to 5, each read as a
 * characteristic type id. The getters are final, and every call reads the parameter again and
 * looks up the entity again.
 */
public abstract class CmUpdateSACharForCategoryChange_Gen extends AbstractAlgorithmComponent implements CmUpdateSACharForCategoryChange {


	public CmUpdateSACharForCategoryChange_Gen() {
	}



	public final CharacteristicType getExistingSTTypeCode() {
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			// Only position 0 is mandatory, so only its getter reports a missing value instead of
			// returning null.
			reportRequiredParameter("ExistingSTTypeCode",0);
		}
		// the parameter is defined as a soft entity, so getEntity needs to be called separately
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ExistingSTTypeCode = id.getEntity();

		validateSoftEntityExists("ExistingSTTypeCode",0,id,ExistingSTTypeCode);
		return ExistingSTTypeCode;
	}

	public final CharacteristicType getProposedSTTypeCode() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			// Optional parameter: when it is not set, callers get null and must handle it
			// themselves.
			return null;
		}
		// the parameter is defined as a soft entity, so getEntity needs to be called separately
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedSTTypeCode = id.getEntity();

		validateSoftEntityExists("ProposedSTTypeCode",1,id,ProposedSTTypeCode);
		return ProposedSTTypeCode;
	}

	public final CharacteristicType getExistingPurphaseSupplyCode() {
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			return null;
		}
		// the parameter is defined as a soft entity, so getEntity needs to be called separately
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ExistingPurphaseSupplyCode = id.getEntity();

		validateSoftEntityExists("ExistingPurphaseSupplyCode",2,id,ExistingPurphaseSupplyCode);
		return ExistingPurphaseSupplyCode;
	}

	public final CharacteristicType getProposedPurphaseSupplyCode() {
		String idValue = getSoftParameter(3);
		if (idValue == null) {
			return null;
		}
		// the parameter is defined as a soft entity, so getEntity needs to be called separately
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedPurphaseSupplyCode = id.getEntity();

		validateSoftEntityExists("ProposedPurphaseSupplyCode",3,id,ProposedPurphaseSupplyCode);
		return ProposedPurphaseSupplyCode;
	}

	public final CharacteristicType getSTTypeCode() {
		String idValue = getSoftParameter(4);
		if (idValue == null) {
			return null;
		}
		// the parameter is defined as a soft entity, so getEntity needs to be called separately
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType STTypeCode = id.getEntity();

		validateSoftEntityExists("STTypeCode",4,id,STTypeCode);
		return STTypeCode;
	}

	public final CharacteristicType getPurphaseSupplyCode() {
		String idValue = getSoftParameter(5);
		if (idValue == null) {
			return null;
		}
		// the parameter is defined as a soft entity, so getEntity needs to be called separately
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurphaseSupplyCode = id.getEntity();

		validateSoftEntityExists("PurphaseSupplyCode",5,id,PurphaseSupplyCode);
		return PurphaseSupplyCode;
	}

	@Override
  protected final void validateParameterTypes() {
  // Calls every getter in position order so each configured value is resolved and passed through
  // validateSoftEntityExists. The results are discarded because only those checks matter here.
  getExistingSTTypeCode();
  getProposedSTTypeCode();
  getExistingPurphaseSupplyCode();
  getProposedPurphaseSupplyCode();
  getSTTypeCode();
  getPurphaseSupplyCode();
  }

}
