/*
 * Supplies eleven soft parameters, read by positions 0 to 10: six plain codes returned as strings,
 * four resolved to characteristic types and one to an adjustment type. validateParameterTypes
 * reads them all in position order.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateProcFeeAdjustment_Gen extends AbstractAlgorithmComponent
		implements CmCreateProcFeeAdjustment {

	protected CmCreateProcFeeAdjustment_Gen() {
		super();
	}

	/**
	 * Each string getter passes a missing value to reportRequiredParameter with its name and
	 * position, then returns whatever getSoftParameter gave.
	 */
	public final String getNonEnergySATypeACD() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("nonEnergySATypeACD", 0);
		}

		return result;
	}

	public final String getEnergySATypeACD() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("energySATypeACD", 1);
		}

		return result;
	}

	/**
	 * Unlike the string getters, the entity getters make no null check. The id is built from
	 * whatever value is present, and validateSoftEntityExists receives the name, position, id and
	 * looked-up entity.
	 */
	public final CharacteristicType getAmountAcdPostingChar() {
		String idValue = getSoftParameter(2);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType amountAcdPostingChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("amountAcdPostingChar", 2, id, amountAcdPostingChar);

		return amountAcdPostingChar;
	}

	public final CharacteristicType getCategoryCharType() {
		String idValue = getSoftParameter(3);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType categoryCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("categoryCharType", 3, id, categoryCharType);

		return categoryCharType;
	}

	public final String getFeatureConfACD() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("featureConfACD", 4);
		}

		return result;
	}

	/**
	 * Position 5 resolves to a characteristic type entity, not to a service agreement.
	 */
	public final CharacteristicType getMasterSA() {
		String idValue = getSoftParameter(5);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType masterSA = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("masterSA", 5, id, masterSA);

		return masterSA;
	}

	/**
	 * The bill factor code is returned as a plain string; no entity lookup is made for it here.
	 */
	public final String getBillFactor() {
		String result = getSoftParameter(6);

		if (result == null) {
			reportRequiredParameter("billFactor", 6);
		}

		return result;
	}

	public final String getFeatureConfProcessingFee() {
		String result = getSoftParameter(7);

		if (result == null) {
			reportRequiredParameter("featureConfProcessingFee", 7);
		}

		return result;
	}

	/**
	 * Position 8 is the only parameter looked up as an adjustment type, followed by the same
	 * existence check.
	 */
	public final AdjustmentType getAdjType() {
		String idValue = getSoftParameter(8);

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);

		AdjustmentType adjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("adjType", 8, id, adjType);

		return adjType;
	}

	public final String getServiceAgreementTypeESTNE() {
		String result = getSoftParameter(9);

		if (result == null) {
			reportRequiredParameter("serviceAgreementTypeESTNE", 9);
		}

		return result;
	}

	public final CharacteristicType getAppLoad() {
		String idValue = getSoftParameter(10);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType appLoad = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("appLoad", 10, id, appLoad);

		return appLoad;
	}

	/**
	 * Reads every parameter once, in position order 0 to 10, so that each missing required value
	 * is reported and each entity code is checked. The returned values are discarded.
	 */
	protected final void validateParameterTypes() {
		getNonEnergySATypeACD();

		getEnergySATypeACD();

		getAmountAcdPostingChar();

		getCategoryCharType();

		getFeatureConfACD();

		getMasterSA();

		getBillFactor();

		getFeatureConfProcessingFee();

		getAdjType();

		getServiceAgreementTypeESTNE();

		getAppLoad();

	}
}
