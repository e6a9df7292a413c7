/*
 * Declares a lookup type with fifteen known values, each a three-letter code padded with a space
 * to four characters and fetched through LookupHelper. One static Constants instance holds them in
 * public, mutable fields that are null until initialize() runs. GstServicesTypeLookup_Gen answers
 * each is* query by comparing its current value against these fields. A new value needs its field
 * and its initialize() line. A query for it also needs a method here and a comparison in the _Gen
 * class.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface GstServicesTypeLookup extends Lookup {

    /**
     * Created once when the interface is initialized; only initialize() fills its fields.
     */
    public static final Constants constants = new Constants();

    public static class Constants {

        public GstServicesTypeLookup MTR_CHECKING_AND_TESTING;
        public GstServicesTypeLookup CHEQUE_DISHONOUR_CHARGES;
        public GstServicesTypeLookup DISCONNECTION_CHARGES;
        public GstServicesTypeLookup METER_COST_ON_NCMTRREP;
        public GstServicesTypeLookup CHRG_FOR_MTR_INST_REMOVAL;
        public GstServicesTypeLookup RE_INSPECTION_CHARGES;
        public GstServicesTypeLookup NEW_CONNECTION_ESTIMATE;
        public GstServicesTypeLookup OTS_REGISTRATION_FEE;
        public GstServicesTypeLookup CHECKING_OF_CAPACITOR;
        public GstServicesTypeLookup RESEALING_OF_METER;
        public GstServicesTypeLookup CHARGES_FOR_MTR_REP_HIGHER_CAP;
        public GstServicesTypeLookup RECONNECTION_CHARGES;
        public GstServicesTypeLookup THEFT_CHARGES_COMPOUNDING;
        public GstServicesTypeLookup PROCESSING_FEE_FOR_LC_NC;
        public GstServicesTypeLookup DEPOSIT_WORK;
       
        /**
         * Every field is reassigned on each call, so calling it again replaces the earlier
         * instances held by the shared holder.
         */
        public void initialize() {
            MTR_CHECKING_AND_TESTING = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "MCT ");
            CHEQUE_DISHONOUR_CHARGES = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "CDC ");
            DISCONNECTION_CHARGES = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "DCH ");
            // Codes need not resemble field names: METER_COST_ON_NCMTRREP uses "MTC " while
            // CHARGES_FOR_MTR_REP_HIGHER_CAP uses "MTR ". Check the string, not the name, when
            // matching stored values.
            METER_COST_ON_NCMTRREP = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "MTC ");
            CHRG_FOR_MTR_INST_REMOVAL = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "MTP ");
            RE_INSPECTION_CHARGES = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "REV ");
            NEW_CONNECTION_ESTIMATE = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "NCE ");
            OTS_REGISTRATION_FEE = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "OTS ");
            CHECKING_OF_CAPACITOR = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "CAP ");
            RESEALING_OF_METER = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "RSM ");
            CHARGES_FOR_MTR_REP_HIGHER_CAP = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "MTR ");
            RECONNECTION_CHARGES = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "RCH ");
            THEFT_CHARGES_COMPOUNDING = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "THF ");
            PROCESSING_FEE_FOR_LC_NC = LookupHelper.getLookupInstance(GstServicesTypeLookup.class,
                    "PCF ");
            DEPOSIT_WORK = LookupHelper.getLookupInstance(GstServicesTypeLookup.class, "DEP ");
        }
    }

    /**
     * Each query below pairs with the constant of the same name, in the same order as the fields
     * above.
     */
    public boolean isMtrCheckingAndTesting();
    public boolean isChequeDishonourCharges();
    public boolean isDisconnectionCharges();
    public boolean isMeterCostOnNcmtrrep();
    public boolean isChrgForMtrInstRemoval();
    public boolean isReInspectionCharges();
    public boolean isNewConnectionEstimate();
    public boolean isOtsRegistrationFee();
    public boolean isCheckingOfCapacitor();
    public boolean isResealingOfMeter();
    public boolean isChargesForMtrRepHigherCap();
    public boolean isReconnectionCharges();
    public boolean isTheftChargesCompounding();
    public boolean isProcessingFeeForLcNc();
    public boolean isDepositWork();
    
}
