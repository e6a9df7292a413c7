/*
 * Accepts a transfer adjustment only when its service agreement is closed or stopped. invoke reads
 * the agreement from the adjustment set by setAdjustment and stores VALID; otherwise it stores
 * INVALID and adds an error naming the adjustment type set by setAdjustmentType. Both setters must
 * run before invoke, and the other setters discard their input.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ValidateAdjustmentLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.algorithm.validateAdjustment.TransferAdjustmentValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;

/*
 * Transfer adjustments are only valid when the adjustment's service
 * agreement is closed or stopped.
 */
public class CmValidateTransferAdjustment_Impl extends CmValidateTransferAdjustment_Gen implements TransferAdjustmentValidationAlgorithmSpot {

    private Adjustment adjsmnt = null;
    private AdjustmentType adjsmntType = null;
    /**
     * Starts as INVALID, so a result read before invoke is INVALID.
     */
    private ValidateAdjustmentLookup valLookup = ValidateAdjustmentLookup.constants.INVALID;
    private ServiceAgreement_Id sa_Id = null;

    public CmValidateTransferAdjustment_Impl() {
        super();
    }

    @Override
    public ValidateAdjustmentLookup getValidationResult() {

        return valLookup;
    }

    @Override
    public void setAccountingDate(Date accountingDate) {

    }

    @Override
    public void setAdjustment(Adjustment adjustment) {

        adjsmnt = adjustment;
    }

    @Override
    public void setAdjustmentType(AdjustmentType adjustmentType) {
        // Read only on the failure path, to name the type in the error.
        adjsmntType = adjustmentType;
    }

    @Override
    public void setArrearsDate(Date arrearsDate) {

    }

    @Override
    public void setCharacteristicType(CharacteristicType characteristicType) {

    }

    @Override
    public void setCharacteristicValue(String characteristicValue) {

    }

    @Override
    public void setCustomCommonArea(String customCommonArea) {

    }

    @Override
    public void setDistribution(GeneralLedgerDistributionCode distribution) {

    }

    @Override
    public void setGenerateReferenceDate(Date generateReferenceDate) {

    }

    @Override
    public void setOverride(boolean override) {

    }

    @Override
    public void setOverrideTransferSA(ServiceAgreement overrideTransferSA) {

    }

    @Override
    public void setShouldValidateAdjustment(boolean shouldValidateAdjustment) {

    }

    @Override
    public void invoke() {

        ServiceAgreement sa = adjsmnt.getServiceAgreement();
        // Either state is enough: a closed agreement gives VALID, as does a stopped one, while an
        // active agreement falls through to INVALID.
        if (sa.getStatus().isClosed() == true || sa.getStatus().isStopped() == true) {
            valLookup = ValidateAdjustmentLookup.constants.VALID;
        } else {
            // Set explicitly so that a second invoke on the same instance cannot keep an earlier
            // VALID.
            valLookup = ValidateAdjustmentLookup.constants.INVALID;
            // The type code is trimmed before it goes into the message, so padding in the stored
            // code does not appear.
            addError(MessageRepository.invalidAdjustment(adjsmntType.getId().getIdValue().trim()));
        }

    }

}
