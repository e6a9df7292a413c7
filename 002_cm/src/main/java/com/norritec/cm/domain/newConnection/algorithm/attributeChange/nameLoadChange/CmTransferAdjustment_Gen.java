/*
 * Reads ten positional soft parameters for the transfer-adjustment algorithm. Indexes 0, 1 and 7
 * are plain strings that report a required-parameter problem when absent. Index 2 resolves to an
 * adjustment type, and the other six resolve to characteristic types. Each entity getter builds an
 * id from the parameter text, loads the entity and passes both to validateSoftEntityExists with
 * the parameter's name and index. validateParameterTypes runs all ten getters in index order.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmTransferAdjustment_Gen extends AbstractAlgorithmComponent implements CmTransferAdjustment {

	/**
	 * A missing value is reported, but null is still returned. The getters for indexes 1 and 7
	 * follow the same pattern.
	 */
	public final String getSaTypeToTransfer() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("saTypeToTransfer", 0);
		}
		return result;
	}

	public final String getSaTypeFromTransfer() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("saTypeFromTransfer", 1);
		}
		return result;
	}

	/**
	 * This is the only getter that resolves to an adjustment type rather than a characteristic
	 * type.
	 */
	public final AdjustmentType getAdjTypeForAmount() {
		String id = getSoftParameter(2);

		AdjustmentType_Id entityId = new AdjustmentType_Id(id);
		AdjustmentType entity = entityId.getEntity();
		validateSoftEntityExists("AdjTypeForAmount", 2, entityId, entity);
		return entity;
	}

	public final CharacteristicType getUsageType() {
		String id = getSoftParameter(3);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("usageType", 3, entityId, entity);
		return entity;
	}

	public final CharacteristicType getKvahBillingOpt() {
		String id = getSoftParameter(4);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("kvahBillingOpt", 4, entityId, entity);
		return entity;
	}

	public final CharacteristicType getVoltage() {
		String id = getSoftParameter(5);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("voltage", 5, entityId, entity);
		return entity;
	}

	/**
	 * There is no null guard here, so an unset parameter still goes through id construction and
	 * entity validation.
	 */
	public final CharacteristicType getTCon() {
		String id = getSoftParameter(6);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("tCon", 6, entityId, entity);
		return entity;
	}

	public final String getNcFlag() {
		String result = getSoftParameter(7);
		if (result == null) {
			reportRequiredParameter("ncFlag", 7);
		}
		return result;
	}

	public final CharacteristicType getApLoad() {
		String id = getSoftParameter(8);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("apLoad", 8, entityId, entity);
		return entity;
	}

	public final CharacteristicType getMasterSA() {
		String id = getSoftParameter(9);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("masterSA", 9, entityId, entity);
		return entity;
	}

	/**
	 * Calls the getters for indexes 0 through 9 in order, so every lookup and required check runs
	 * once per validation pass.
	 */
	protected final void validateParameterTypes() {
		getSaTypeToTransfer();
		getSaTypeFromTransfer();
		getAdjTypeForAmount();
		getUsageType();
		getKvahBillingOpt();
		getVoltage();
		getTCon();
		getNcFlag();
		getApLoad();
		getMasterSA();

	}

}
