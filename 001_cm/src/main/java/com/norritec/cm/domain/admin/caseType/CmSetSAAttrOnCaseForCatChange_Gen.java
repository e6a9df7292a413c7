/*
 * Reads five positional soft parameters, all required characteristic type codes, and resolves each
 * to its characteristic type entity. The class is abstract and supplies only these getters plus
 * validateParameterTypes, which reads all five in index order. The enter-status methods of the
 * interface are left to a subclass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmSetSAAttrOnCaseForCatChange_Gen extends AbstractAlgorithmComponent implements CmSetSAAttrOnCaseForCatChange {


	/**
	 * @wsdl.parameter  Transition Action.<br>Supply Type Code Char Type Name
	 */
	final public CharacteristicType getSupplyTypeCodeCharTypeName() {
		// Each getter reads a fixed position, 0 through 4 in declaration order, and reports under
		// a name matching the method.
		String value = (String) getSoftParameter(0);
		if (value == null) {
			// An unset value is reported as a missing required parameter, with its name and index.
			reportRequiredParameter("SupplyTypeCodeCharTypeName", 0);
		}
		// The code string becomes a characteristic type id, and the entity is fetched through it.
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		// The entity is checked for existence under the same name and index before it is returned
		// to the caller.
		validateSoftEntityExists("SupplyTypeCodeCharTypeName", 0, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>Purpose of Supply Char Type Name
	 */
	final public CharacteristicType getPurposeOfSupplyCharTypeName() {
		String value = (String) getSoftParameter(1);
		if (value == null) {
			reportRequiredParameter("PurposeOfSupplyCharTypeName", 1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("PurposeOfSupplyCharTypeName", 1, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>Existing Purpose of Supply Char Type Name on Case
	 */
	final public CharacteristicType getExistingPurposeOfSupplyCharTypeNameOnCase() {
		String value = (String) getSoftParameter(2);
		if (value == null) {
			reportRequiredParameter("ExistingPurposeOfSupplyCharTypeNameOnCase", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ExistingPurposeOfSupplyCharTypeNameOnCase", 2, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>Existing STTypeCode Char Type name on Charecteristics
	 */
	final public CharacteristicType getExistingSTTypeCodeCharTypeNameonCase() {
		String value = (String) getSoftParameter(3);
		if (value == null) {
			reportRequiredParameter("ExistingSTTypeCodeCharTypeNameonCase", 3);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ExistingSTTypeCodeCharTypeNameonCase", 3, id, entity);
		return entity;
	}

	/**
	 * @wsdl.parameter  Transition Action.<br>Existing Customer Class Char Type Name
	 */
	final public CharacteristicType getExistingCustomerClassCharTypeName() {
		// Index 4 is the last parameter and follows the same pattern as index 0.
		String value = (String) getSoftParameter(4);
		if (value == null) {
			reportRequiredParameter("ExistingCustomerClassCharTypeName", 4);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ExistingCustomerClassCharTypeName", 4, id, entity);
		return entity;
	}

	/**
	 * Validate the parameters for type errors. 
	 */
	protected final void validateParameterTypes () {
		// Each call reads and checks one parameter, so every configured code at indexes 0 to 4 is
		// checked when this runs; the returned entities are discarded.
		this.getSupplyTypeCodeCharTypeName();
		this.getPurposeOfSupplyCharTypeName();
		this.getExistingPurposeOfSupplyCharTypeNameOnCase();
		this.getExistingSTTypeCodeCharTypeNameonCase();
		this.getExistingCustomerClassCharTypeName();
	}

}
