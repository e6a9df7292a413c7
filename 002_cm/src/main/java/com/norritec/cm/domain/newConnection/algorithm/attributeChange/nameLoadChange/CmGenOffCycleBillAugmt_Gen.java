package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Soft parameter positions 0 to 11 are fixed. Each getter reads one index and passes that same
 * index and a name when it reports, so the index and name must change together.
 */
public abstract class CmGenOffCycleBillAugmt_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmGenOffCycleBillAugmt {

	public CmGenOffCycleBillAugmt_Gen() {
	}

	/**This field represents the OffCycleBill char type to be populated on the
	 * todo entry. */
	public final CharacteristicType getOffCycleBillChar() {
		// Entity-typed parameters are turned into an id and looked up, then
		// validateSoftEntityExists checks the lookup under this parameter's name and position.
		String idValue = (String) getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType offCycleBillChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("offCycleBillChar", 0, (EntityId) id, offCycleBillChar);
		return offCycleBillChar;
	}

	/**This field represents SA Type_Establishment. */
	public final String getEstablishmentSAType() {
		String result = (String) getSoftParameter(1);
		// Only a null value is reported. The value is returned whether or not it was reported, so
		// callers may receive null.
		if (result == null) {
			reportRequiredParameter("establishmentSAType", 1);
		}
		return result;
	}

	/**This field represents SA Type_ACD. */
	public final String getACDSAType() {
		String result = (String) getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("ACDSAType", 2);
		}
		return result;
	}

	/**This field represents Adjustment Type_Miscellaneous Charges. */
	public final AdjustmentType getProcessFeeAdjType() {
		String idValue = (String) getSoftParameter(3);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType processFeeAdjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("processFeeAdjType", 3, (EntityId) id, processFeeAdjType);
		return processFeeAdjType;
	}

	/**
	 * Same lookup-and-validate pattern as the other characteristic type, at position 4.
	 */
	public final CharacteristicType getCharNewAcctId() {
		String idValue = (String) getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charNewAcctId = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("charNewAcctId", 4, (EntityId) id, charNewAcctId);
		return charNewAcctId;
	}

	/**This parameter represents a flag to be populated to a case characteristic
	 * if the account is a new account and the case characteristic does not exist
	 * for the case at transition. */
	public final String getNewAccountCharFlag() {
		String result = (String) getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("newAccountCharFlag", 5);
		}
		return result;
	}

	/**This parameter represents configuration for Construction / Dismantling / Boundary Wall Check */
	public final String getFeatureConfCDBCHK() {
		String result = (String) getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("featureConfCDBCHK", 6);
		}
		return result;
	}
	/**This field represents Adjustment Type_SLA Pending. */
	public final AdjustmentType getAdjTypeWamEst() {
		String idValue = (String) getSoftParameter(7);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjTypeWamEst = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("adjTypeWamEst", 7, (EntityId) id, adjTypeWamEst);
		return adjTypeWamEst;
	}

	/**This field represents  Adjustment Type: Diff between SCC & WAM Amounts. */
	public final AdjustmentType getDiffBetweenSCCandWAMAdjType() {
		String idValue = (String) getSoftParameter(8);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType DiffBetweenSCCandWAMAdjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("DiffBetweenSCCandWAMAdjType", 8, (EntityId) id, DiffBetweenSCCandWAMAdjType);
		return DiffBetweenSCCandWAMAdjType;
	}

	/**This field represents Adjustment Type: Supervision Charge. */
	public final AdjustmentType getAdjTypeSuperVisionCharge() {
		String idValue = (String) getSoftParameter(9);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjTypeSuperVisionCharge = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("adjTypeSuperVisionCharge", 9, (EntityId) id, adjTypeSuperVisionCharge);
		return adjTypeSuperVisionCharge;
	}

	/**This field represents Adjustment Type: Service Connection Charge. */
	public final AdjustmentType getServiceConnChargeAdjType() {
		String idValue = (String) getSoftParameter(10);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType ServiceConnChargeAdjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("ServiceConnChargeAdjType", 10, (EntityId) id, ServiceConnChargeAdjType);
		return ServiceConnChargeAdjType;
	}
	/**This field represents the status to whom the case should transition, 
	* once off cycle bill is completed successfully.*/
	public final String getCaseStatusCode() {
		// Plain status code string; it is not checked against the case type here.
		String result = (String) getSoftParameter(11);
		if (result == null) {
			reportRequiredParameter("caseStatusCode", 11);
		}
		return result;
	}

	/**
	 * Calls every getter in index order, so each missing string parameter and each entity
	 * parameter that fails its check is reported during validation, not first at run time.
	 */
	protected final void validateParameterTypes() {
		getOffCycleBillChar();
		getEstablishmentSAType();
		getACDSAType();
		getProcessFeeAdjType();
		getCharNewAcctId();
		getNewAccountCharFlag();
		getFeatureConfCDBCHK();
		getAdjTypeWamEst();
		getDiffBetweenSCCandWAMAdjType();
		getAdjTypeSuperVisionCharge();
		getServiceConnChargeAdjType();
		getCaseStatusCode();
	}

}
