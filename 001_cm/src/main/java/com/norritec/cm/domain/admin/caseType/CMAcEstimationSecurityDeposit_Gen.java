/*
 * Turns the algorithm's eight positional soft parameters (indexes 0 to 7) into typed values: four
 * characteristic types, a plain string flag, a feature configuration and two adjustment types.
 * Each getter reads the raw string at its fixed index and passes null to reportRequiredParameter
 * with the parameter's name and index. Entity getters then build an id from the string, load the
 * entity and pass both to validateSoftEntityExists before returning it. validateParameterTypes
 * calls all eight getters so their checks run during parameter validation; subclasses supply the
 * interface's case-status methods.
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
 * Soft parameter accessors for the estimation security deposit algorithm.
 */
public abstract class CMAcEstimationSecurityDeposit_Gen extends AbstractAlgorithmComponent
		implements CMAcEstimationSecurityDeposit {



  /**
   * This is the constructor.
   */
  public CMAcEstimationSecurityDeposit_Gen() {
  }

	/**
	 * Get Supply Type
	 * @return CharacteristicType
	 */
	public final CharacteristicType getSupplyTpe() {

		// Index 0 is this parameter's position in the soft parameter list; the name and index
		// given to the report calls below must stay paired with it.
		String softParameter = getSoftParameter(0);

		// A null string means the parameter was not configured, so the required-parameter report
		// is raised before any id is built.
		if (softParameter == null) {
			reportRequiredParameter("supplyTpe", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(softParameter);
		CharacteristicType entity = id.getEntity();

		// The name and index let the report identify which parameter holds an id with no matching
		// entity; the entity is returned only after this check.
		validateSoftEntityExists("supplyTpe", 0, id, entity);
		return entity;
	}
	/**
	 * Get Customer Type
	 * @return CharacteristicType
	 */
	public final CharacteristicType getCustType() {

		String softParameter = getSoftParameter(1);

		if (softParameter == null) {
			reportRequiredParameter("custType", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(softParameter);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("custType", 1, id, entity);
		return entity;
	}
	/**
	 * Get Characteristic Type for NOC Id
	 * @return CharacteristicType
	 */
	public final CharacteristicType getCharNocId() {

		String softParameter = getSoftParameter(2);

		if (softParameter == null) {
			reportRequiredParameter("charNocId", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(softParameter);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("charNocId", 2, id, entity);
		return entity;
	}
	/**
	 * Get Characteristic Type for Account Id
	 * @return CharacteristicType
	 */
	public final CharacteristicType getCharAccountId() {

		String softParameter = getSoftParameter(3);

		if (softParameter == null) {
			reportRequiredParameter("charAccountId", 3);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(softParameter);
		CharacteristicType entity = id.getEntity();

		validateSoftEntityExists("charAccountId", 3, id, entity);
		return entity;
	}
	/**
	 * Get Deposit SA Flag
	 * @return String
	 */
	public final String getDepositSAFlag() {

		// Unlike the other seven getters, this one does no entity lookup, so any non-null string
		// passes.
		String softParameter = getSoftParameter(4);

		if (softParameter == null) {
			reportRequiredParameter("depositSAFlag", 4);
		}

		// The raw configured string is returned unchanged, with no trimming or format check.
		return softParameter;
	}
	/**
	 * Get Feature Configuration
	 * @return FeatureConfiguration
	 */
	public final FeatureConfiguration getFeatureConfName() {

		String softParameter = getSoftParameter(5);

		if (softParameter == null) {
			reportRequiredParameter("featureConfName", 5);
		}

		// Resolves the configured string as a feature configuration id instead of a characteristic
		// type id.
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(softParameter);
		FeatureConfiguration entity = id.getEntity();

		validateSoftEntityExists("featureConfName", 5, id, entity);
		return entity;
	}
	/**
	 * Get Sync Adjustment Type
	 * @return AdjustmentType
	 */
	public final AdjustmentType getSyncAdjType() {

		String softParameter = getSoftParameter(6);

		if (softParameter == null) {
			reportRequiredParameter("SyncAdjType", 6);
		}

		// Indexes 6 and 7 both resolve to adjustment types.
		AdjustmentType_Id id = new AdjustmentType_Id(softParameter);
		AdjustmentType entity = id.getEntity();

		validateSoftEntityExists("SyncAdjType", 6, id, entity);
		return entity;
	}
	/**
	 * Get Transfer Adjustment Type
	 * @return AdjustmentType
	 */
	public final AdjustmentType getXferAdjType() {

		String softParameter = getSoftParameter(7);

		if (softParameter == null) {
			reportRequiredParameter("XferAdjType", 7);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(softParameter);
		AdjustmentType entity = id.getEntity();

		validateSoftEntityExists("XferAdjType", 7, id, entity);
		return entity;
	}

  /**
   * Each getter is called only for its checks, and its return value is discarded. The calls run in
   * index order 0 to 7, so the checks are reached in that order.
   */
  @Override
  protected final void validateParameterTypes() {
	getSupplyTpe();
	getCustType();
	getCharNocId();
	getCharAccountId();
	getDepositSAFlag();
	getFeatureConfName();
	getSyncAdjType();
	getXferAdjType();
  }
}
