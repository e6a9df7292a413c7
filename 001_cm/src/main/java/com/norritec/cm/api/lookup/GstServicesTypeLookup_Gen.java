/*
 * Implements the GstServicesTypeLookup queries on top of AbstractComponentLookup: each method
 * fetches the current lookup from the base class and compares it with one shared constant. The
 * results depend on GstServicesTypeLookup.constants having been initialized, because the
 * comparisons read its fields at call time rather than caching them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class GstServicesTypeLookup_Gen extends AbstractComponentLookup<GstServicesTypeLookup> {

    public GstServicesTypeLookup_Gen() {
        super();
    }

    /**
     * Literal, space-padded name of the field this lookup is tied to; the trailing spaces are part
     * of the returned string.
     */
    public String fieldName() {
        return "GSVC_OPT_TYP_FLG              ";
    }

    public boolean isMtrCheckingAndTesting() {
        // Reads the constant on every call, so a later initialize() takes effect without
        // rebuilding this object.
        return getLookup().equals(GstServicesTypeLookup.constants.MTR_CHECKING_AND_TESTING);
    }

    public boolean isChequeDishonourCharges() {
        return getLookup().equals(GstServicesTypeLookup.constants.CHEQUE_DISHONOUR_CHARGES);
    }

    public boolean isDisconnectionCharges() {
        return getLookup().equals(GstServicesTypeLookup.constants.DISCONNECTION_CHARGES);
    }

    public boolean isMeterCostOnNcmtrrep() {
        return getLookup().equals(GstServicesTypeLookup.constants.METER_COST_ON_NCMTRREP);
    }

    public boolean isChrgForMtrInstRemoval() {
        return getLookup().equals(GstServicesTypeLookup.constants.CHRG_FOR_MTR_INST_REMOVAL);
    }

    public boolean isReInspectionCharges() {
        return getLookup().equals(GstServicesTypeLookup.constants.RE_INSPECTION_CHARGES);
    }
   
    public boolean isNewConnectionEstimate() {
        return getLookup().equals(GstServicesTypeLookup.constants.NEW_CONNECTION_ESTIMATE);
    }
    
    public boolean isOtsRegistrationFee() {
        return getLookup().equals(GstServicesTypeLookup.constants.OTS_REGISTRATION_FEE);
    }
    
    public boolean isCheckingOfCapacitor() {
        return getLookup().equals(GstServicesTypeLookup.constants.CHECKING_OF_CAPACITOR);
    }
    
    public boolean isResealingOfMeter() {
        return getLookup().equals(GstServicesTypeLookup.constants.RESEALING_OF_METER);
    }
    
    public boolean isChargesForMtrRepHigherCap() {
        // Paired with code "MTR "; isMeterCostOnNcmtrrep is the one paired with "MTC ".
        return getLookup().equals(GstServicesTypeLookup.constants.CHARGES_FOR_MTR_REP_HIGHER_CAP);
    }
    
    public boolean isReconnectionCharges() {
        return getLookup().equals(GstServicesTypeLookup.constants.RECONNECTION_CHARGES);
    }
    
    public boolean isTheftChargesCompounding() {
        return getLookup().equals(GstServicesTypeLookup.constants.THEFT_CHARGES_COMPOUNDING);
    }
    
    public boolean isProcessingFeeForLcNc() {
        return getLookup().equals(GstServicesTypeLookup.constants.PROCESSING_FEE_FOR_LC_NC);
    }
    
    public boolean isDepositWork() {
        // Last of fifteen checks, one for each constant declared in
        // GstServicesTypeLookup.Constants.
        return getLookup().equals(GstServicesTypeLookup.constants.DEPOSIT_WORK);
    }
}
