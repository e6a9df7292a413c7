/*
 * Abstract base that gives the meter rent algorithm typed access to its sixteen soft parameters,
 * indexed 0 to 15. Each entity accessor reads its parameter string, wraps it in the matching id
 * type, loads the entity and passes it to validateSoftEntityExists with the parameter's name and
 * index. The two plain string accessors skip the lookup and call reportRequiredParameter when the
 * value is null. validateParameterTypes calls every accessor once, so any parameter that is
 * misconfigured is reported through these checks.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

public abstract class CmPostMeterRentBillFactorInAttributeChange_Gen extends
		AbstractAlgorithmComponent implements
		CmPostMeterRentBillFactorInAttributeChange {

	public CmPostMeterRentBillFactorInAttributeChange_Gen() {

	}

	/**
	 * Parameter 0 is a characteristic type id. The loaded entity is validated before it is
	 * returned, so callers get an entity that passed the existence check.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getTypeOfConnection() {
		String idValue;
		idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConnection = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("TypeOfConnection", 0, id,
				TypeOfConnection);
		return TypeOfConnection;
	}

	/**
	 * Parameter 1 is resolved as a feature configuration, not as a characteristic type, and
	 * follows the same load-then-validate pattern.
	 */
	public final com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration getFeatureConfigurationName() {
		String idValue;
		idValue = getSoftParameter(1);
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration FeatureConfigurationName = (FeatureConfiguration) id
				.getEntity();
		validateSoftEntityExists("FeatureConfigurationName", 1, id,
				FeatureConfigurationName);
		return FeatureConfigurationName;
	}

	/**
	 * Parameter 2 follows the same characteristic type pattern as parameter 0.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMeterTypeChar() {
		String idValue;
		idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterTypeChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("MeterTypeChar", 2, id, MeterTypeChar);
		return MeterTypeChar;
	}

	/**
	 * Parameters 3 and 4 are both adjustment type ids. Each is loaded and checked on its own, so
	 * an error names the one that failed.
	 */
	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getAdjForMeterEqpAmt() {
		String idValue;
		idValue = getSoftParameter(3);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType AdjForMeterEqpAmt = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("AdjForMeterEqpAmt", 3, id,
				AdjForMeterEqpAmt);
		return AdjForMeterEqpAmt;
	}

	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getAdjForMeterInstallation() {
		String idValue;
		idValue = getSoftParameter(4);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType AdjForMeterInstallation = (AdjustmentType) id
				.getEntity();
		validateSoftEntityExists("AdjForMeterInstallation", 4, id,
				AdjForMeterInstallation);
		return AdjForMeterInstallation;
	}

	/**
	 * Parameter 5 follows the same characteristic type pattern.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getConsumerMeterChar() {
		String idValue;
		idValue = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerMeterChar = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("ConsumerMeterChar", 5, id,
				ConsumerMeterChar);
		return ConsumerMeterChar;
	}

	/**
	 * Parameter 6 is kept as a raw string with no entity lookup. The result is returned even after
	 * reportRequiredParameter is called, so a null can reach the caller.
	 */
	public final String getEstablishmentSAType() {
		String result;
		result = getSoftParameter(6);
		if (result == null)
			reportRequiredParameter("EstablishmentSAType", 6);
		return result;
	}

	/**
	 * Parameters 7 and 8 are separate characteristic type ids, each validated under its own name
	 * and index.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCTEquipment() {
		String idValue;
		idValue = getSoftParameter(7);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CTEquipment = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("CTEquipment", 7, id, CTEquipment);
		return CTEquipment;
	}

	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getPTEquipment() {
		String idValue;
		idValue = getSoftParameter(8);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PTEquipment = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("PTEquipment", 8, id, PTEquipment);
		return PTEquipment;
	}

	/**
	 * Parameters 9, 10 and 11 are characteristic type ids, each validated under its own name and
	 * index.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMCBCostCharType() {
		String idValue;
		idValue = getSoftParameter(9);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MCBCostCharType = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("MCBCostCharType", 9, id,
				MCBCostCharType);
		return MCBCostCharType;
	}

	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getLTCTCharType() {
		String idValue;
		idValue = getSoftParameter(10);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LTCTCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("LTCTCharType", 10, id, LTCTCharType);
		return LTCTCharType;
	}

	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMeterBoxCharType() {
		String idValue;
		idValue = getSoftParameter(11);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterBoxCharType = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("MeterBoxCharType", 11, id,
				MeterBoxCharType);
		return MeterBoxCharType;
	}

	/**
	 * Parameter 12 is the characteristic type that getMasterSATypeChar hands to the algorithm's
	 * master SA checks.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMasterSATypeChar() {
		String idValue;
		idValue = getSoftParameter(12);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MasterSATypeChar = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("MasterSATypeChar", 12, id,
				MasterSATypeChar);
		return MasterSATypeChar;
	}

	/**
	 * Parameter 13 is resolved as a bill factor entity and passes through the same existence check
	 * as the other entity parameters.
	 */
	public final com.norritec.ccb.domain.admin.billFactor.entity.BillFactor getMeterRentBillFactor() {
		String idValue;
		idValue = getSoftParameter(13);
		BillFactor_Id id = new BillFactor_Id(idValue);
		BillFactor MeterRentBillFactor = (BillFactor) id.getEntity();
		validateSoftEntityExists("MeterRentBillFactor", 13, id,
				MeterRentBillFactor);
		return MeterRentBillFactor;
	}

	/**
	 * Parameter 14 is a raw string, like parameter 6: it is reported when null and returned as is.
	 */
	public final String getNewAccountYesOrNo() {
		String result;
		result = getSoftParameter(14);
		if (result == null)
			reportRequiredParameter("NewAccountYesOrNo", 14);
		return result;
	}

	/**
	 * Parameter 15 is the last index, a characteristic type validated like the others.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getNewAccountChar() {
		String idValue;
		idValue = getSoftParameter(15);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType NewAccountChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("NewAccountChar", 15, id, NewAccountChar);
		return NewAccountChar;
	}

	/**
	 * The calls run in index order from 0 to 15, so problems are reported from the lowest
	 * parameter upward. Parameters 6 and 14 are only checked for null, with no entity lookup.
	 */
	protected final void validateParameterTypes() {
		getTypeOfConnection();
		getFeatureConfigurationName();
		getMeterTypeChar();
		getAdjForMeterEqpAmt();
		getAdjForMeterInstallation();
		getConsumerMeterChar();
		getEstablishmentSAType();
		getCTEquipment();
		getPTEquipment();
		getMCBCostCharType();
		getLTCTCharType();
		getMeterBoxCharType();
		getMasterSATypeChar();
		getMeterRentBillFactor();
		getNewAccountYesOrNo();
		getNewAccountChar();
	}
}
