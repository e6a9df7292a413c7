/*
 * Reads eighteen soft parameters of an algorithm, by position 0 to 17, and resolves all but one
 * into characteristic-type entities. A getter takes the string from getSoftParameter, wraps it in
 * a CharacteristicType_Id, loads the entity with getEntity and then calls validateSoftEntityExists
 * with the parameter name, position, id and entity. Positions 0 to 9 and 12 go through
 * reportRequiredParameter when empty, while positions 10, 11 and 13 to 17 simply return null.
 * validateParameterTypes runs every getter once, in position order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMPostCaseDataToSASP_Gen extends AbstractAlgorithmComponent implements CMPostCaseDataToSASP {

	/**
	 * Position 0 must be set: an empty slot is reported as TotalLoad, and a set value is turned
	 * into an id, looked up and passed to the existence check before being returned.
	 */
	public final CharacteristicType getTotalLoad() {
		String parameterValue = getSoftParameter(0);

		// The text name and the position given here have to agree with the slot this getter reads,
		// so the report names the right setting.
		if (parameterValue == null) {
			reportRequiredParameter("TotalLoad", 0);
		}

		// The id wraps the configured string unchanged, and getEntity performs the lookup.
		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		// Both the id and the looked-up entity go to the check, so it can refer to the configured
		// code as well as to what was found.
		validateSoftEntityExists("TotalLoad", 0, entityId, entity);

		return entity;
	}

	/**
	 * Position 1 must be set, reported and checked as Capacity, following the same steps as
	 * position 0.
	 */
	public final CharacteristicType getCapacity() {
		String parameterValue = getSoftParameter(1);

		if (parameterValue == null) {
			reportRequiredParameter("Capacity", 1);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Capacity", 1, entityId, entity);

		return entity;
	}

	/**
	 * Position 2 must be set, named StartProduction.
	 */
	public final CharacteristicType getStartProduction() {
		String parameterValue = getSoftParameter(2);

		if (parameterValue == null) {
			reportRequiredParameter("StartProduction", 2);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("StartProduction", 2, entityId, entity);

		return entity;
	}

	/**
	 * Position 3 must be set, named TypePhase.
	 */
	public final CharacteristicType getTypePhase() {
		String parameterValue = getSoftParameter(3);

		if (parameterValue == null) {
			reportRequiredParameter("TypePhase", 3);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("TypePhase", 3, entityId, entity);

		return entity;
	}

	/**
	 * Position 4 must be set, named Ratio.
	 */
	public final CharacteristicType getRatio() {
		String parameterValue = getSoftParameter(4);

		if (parameterValue == null) {
			reportRequiredParameter("Ratio", 4);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Ratio", 4, entityId, entity);

		return entity;
	}

	/**
	 * Position 5 must be set; the name string keeps the spelling EmerencyService used by the
	 * method.
	 */
	public final CharacteristicType getEmerencyService() {
		String parameterValue = getSoftParameter(5);

		if (parameterValue == null) {
			reportRequiredParameter("EmerencyService", 5);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("EmerencyService", 5, entityId, entity);

		return entity;
	}

	/**
	 * Position 6 must be set, named PostTFRDTNO.
	 */
	public final CharacteristicType getPostTFRDTNO() {
		String parameterValue = getSoftParameter(6);

		if (parameterValue == null) {
			reportRequiredParameter("PostTFRDTNO", 6);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("PostTFRDTNO", 6, entityId, entity);

		return entity;
	}

	/**
	 * Position 7 must be set, named StCode.
	 */
	public final CharacteristicType getStCode() {
		String parameterValue = getSoftParameter(7);

		if (parameterValue == null) {
			reportRequiredParameter("StCode", 7);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("StCode", 7, entityId, entity);

		return entity;
	}

	/**
	 * Position 8 must be set, named LoadUnit.
	 */
	public final CharacteristicType getLoadUnit() {
		String parameterValue = getSoftParameter(8);

		if (parameterValue == null) {
			reportRequiredParameter("LoadUnit", 8);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("LoadUnit", 8, entityId, entity);

		return entity;
	}

	/**
	 * Position 9 must be set, named PurphaseSupply; it closes the run of required entity
	 * positions.
	 */
	public final CharacteristicType getPurphaseSupply() {
		String parameterValue = getSoftParameter(9);

		if (parameterValue == null) {
			reportRequiredParameter("PurphaseSupply", 9);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("PurphaseSupply", 9, entityId, entity);

		return entity;
	}

	/**
	 * Position 10 is optional: with no value the method returns null before any id is built or
	 * checked, so callers must allow for a null result.
	 */
	public final CharacteristicType getStartDateSupply() {
		String parameterValue = getSoftParameter(10);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("StartDateSupply", 10, entityId, entity);

		return entity;
	}

	/**
	 * Position 11 is optional in the same way and, when set, is checked as EndDateSupply.
	 */
	public final CharacteristicType getEndDateSupply() {
		String parameterValue = getSoftParameter(11);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("EndDateSupply", 11, entityId, entity);

		return entity;
	}

	/**
	 * Position 12 must be set, but the raw string is returned without any lookup or existence
	 * check, so any text passes through as it stands.
	 */
	public final String getLoadEnhanceYesNO() {
		String parameterValue = getSoftParameter(12);

		if (parameterValue == null) {
			reportRequiredParameter("LoadEnhanceYesNO", 12);
		}

		return parameterValue;
	}

	/**
	 * Position 13 is optional: null when empty, otherwise resolved and checked as Zone.
	 */
	public final CharacteristicType getZone() {
		String parameterValue = getSoftParameter(13);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Zone", 13, entityId, entity);

		return entity;
	}

	/**
	 * Position 14 is optional, named Circle.
	 */
	public final CharacteristicType getCircle() {
		String parameterValue = getSoftParameter(14);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Circle", 14, entityId, entity);

		return entity;
	}

	/**
	 * Position 15 is optional, named Division.
	 */
	public final CharacteristicType getDivision() {
		String parameterValue = getSoftParameter(15);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("Division", 15, entityId, entity);

		return entity;
	}

	/**
	 * Position 16 is optional, named SubDivision.
	 */
	public final CharacteristicType getSubDivision() {
		String parameterValue = getSoftParameter(16);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("SubDivision", 16, entityId, entity);

		return entity;
	}

	/**
	 * Position 17, the last one, is optional and named EDEXMFLG.
	 */
	public final CharacteristicType getEDEXMFLG() {
		String parameterValue = getSoftParameter(17);

		if (parameterValue == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parameterValue);
		CharacteristicType entity = entityId.getEntity();

		validateSoftEntityExists("EDEXMFLG", 17, entityId, entity);

		return entity;
	}

	/**
	 * Runs each of the eighteen getters in position order and ignores what they return; the
	 * reports and existence checks inside them are the purpose. A new position needs a getter and
	 * a matching call here.
	 */
	protected final void validateParameterTypes() {
		getTotalLoad();
		getCapacity();
		getStartProduction();
		getTypePhase();
		getRatio();
		getEmerencyService();
		getPostTFRDTNO();
		getStCode();
		getLoadUnit();
		getPurphaseSupply();
		getStartDateSupply();
		getEndDateSupply();
		getLoadEnhanceYesNO();
		getZone();
		getCircle();
		getDivision();
		getSubDivision();
		getEDEXMFLG();
	}
}
