/*
 * Stand-in for the host framework: the algorithm spot TransferAdjustmentValidationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.adjustmentType.algorithm.validateAdjustment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.ValidateAdjustmentLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface TransferAdjustmentValidationAlgorithmSpot extends AlgorithmSpot {

	void setAccountingDate(Date date);

	void setAdjustment(Adjustment adjustment);

	void setAdjustmentType(AdjustmentType adjustmentType);

	void setArrearsDate(Date date);

	void setCharacteristicType(CharacteristicType characteristicType);

	void setCharacteristicValue(String string);

	void setCustomCommonArea(String string);

	void setDistribution(GeneralLedgerDistributionCode generalLedgerDistributionCode);

	void setGenerateReferenceDate(Date date);

	void setOverride(boolean value);

	void setOverrideTransferSA(ServiceAgreement serviceAgreement);

	void setShouldValidateAdjustment(boolean value);

	ValidateAdjustmentLookup getValidationResult();
}
