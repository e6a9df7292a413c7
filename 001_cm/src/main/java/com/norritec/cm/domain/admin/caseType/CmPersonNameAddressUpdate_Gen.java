/*
 * Reads the ten soft parameters of the name and address correction algorithm, at positions 0 to 9,
 * and turns each into a CharacteristicType entity. Every getter takes the same path: fetch the raw
 * string by position, handle a missing value, wrap the string in a CharacteristicType_Id, load the
 * entity, and pass the id and entity to validateSoftEntityExists under the parameter's name and
 * position. Positions 0 and 4 to 9 are reported as required when missing, while positions 1 to 3
 * return null. validateParameterTypes calls all ten getters so that every configured value goes
 * through this check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPersonNameAddressUpdate_Gen extends AbstractAlgorithmComponent
		implements CmPersonNameAddressUpdate {

	// Added Algorithm Parameters
	public final CharacteristicType getAppCorrectName() {
		// Position 0 is required: a null value is reported under the name appCorrectName and index
		// 0, the same pair that is later passed to the existence check.
		String parmValue = getSoftParameter(0);
		if (parmValue == null) {
			reportRequiredParameter("appCorrectName", 0);
		}
		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("appCorrectName", 0, entityId, entity);
		return entity;
	}

	public final CharacteristicType getFatherName() {
		String parmValue = getSoftParameter(1);
		// Positions 1 to 3 are optional: a missing value returns null before any lookup, which is
		// why the Impl tests these getters for null before calling getId on them.
		if (parmValue == null) {
			return null;
		}
		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("fatherName", 1, entityId, entity);
		return entity;
	}

	public final CharacteristicType getMotherName() {
		String parmValue = getSoftParameter(2);
		if (parmValue == null) {
			return null;
		}
		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("motherName", 2, entityId, entity);
		return entity;
	}

	public final CharacteristicType getHusbandName() {
		String parmValue = getSoftParameter(3);
		if (parmValue == null) {
			return null;
		}
		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("husbandName", 3, entityId, entity);
		return entity;
	}
	
	public final CharacteristicType getPincode() {
		String parmValue = getSoftParameter(4);
		if (parmValue == null) {
			reportRequiredParameter("pincode", 4);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("pincode", 4, entityId, entity);
		return entity;
	}

	public final CharacteristicType getHouseNumber() {
		String parmValue = getSoftParameter(5);
		if (parmValue == null) {
			reportRequiredParameter("houseNumber", 5);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("houseNumber", 5, entityId, entity);
		return entity;
	}

	/**
	 * The reported parameter name is spelled bulildingName, matching the getter, so messages and
	 * callers use that spelling.
	 */
	public final CharacteristicType getBulildingName() {
		String parmValue = getSoftParameter(6);
		if (parmValue == null) {
			reportRequiredParameter("bulildingName", 6);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("bulildingName", 6, entityId, entity);
		return entity;
	}

	public final CharacteristicType getArea() {
		String parmValue = getSoftParameter(7);
		if (parmValue == null) {
			reportRequiredParameter("area", 7);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("area", 7, entityId, entity);
		return entity;
	}

	public final CharacteristicType getDistrict() {
		String parmValue = getSoftParameter(8);
		if (parmValue == null) {
			reportRequiredParameter("district", 8);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("district", 8, entityId, entity);
		return entity;
	}

	public final CharacteristicType getCity() {
		String parmValue = getSoftParameter(9);
		if (parmValue == null) {
			reportRequiredParameter("city", 9);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(parmValue);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("city", 9, entityId, entity);
		return entity;
	}

	/**
	 * Calls the getters in position order from 0 to 9 and discards the returned entities; only the
	 * reporting and validation done inside each call matters here.
	 */
	protected final void validateParameterTypes() {
		this.getAppCorrectName();
		this.getFatherName();
		this.getMotherName();
		this.getHusbandName();
		this.getPincode();
		this.getHouseNumber();
		this.getBulildingName();
		this.getArea();
		this.getDistrict();
		this.getCity();

	}

}
