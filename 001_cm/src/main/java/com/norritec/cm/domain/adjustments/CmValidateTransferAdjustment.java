/*
 * Contract for a transfer-adjustment validation step. The caller passes the adjustment's context
 * through the setters, runs invoke, then reads getValidationResult for the outcome.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ValidateAdjustmentLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.algorithm.validateAdjustment.TransferAdjustmentValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public abstract interface CmValidateTransferAdjustment extends BusinessComponent,
        TransferAdjustmentValidationAlgorithmSpot {

    /**
     * Outcome of the last invoke, as a ValidateAdjustmentLookup value such as VALID or INVALID.
     */
    ValidateAdjustmentLookup getValidationResult();

    void setAccountingDate(Date accountingDate);

    /**
     * The adjustment being validated.
     */
    void setAdjustment(Adjustment adjustment);

    void setAdjustmentType(AdjustmentType adjustmentType);

    void setArrearsDate(Date arrearsDate);

    void setCharacteristicType(CharacteristicType characteristicType);

    void setCharacteristicValue(String characteristicValue);

    void setCustomCommonArea(String customCommonArea);

    void setDistribution(GeneralLedgerDistributionCode distribution);

    void setGenerateReferenceDate(Date generateReferenceDate);

    void setOverride(boolean override);

    void setOverrideTransferSA(ServiceAgreement overrideTransferSA);

    void setShouldValidateAdjustment(boolean shouldValidateAdjustment);

    /**
     * Runs the check using the values set beforehand; the result and any errors are available
     * afterwards.
     */
    void invoke();

}
