/*
 * Reads this algorithm's four soft parameters, at positions 0 to 3, and turns each into a
 * CharacteristicType entity. Each getter takes the parameter string, builds a
 * CharacteristicType_Id from it and loads the entity. It then passes the id and the entity to
 * validateSoftEntityExists with the parameter's name and position, so any error names the
 * parameter. validateParameterTypes calls the four getters in order 0 to 3, so every parameter is
 * checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMUpdateServiceCycleBasedOnBookNo_Gen
		extends AbstractAlgorithmComponent implements CMUpdateServiceCycleBasedOnBookNo {

	public final CharacteristicType getProposedCategoryCharTypeName() {
		String idValue = this.getSoftParameter(0);
		// A missing value is reported as required, but the method still goes on to build an id
		// from the null.
		if (idValue == null) {
			this.reportRequiredParameter("ProposedCategoryCharTypeName", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedCategoryCharTypeName = (CharacteristicType) id.getEntity();
		// Checks that the loaded entity exists, naming parameter 0 in any error.
		this.validateSoftEntityExists("ProposedCategoryCharTypeName", 0, (EntityId) id, ProposedCategoryCharTypeName);
		return ProposedCategoryCharTypeName;
	}

	/**
	 * Same steps as above for position 1.
	 */
	public final CharacteristicType getBookNoCharTypeName() {
		String idValue = this.getSoftParameter(1);
		if (idValue == null) {
			this.reportRequiredParameter("BookNoCharTypeName", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType BookNoCharTypeName = (CharacteristicType) id.getEntity();
		this.validateSoftEntityExists("BookNoCharTypeName", 1, (EntityId) id, BookNoCharTypeName);
		return BookNoCharTypeName;
	}

	/**
	 * Same steps for position 2.
	 */
	public final CharacteristicType getCustomerTypeCharTypeName() {
		String idValue = this.getSoftParameter(2);
		if (idValue == null) {
			this.reportRequiredParameter("CustomerTypeCharTypeName", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustomerTypeCharTypeName = (CharacteristicType) id.getEntity();
		this.validateSoftEntityExists("CustomerTypeCharTypeName", 2, (EntityId) id, CustomerTypeCharTypeName);
		return CustomerTypeCharTypeName;
	}

	/**
	 * Same steps for position 3.
	 */
	public final CharacteristicType getSBMCustomerCharTypeName() {
		String idValue = this.getSoftParameter(3);
		if (idValue == null) {
			this.reportRequiredParameter("SBMCustomerCharTypeName", 3);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType SBMCustomerCharTypeName = (CharacteristicType) id.getEntity();
		this.validateSoftEntityExists("SBMCustomerCharTypeName", 3, (EntityId) id, SBMCustomerCharTypeName);
		return SBMCustomerCharTypeName;
	}

	/**
	 * Each getter is called only for its checks; the returned entities are not used here.
	 */
	protected final void validateParameterTypes() {
		this.getProposedCategoryCharTypeName();
		this.getBookNoCharTypeName();
		this.getCustomerTypeCharTypeName();
		this.getSBMCustomerCharTypeName();
	}
}
