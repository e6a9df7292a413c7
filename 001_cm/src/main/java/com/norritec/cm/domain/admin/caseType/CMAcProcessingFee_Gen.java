/*
 * Reads the six positional soft parameters of the processing-fee algorithm and turns each into a
 * checked value: five are resolved to characteristic type, feature configuration or adjustment
 * type entities, and one is returned as a plain string. Each getter reports a missing value under
 * its own name and position, and the entity getters also pass the id and the looked-up entity to
 * validateSoftEntityExists. validateParameterTypes calls every getter in turn so all six are
 * checked together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Initialize Processing Fee.
 *
 */
public abstract class CMAcProcessingFee_Gen extends AbstractAlgorithmComponent implements CMAcProcessingFee {

	/**
	 *Consumer Type
	 *@return CharacteristicType
	 */
	public final CharacteristicType getCustType() {
		// Position 0 here must match the index given to reportRequiredParameter and
		// validateSoftEntityExists below, so any message points at the right parameter.
		String custType = getSoftParameter(0);

		if (custType == null) {
			reportRequiredParameter("custType", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(custType);
		CharacteristicType ret = id.getEntity();

		validateSoftEntityExists("custType", 0, id, ret);

		return ret;
	}

	/**
	 *Account Id
	 *@return CharacteristicType
	 */
	public final CharacteristicType getCharAccountId() {
		String charAccountId = getSoftParameter(1);

		if (charAccountId == null) {
			reportRequiredParameter("charAccountId", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(charAccountId);
		CharacteristicType ret = id.getEntity();

		validateSoftEntityExists("charAccountId", 1, id, ret);

		return ret;
	}

	/**
	 *Process Fee Char Id
	 *@return CharacteristicType
	 */
	public final CharacteristicType getProcFeeCharId() {
		String procFeeCharId = getSoftParameter(2);

		if (procFeeCharId == null) {
			reportRequiredParameter("procFeeCharId", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(procFeeCharId);
		CharacteristicType ret = id.getEntity();

		validateSoftEntityExists("procFeeCharId", 2, id, ret);

		return ret;
	}

	/**
	 *Process fee SA Flag
	 *@return String
	 */
	public final String getProcFeeSAFlag() {
		// Unlike the others this flag is not resolved to an entity; the implementation trims it
		// and compares it, ignoring case, with a service agreement type's service type id.
		String procFeeSAFlag = getSoftParameter(3);

		if (procFeeSAFlag == null) {
			reportRequiredParameter("procFeeSAFlag", 3);
		}

		return procFeeSAFlag;
	}

	/**
	 *Features Configurations Name
	 *@return FeatureConfiguration
	 */
	public final FeatureConfiguration getFeatureConfName() {
		String featureConfName = getSoftParameter(4);

		if (featureConfName == null) {
			reportRequiredParameter("featureConfName", 4);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(featureConfName);
		FeatureConfiguration ret = id.getEntity();

		validateSoftEntityExists("featureConfName", 4, id, ret);

		return ret;
	}

	/**
	 *Adjustment Type
	 *@return AdjustmentType
	 */
	public final AdjustmentType getAdjType() {
		String adjType = getSoftParameter(5);

		if (adjType == null) {
			reportRequiredParameter("adjType", 5);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(adjType);
		AdjustmentType ret = id.getEntity();

		validateSoftEntityExists("adjType", 5, id, ret);

		return ret;
	}

	/**
	 * Validate all parameters.
	 */
	protected final void validateParameterTypes() {
		// Calls the getters in parameter order 0 to 5 and discards their results; only their
		// reporting and existence checks matter here.
		getCustType();
		getCharAccountId();
		getProcFeeCharId();
		getProcFeeSAFlag();
		getFeatureConfName();
		getAdjType();
	}
}
