/*
 * Reads the algorithm's eight soft parameters, at positions 0 to 7, and checks them for
 * subclasses. Each getter fetches the raw string with getSoftParameter. The entity-typed getters
 * wrap that string in an Id, load the entity and pass both to validateSoftEntityExists. Missing
 * values are reported through reportRequiredParameter, except at positions 0 and 6, which are
 * optional. validateParameterTypes calls every getter once in position order, so a single call
 * checks the whole parameter list.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateAdjForMeterCost_Gen extends
		AbstractAlgorithmComponent implements CmCreateAdjForMeterCost {

	/**
	 * Position 0 is optional, so a null value is returned without any report.
	 */
	public final String getIsNewConnection() {
		String result = getSoftParameter(0);

		return result;

	}

	/**
	 * Position 1 must name a characteristic type, and the name and position passed along identify
	 * the parameter in any report.
	 */
	public final CharacteristicType getSupplyType() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("supplyType", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType supplyType = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("supplyType", 1, id, supplyType);

		return supplyType;
	}

	public final CharacteristicType getTypeOfConnection() {
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			reportRequiredParameter("typeOfConnection", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType typeOfConnection = (CharacteristicType) id
				.getEntity();

		validateSoftEntityExists("typeOfConnection", 2, id, typeOfConnection);

		return typeOfConnection;
	}

	/**
	 * Positions 3 to 5 are returned as raw strings, with no conversion or range check.
	 */
	public final String getNoOfInstalment() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("noOfInstalment", 3);
		}

		return result;
	}

	public final String getThreePhaseMeter() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("threePhaseMeter", 4);
		}

		return result;
	}

	public final String getOnePhaseMeter() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("onePhaseMeter", 5);
		}

		return result;
	}

	/**
	 * Position 6 is optional, and when it is absent null is returned before any entity lookup or
	 * existence check.
	 */
	public final FeatureConfiguration getNegativeAdjustmentAmt() {
		String idValue = getSoftParameter(6);
		if (idValue == null) {
			return null;
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration negativeAdjustmentAmt = (FeatureConfiguration) id
				.getEntity();

		validateSoftEntityExists("negativeAdjustmentAmt", 6, id,
				negativeAdjustmentAmt);

		return negativeAdjustmentAmt;
	}

	public final AdjustmentType getAdjTypeForCarryOverCharge() {
		String idValue = getSoftParameter(7);
		if (idValue == null) {
			reportRequiredParameter("adjTypeForCarryOverCharge", 7);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjTypeForCarryOverCharge = (AdjustmentType) id
				.getEntity();

		validateSoftEntityExists("adjTypeForCarryOverCharge", 7, id,
				adjTypeForCarryOverCharge);

		return adjTypeForCarryOverCharge;
	}

	/**
	 * Each getter call runs that parameter's required and existence checks, and the returned
	 * values are discarded.
	 */
	protected final void validateParameterTypes() {
		getIsNewConnection();
		getSupplyType();
		getTypeOfConnection();
		getNoOfInstalment();
		getThreePhaseMeter();
		getOnePhaseMeter();
		getNegativeAdjustmentAmt();
		getAdjTypeForCarryOverCharge();
	}
}
