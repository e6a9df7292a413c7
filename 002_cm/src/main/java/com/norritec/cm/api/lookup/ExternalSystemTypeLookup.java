package com.norritec.cm.api.lookup;

/**
 * Extends the ccb interface of the same simple name, so inside this package the plain name means
 * this interface. The base and ccb parents are reached only by fully qualified names, as
 * initialize() does.
 */
public interface ExternalSystemTypeLookup extends com.norritec.ccb.api.lookup.ExternalSystemTypeLookup {

    /**
     * This field hides the constants field inherited from the parent interface. Code that reaches
     * constants through this type gets the instance below, which holds both the custom codes and
     * the parent constants re-exposed under this type.
     */
    public final static Constants constants = new Constants();

    /**
     * Utility method to check 'SBM Management'.
     */
    public boolean isSbmManagement();

    /**
     * Utility method to check 'Cost Databook'.
     */
    public boolean isCostDatabook();

    /**
     * Utility method to check 'Haryana SMS Bill Pay Flag'.
     */
    public boolean isHaryanaSmsBillPayFlag();

    /**
     * Utility method to check 'HR Parameters'.
     */
    public boolean isHrParams();

    /**
     * Utility method to check 'CMRI Management'.
     */
    public boolean isCmriManagement();

    /**
     * Utility method to check 'Haryana ACD Charges'.
     */
    public boolean isHaryanaAcdCharge();

    /**
     * Utility method to check 'Change of Tenancy Processing Fee'.
     */
    public boolean isChangeOfTenancyProcessingFee();

    /**
     * Utility method to check 'REOP Option Bip Custom'.
     */
    public boolean isReopOptBipCustom();

    /**
     * Utility method to check 'Customer Class Based Billing'.
     */
    public boolean isCustomerClassBasedBilling();

    /**
     * Utility method to check 'Get Consumption'.
     */
    public boolean isGetConsumption();

    /**
     * Utility method to check 'From Address'.
     */
    public boolean isFromAddress();

    /**
     * Utility method to check 'Meter Security'.
     */
    public boolean isMeterSecurity();

    /**
     * Utility method to check 'MR Audit'.
     */
    public boolean isMrAudit();

    /**
     * Utility method to check 'AMOUNT TYPE FROM WAM'.
     */
    public boolean isAmountTypeFromwam();

    /**
     * Utility method to check 'FA MF'.
     */
    public boolean isFaMf();

    /**
     * Utility method to check 'THNO'.
     */
    public boolean isThno();

    /**
     * Utility method to check 'SCC'.
     */
    public boolean isSCC();

    /**
     * Utility method to check 'Binder Process'.
     */
    public boolean isBinderProcess();

    /**
     * Utility method to check 'Category mapping Entity'.
     */
    public boolean isCategoryEntityMapping();

    /**
     * Utility method to check 'LPSC Rate'.
     */
    public boolean isLpscRate();

    /**
     * Only the first twenty fields have is* checks declared on this interface. The other
     * twenty-three re-expose parent constants under this type and have no checks here.
     */
    public static class Constants {

        /**
         * Returns an instance of the lookup <b>SBM_MANAGEMENT</b>
         */
        public ExternalSystemTypeLookup SBM_MANAGEMENT;
        /**
         * Returns an instance of the lookup <b>COST_DATABOOK</b>
         */
        public ExternalSystemTypeLookup COST_DATABOOK;
        /**
         * Returns an instance of the lookup <b>HARYANA_SMS_BILL_PAY_FLAG</b>
         */
        public ExternalSystemTypeLookup HARYANA_SMS_BILL_PAY_FLAG;
        /**
         * Returns an instance of the lookup <b>HR_PARAMS</b>
         */
        public ExternalSystemTypeLookup HR_PARAMS;
        /**
         * Returns an instance of the lookup <b>CMRI_MANAGEMENT</b>
         */
        public ExternalSystemTypeLookup CMRI_MANAGEMENT;
        /**
         * Returns an instance of the lookup <b>HARYANA_ACD_CHARGE</b>
         */
        public ExternalSystemTypeLookup HARYANA_ACD_CHARGE;
        /**
         * Returns an instance of the lookup <b>CHANGE_OF_TENANCY_PROCESSING_FEE</b>
         */
        public ExternalSystemTypeLookup CHANGE_OF_TENANCY_PROCESSING_FEE;
        /**
         * Returns an instance of the lookup <b>REOP_OPT_BIP_CUSTOM</b>
         */
        public ExternalSystemTypeLookup REOP_OPT_BIP_CUSTOM;
        /**
         * Returns an instance of the lookup <b>CUSTOMER_CLASS_BASED_BILLING</b>
         */
        public ExternalSystemTypeLookup CUSTOMER_CLASS_BASED_BILLING;
        /**
         * Returns an instance of the lookup <b>GET_CONSUMPTION</b>
         */
        public ExternalSystemTypeLookup GET_CONSUMPTION;
        /**
         * Returns an instance of the lookup <b>FROM_ADDRESS</b>
         */
        public ExternalSystemTypeLookup FROM_ADDRESS;
        /**
         * Returns an instance of the lookup <b>METER_SECURITY</b>
         */
        public ExternalSystemTypeLookup METER_SECURITY;
        /**
         * Returns an instance of the lookup <b>MR_AUDIT</b>
         */
        public ExternalSystemTypeLookup MR_AUDIT;
        /**
         * Returns an instance of the lookup <b>AMOUNT_TYPE_FROMWAM</b>
         */
        public ExternalSystemTypeLookup AMOUNT_TYPE_FROMWAM;
        /**
         * Returns an instance of the lookup <b>FA_MF</b>
         */
        public ExternalSystemTypeLookup FA_MF;
        /**
         * Returns an instance of the lookup <b>THNO</b>
         */
        public ExternalSystemTypeLookup THNO;
        /**
         * Returns an instance of the lookup <b>SCC</b>
         */
        public ExternalSystemTypeLookup SCC;
        /**
         * Returns an instance of the lookup <b>BINDER_PROCESS</b>
         */
        public ExternalSystemTypeLookup BINDER_PROCESS;
        /**
         * Returns an instance of the lookup <b>CATEGORY_ENTITY_MAPPING</b>
         */
        public ExternalSystemTypeLookup CATEGORY_ENTITY_MAPPING;
        /**
         * Returns an instance of the lookup <b>LPSC_RATE</b>
         */
        public ExternalSystemTypeLookup LPSC_RATE;
        /**
         * Returns an instance of the lookup <b>ORACLE_HELP</b>
         */
        public ExternalSystemTypeLookup ORACLE_HELP;
        /**
         * Returns an instance of the lookup <b>METER_MANAGEMENT_OPTIONS</b>
         */
        public ExternalSystemTypeLookup METER_MANAGEMENT_OPTIONS;
        /**
         * Returns an instance of the lookup <b>ACTIVITY_QUEUE_MANAGEMENT</b>
         */
        public ExternalSystemTypeLookup ACTIVITY_QUEUE_MANAGEMENT;
        /**
         * Returns an instance of the lookup <b>COLLECTION_SEV_WRITE_OFF</b>
         */
        public ExternalSystemTypeLookup COLLECTION_SEV_WRITE_OFF;
        /**
         * Returns an instance of the lookup <b>APPLICATION_WORKBENCH</b>
         */
        public ExternalSystemTypeLookup APPLICATION_WORKBENCH;
        /**
         * Returns an instance of the lookup <b>ORDER_CONFIGURATION</b>
         */
        public ExternalSystemTypeLookup ORDER_CONFIGURATION;
        /**
         * Returns an instance of the lookup <b>ENCRYPTION</b>
         */
        public ExternalSystemTypeLookup ENCRYPTION;
        /**
         * Returns an instance of the lookup <b>TO_DO_CASE_OPTIONS</b>
         */
        public ExternalSystemTypeLookup TO_DO_CASE_OPTIONS;
        /**
         * Returns an instance of the lookup <b>DATA_MASKING</b>
         */
        public ExternalSystemTypeLookup DATA_MASKING;
        /**
         * Returns an instance of the lookup <b>CUSTOM_LOOK_AND_FEEL</b>
         */
        public ExternalSystemTypeLookup CUSTOM_LOOK_AND_FEEL;
        /**
         * Returns an instance of the lookup <b>MODULE_CONFIGURATION</b>
         */
        public ExternalSystemTypeLookup MODULE_CONFIGURATION;
        /**
         * Returns an instance of the lookup <b>DATA_MANAGEMENT_OPTIONS</b>
         */
        public ExternalSystemTypeLookup DATA_MANAGEMENT_OPTIONS;
        /**
         * Returns an instance of the lookup <b>SCHEMA_CONSTANTS</b>
         */
        public ExternalSystemTypeLookup SCHEMA_CONSTANTS;
        /**
         * Returns an instance of the lookup <b>OUTAGE_MANAGEMENT_N_M_S</b>
         */
        public ExternalSystemTypeLookup OUTAGE_MANAGEMENT_N_M_S;
        /**
         * Returns an instance of the lookup <b>EMAIL_CONFIGURATION</b>
         */
        public ExternalSystemTypeLookup EMAIL_CONFIGURATION;
        /**
         * Returns an instance of the lookup <b>BATCH_SCHEDULER</b>
         */
        public ExternalSystemTypeLookup BATCH_SCHEDULER;
        /**
         * Returns an instance of the lookup <b>OVERDUE_PROCESSING</b>
         */
        public ExternalSystemTypeLookup OVERDUE_PROCESSING;
        /**
         * Returns an instance of the lookup <b>ANALYTICS_EXTRACT</b>
         */
        public ExternalSystemTypeLookup ANALYTICS_EXTRACT;
        /**
         * Returns an instance of the lookup <b>GENERAL_SYSTEM_CONFIGURATION</b>
         */
        public ExternalSystemTypeLookup GENERAL_SYSTEM_CONFIGURATION;
        /**
         * Returns an instance of the lookup <b>FINANCIAL_TRANSACTION_OPTIONS</b>
         */
        public ExternalSystemTypeLookup FINANCIAL_TRANSACTION_OPTIONS;
        /**
         * Returns an instance of the lookup <b>WORKFORCE_MANAGEMENT</b>
         */
        public ExternalSystemTypeLookup WORKFORCE_MANAGEMENT;
        /**
         * Returns an instance of the lookup <b>OUTAGE_MANAGEMENT</b>
         */
        public ExternalSystemTypeLookup OUTAGE_MANAGEMENT;
        /**
         * Returns an instance of the lookup <b>FIELDWORK_OPTIONS</b>
         */
        public ExternalSystemTypeLookup FIELDWORK_OPTIONS;

        /**
         * Two kinds of assignment. The first twenty fetch custom codes through LookupHelper, and
         * the remaining twenty-three copy instances already held by the base and ccb Constants.
         * Order matters for the second group: each line copies whatever the parent field holds at
         * that moment. If the parent Constants has not been initialized yet, the field here is set
         * to null and nothing in this method sets it again.
         */
        public void initialize() {
            // Codes are exactly four characters, and shorter ones are space-padded, so "SBM" is
            // passed as "SBM " and "HR" as "HR  ".
            this.SBM_MANAGEMENT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "SBM ");
            this.COST_DATABOOK = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CDBK");
            this.HARYANA_SMS_BILL_PAY_FLAG = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "SMS ");
            this.HR_PARAMS = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "HR  ");
            this.CMRI_MANAGEMENT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CMRI");
            this.HARYANA_ACD_CHARGE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "ACD ");
            this.CHANGE_OF_TENANCY_PROCESSING_FEE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CTPF");
            this.REOP_OPT_BIP_CUSTOM = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "REOP");
            this.CUSTOMER_CLASS_BASED_BILLING = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CUST");
            // Codes need not echo the constant name: GET_CONSUMPTION uses MRES and FROM_ADDRESS
            // uses ESFA. Take a code from this list rather than deriving it from the name.
            this.GET_CONSUMPTION = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "MRES");
            this.FROM_ADDRESS = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "ESFA");
            this.METER_SECURITY = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "MSEC");
            this.MR_AUDIT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "MRAD");
            this.AMOUNT_TYPE_FROMWAM = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "AMTT");
            this.FA_MF = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "FAMF");
            this.THNO = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "THNO");
            // SCC is three letters padded to "SCC ", unlike THNO, which fills all four characters.
            this.SCC = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "SCC ");
            this.BINDER_PROCESS = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "BIND");
            this.CATEGORY_ENTITY_MAPPING = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "CTMP");
            this.LPSC_RATE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "LPSR");
            // From here on, each value is the parent's own instance, not a new lookup. The cast
            // throws ClassCastException inside initialize() if that instance does not also
            // implement this cm interface. A null parent field passes the cast and is stored as
            // null.
            this.ORACLE_HELP = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.ORACLE_HELP;
            // Sources alternate between the two parents: ORACLE_HELP is read from the base
            // interface and METER_MANAGEMENT_OPTIONS from the ccb one. Each line must name the
            // parent that actually declares the constant, or it will not compile.
            this.METER_MANAGEMENT_OPTIONS = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.METER_MANAGEMENT_OPTIONS;
            this.ACTIVITY_QUEUE_MANAGEMENT = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.ACTIVITY_QUEUE_MANAGEMENT;
            this.COLLECTION_SEV_WRITE_OFF = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.COLLECTION_SEV_WRITE_OFF;
            this.APPLICATION_WORKBENCH = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.APPLICATION_WORKBENCH;
            this.ORDER_CONFIGURATION = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.ORDER_CONFIGURATION;
            this.ENCRYPTION = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.ENCRYPTION;
            this.TO_DO_CASE_OPTIONS = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.TO_DO_CASE_OPTIONS;
            this.DATA_MASKING = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.DATA_MASKING;
            this.CUSTOM_LOOK_AND_FEEL = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.CUSTOM_LOOK_AND_FEEL;
            this.MODULE_CONFIGURATION = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.MODULE_CONFIGURATION;
            this.DATA_MANAGEMENT_OPTIONS = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.DATA_MANAGEMENT_OPTIONS;
            this.SCHEMA_CONSTANTS = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.SCHEMA_CONSTANTS;
            this.OUTAGE_MANAGEMENT_N_M_S = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.OUTAGE_MANAGEMENT_N_M_S;
            this.EMAIL_CONFIGURATION = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION;
            this.BATCH_SCHEDULER = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.BATCH_SCHEDULER;
            this.OVERDUE_PROCESSING = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.OVERDUE_PROCESSING;
            this.ANALYTICS_EXTRACT = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.ANALYTICS_EXTRACT;
            this.GENERAL_SYSTEM_CONFIGURATION = (ExternalSystemTypeLookup) com.norritec.base.api.lookup.ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION;
            this.FINANCIAL_TRANSACTION_OPTIONS = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.FINANCIAL_TRANSACTION_OPTIONS;
            this.WORKFORCE_MANAGEMENT = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.WORKFORCE_MANAGEMENT;
            this.OUTAGE_MANAGEMENT = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.OUTAGE_MANAGEMENT;
            this.FIELDWORK_OPTIONS = (ExternalSystemTypeLookup) com.norritec.ccb.api.lookup.ExternalSystemTypeLookup.constants.FIELDWORK_OPTIONS;
        }
    }

}
