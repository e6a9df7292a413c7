/*
 * Reads twenty positional soft parameters of the new connection case algorithm and turns each code
 * into an entity. Indexes 0 to 5 and 19 are case type codes, and 6 to 18 are characteristic type
 * codes. Each getter fetches the raw string by index, wraps it in the matching id class, loads the
 * entity and passes both to validateSoftEntityExists under the parameter's name. Every index
 * except 17 and 18 goes to reportRequiredParameter when its value is null. validateParameterTypes
 * calls every getter in index order, so each code is checked whenever the parameters are
 * validated.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

// Soft parameters of the new connection case algorithm
public abstract class CM_CreateCase_NC_Gen extends AbstractAlgorithmComponent
		implements CM_CreateCase_NC {

	/**
	 * Index 0 holds a case type code, reported as NewConnPermCaseType when null. The code is
	 * wrapped in CaseType_Id and loaded. validateSoftEntityExists receives the name, the index,
	 * the id and the loaded entity, so it can say which parameter named a case type that does not
	 * exist.
	 */
	public final CaseType getNewConnPermCaseType() {
		String parameteValue = getSoftParameter(0);

		if (parameteValue == null) {
			reportRequiredParameter("NewConnPermCaseType", 0);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewConnPermCaseType", 0, entityId,
				returnValue);

		return returnValue;
	}

	/**
	 * Index 1 follows the same required case-type path as index 0, under NewConnTempCaseType.
	 */
	public final CaseType getNewConnTempCaseType() {
		String parameteValue = getSoftParameter(1);

		if (parameteValue == null) {
			reportRequiredParameter("NewConnTempCaseType", 1);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewConnTempCaseType", 1, entityId,
				returnValue);

		return returnValue;
	}

	/**
	 * Index 2 follows the required case-type path, under NewConnPermTatkalCaseType.
	 */
	public final CaseType getNewConnPermTatkalCaseType() {
		String parameteValue = getSoftParameter(2);

		if (parameteValue == null) {
			reportRequiredParameter("NewConnPermTatkalCaseType", 2);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewConnPermTatkalCaseType", 2, entityId,
				returnValue);

		return returnValue;
	}

	/**
	 * Index 3 follows the required case-type path, under NewConnTempTatkalCaseType.
	 */
	public final CaseType getNewConnTempTatkalCaseType() {
		String parameteValue = getSoftParameter(3);

		if (parameteValue == null) {
			reportRequiredParameter("NewConnTempTatkalCaseType", 3);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewConnTempTatkalCaseType", 3, entityId,
				returnValue);

		return returnValue;
	}

	/**
	 * Although it is named NewConnCampType, index 4 is loaded as a CaseType through CaseType_Id,
	 * like indexes 0 to 3.
	 */
	public final CaseType getNewConnCampType() {
		String parameteValue = getSoftParameter(4);

		if (parameteValue == null) {
			reportRequiredParameter("NewConnCampType", 4);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewConnCampType", 4, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 5 is the last case type before the characteristic types begin.
	 */
	public final CaseType getNewConnOldCaseType() {
		String parameteValue = getSoftParameter(5);

		if (parameteValue == null) {
			reportRequiredParameter("NewConnOldCaseType", 5);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewConnOldCaseType", 5, entityId, returnValue);

		return returnValue;
	}

	/**
	 * From index 6 the codes are wrapped in CharacteristicType_Id instead; TotalLoad at index 6 is
	 * required.
	 */
	public final CharacteristicType getTotalLoad() {
		String parameteValue = getSoftParameter(6);

		if (parameteValue == null) {
			reportRequiredParameter("TotalLoad", 6);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("TotalLoad", 6, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 7 is required, under TypePlace.
	 */
	public final CharacteristicType getTypePlace() {
		String parameteValue = getSoftParameter(7);

		if (parameteValue == null) {
			reportRequiredParameter("TypePlace", 7);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("TypePlace", 7, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 8 is required, under TypePhase.
	 */
	public final CharacteristicType getTypePhase() {
		String parameteValue = getSoftParameter(8);

		if (parameteValue == null) {
			reportRequiredParameter("TypePhase", 8);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("TypePhase", 8, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 9 is required, under PurphaseSupply.
	 */
	public final CharacteristicType getPurphaseSupply() {
		String parameteValue = getSoftParameter(9);

		if (parameteValue == null) {
			reportRequiredParameter("PurphaseSupply", 9);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("PurphaseSupply", 9, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 10 is required, under LoadUnit.
	 */
	public final CharacteristicType getLoadUnit() {
		String parameteValue = getSoftParameter(10);

		if (parameteValue == null) {
			reportRequiredParameter("LoadUnit", 10);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("LoadUnit", 10, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 11 is required, under TypeConnectionService.
	 */
	public final CharacteristicType getTypeConnectionService() {
		String parameteValue = getSoftParameter(11);

		if (parameteValue == null) {
			reportRequiredParameter("TypeConnectionService", 11);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("TypeConnectionService", 11, entityId,
				returnValue);

		return returnValue;
	}

	/**
	 * Index 12 is required, under StCode.
	 */
	public final CharacteristicType getStCode() {
		String parameteValue = getSoftParameter(12);

		if (parameteValue == null) {
			reportRequiredParameter("StCode", 12);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("StCode", 12, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 13 is required, under NearSubstation.
	 */
	public final CharacteristicType getNearSubstation() {
		String parameteValue = getSoftParameter(13);

		if (parameteValue == null) {
			reportRequiredParameter("NearSubstation", 13);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("NearSubstation", 13, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 14 is required, under Capacity.
	 */
	public final CharacteristicType getCapacity() {
		String parameteValue = getSoftParameter(14);

		if (parameteValue == null) {
			reportRequiredParameter("Capacity", 14);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("Capacity", 14, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 15 is required, under StartProduction.
	 */
	public final CharacteristicType getStartProduction() {
		String parameteValue = getSoftParameter(15);

		if (parameteValue == null) {
			reportRequiredParameter("StartProduction", 15);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("StartProduction", 15, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 16 is the last required characteristic type, under Ratio.
	 */
	public final CharacteristicType getRatio() {
		String parameteValue = getSoftParameter(16);

		if (parameteValue == null) {
			reportRequiredParameter("Ratio", 16);
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("Ratio", 16, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 17 is optional. A null value returns null at once and skips both the lookup and the
	 * existence check, while a non-null code that names no characteristic type still goes to
	 * validateSoftEntityExists.
	 */
	public final CharacteristicType getStartDateSupply() {
		String parameteValue = getSoftParameter(17);
		if (parameteValue == null) {
			return null;
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("StartDateSupply", 17, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 18 takes the same optional path as index 17, so callers must handle a null result from
	 * either.
	 */
	public final CharacteristicType getEndDateSupply() {
		String parameteValue = getSoftParameter(18);
		if (parameteValue == null) {
			return null;
		}

		EntityId entityId = new CharacteristicType_Id(parameteValue);
		CharacteristicType returnValue = (CharacteristicType) entityId
				.getEntity();
		validateSoftEntityExists("EndDateSupply", 18, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Index 19 returns to the required case-type path, placed after all the characteristic types.
	 */
	public final CaseType getNewCaseType() {
		String parameteValue = getSoftParameter(19);

		if (parameteValue == null) {
			reportRequiredParameter("NewCaseType", 19);
		}

		EntityId entityId = new CaseType_Id(parameteValue);
		CaseType returnValue = (CaseType) entityId.getEntity();
		validateSoftEntityExists("NewCaseType", 19, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Calls all twenty getters in index order so that each parameter is checked for presence and
	 * existence once, and the returned entities are discarded. A new parameter is only checked
	 * here if its getter is added to this list.
	 */
	@Override
	protected final void validateParameterTypes() {
		getNewConnPermCaseType();
		getNewConnTempCaseType();
		getNewConnPermTatkalCaseType();
		getNewConnTempTatkalCaseType();
		getNewConnCampType();
		getNewConnOldCaseType();
		getTotalLoad();
		getTypePlace();
		getTypePhase();
		getPurphaseSupply();
		getLoadUnit();
		getTypeConnectionService();
		getStCode();
		getNearSubstation();
		getCapacity();
		getStartProduction();
		getRatio();
		getStartDateSupply();
		getEndDateSupply();
		getNewCaseType();
	}
}
