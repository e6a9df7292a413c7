package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This class contains constant values for the CI_SQ_RULE_CD CHAR Field at database level.
 */

public interface ServiceQuantityRuleLookup extends com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup {
  /**
   * Constants for all the possible values for CI_SRVC_QTY.CI_SQ_RULE_CD Field.
   */

  public static final Constants constants = new Constants();

  /**
   * subscriber service agreement creation
   * @return true or false
   */
  public boolean isSubSaCreation();

  /**
   * sdkextension
   * @return true or false
   */
  public boolean isCmOff();

  /**
   * assessed unit - kvah
   * @return true or false
   */
  public boolean isBrAssessedUnitKVAH();

  /**
   * assessed unit - kw
   * @return true or false
   */
  public boolean isBrAssessedUnitKW();

  /**
   * Assessed Unit - KWH
   * @return true or false
   */
  public boolean isBrAssessedUnitKWH();

  /**
   * Assessed Unit - KVA
   * @return true or false
   */
  public boolean isBrAssessedUnitKVA();

  /**
   * assessed unit - new-kvah-tou-1
   * @return true or false
   */
  public boolean isBrAssessedUnitNewKVAHTOU1();

  /**
   * prorate rule for service quantity
   * @return true or false
   */
  public boolean isCmFCProrationSQRuleForStoppedSA();

  /**
   * assessed unit - new-kvah-tou-2
   * @return true or false
   */
  public boolean isBrAssessedUnitNewKVAHTOU2();

  /**
   * prorate rule for service quantity
   * @return true or false
   */
  public boolean isCmFCProrationSQRule();

  /**
   * assessed unit - new-kvah-tou-3
   * @return true or false
   */
  public boolean isBrAssessedUnitNewKVAHTOU3();

  /**
   * assessed unit - new-kvah-tou-4
   * @return true or false
   */
  public boolean isBrAssessedUnitNewKVAHTOU4();

  /**
   * assessed unit - kvah-tou-2
   * @return true or false
   */
  public boolean isBrAssessedUnitKVAHTOU2();

  /**
   * assessed unit - kvah-tou-1
   * @return true or false
   */
  public boolean isBrAssessedUnitKVAHTOU1();

  /**
   * assessed unit - kvah-tou-3
   * @return true or false
   */
  public boolean isBrAssessedUnitKVAHTOU3();

  /**
   * SA char tp get SQ
   * @return true or false
   */
  public boolean isCmNewGetCharFromSa();

  /**
   * Holds one lookup instance per CI_SQ_RULE_CD value. The shared constants object starts with
   * every field null, and initialize() fills them, so reading a field before initialize() runs
   * gives null. This constants field hides the one in the parent interface. Code reaching
   * constants through this interface sees only this class, and each base value here must be copied
   * across by initialize().
   */
  public static class Constants {
    /**
     * Lookup Value for subscriber service agreement creation.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup SUB_SA_CREATION;

    /**
     * Lookup Value for sdkextension.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CM_OFF;

    /**
     * Lookup Value for assessed unit - kvah.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_V_A_H;

    /**
     * Lookup Value for assessed unit - kw.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_W;

    /**
     * Lookup Value for Assessed Unit - KWH.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_W_H;

    /**
     * Lookup Value for Assessed Unit - KVA.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_V_A;

    /**
     * Lookup Value for assessed unit - new-kvah-tou-1.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_1;

    /**
     * Lookup Value for prorate rule for service quantity .
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CM_F_C_PRORATION_S_Q_RULE_FOR_STOPPED_S_A;

    /**
     * Lookup Value for assessed unit - new-kvah-tou-2.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_2;

    /**
     * Lookup Value for prorate rule for service quantity.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CM_F_C_PRORATION_S_Q_RULE;

    /**
     * Lookup Value for assessed unit - new-kvah-tou-3.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_3;

    /**
     * Lookup Value for assessed unit - new-kvah-tou-4.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_4;

    /**
     * Lookup Value for assessed unit - kvah-tou-2.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_V_A_H_T_O_U_2;

    /**
     * Lookup Value for assessed unit - kvah-tou-1.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_V_A_H_T_O_U_1;

    /**
     * Lookup Value for assessed unit - kvah-tou-3.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BR_ASSESSED_UNIT_K_V_A_H_T_O_U_3;

    /**
     * Lookup Value for SA char tp get SQ.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CM_NEW_GET_CHAR_FROM_SA;

    /**
     * Lookup Value for Contract Quantity Algorithm (Generator).
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CONTRACT_QUANTITY_ALGORITHM;

    /**
     * Lookup Value for Mathematical Functions.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup MATHEMATICAL_FUNCTIONS;

    /**
     * Lookup Value for Early Payment Credit Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup EARLY_PAYMENT;

    /**
     * Lookup Value for MDMA Credit Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup MDMA_CREDITS;

    /**
     * Lookup Value for Number of Seasonal Days In Bill Period.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD;

    /**
     * Lookup Value for Power Factor Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup POWER_FACTOR_ALGORITHM;

    /**
     * Lookup Value for Number of Days In Bill Period.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup NUMBEROF_DAYSIN_BILL_PERIOD;

    /**
     * Lookup Value for Characteristic Value Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CHARACTERISTIC_VALUE_ALGORITHM;

    /**
     * Lookup Value for CTA Credit Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CTA_CREDIT;

    /**
     * Lookup Value for Maximum Service Quantity.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup MAXIMUM_SERVICE_QUANTITY;

    /**
     * Lookup Value for Meter Ownership, Meter, Service Point Credit Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup METER_OWNERSHIP_AND_MSP_CREDIT;

    /**
     * Lookup Value for Seasonal Usage Service Quantity Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup SEASONAL_USAGE_ALGORITHM;

    /**
     * Lookup Value for Check Load Factor.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CHECK_LOAD_FACTOR;

    /**
     * Lookup Value for Get S QS R Copy Usage Algorithm (Generator).
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup COPY_S_QS;

    /**
     * Lookup Value for Consumption History Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup CONSUMPTION_HISTORY;

    /**
     * Lookup Value for Required UOM TOU Validation.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup REQUIRED_UOM_TOU_VALIDATION;

    /**
     * Lookup Value for Get Subscriber Usage Request SQ.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup GET_SUB_USAGE_REQUEST_SQ;

    /**
     * Lookup Value for Number of Meters Algorithm.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup NUMBER_OF_METERS_ALGORITHM;

    /**
     * Lookup Value for Sum.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup SUM;

    /**
     * Lookup Value for Billing Credit.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup BILLING_CREDIT;

    /**
     * Lookup Value for Deposit Advice Credit.
     */
    public com.norritec.cm.api.lookup.ServiceQuantityRuleLookup DA_CREDITS;

    /**
     * Call LookupHelper getLookupInstance for each lookup constant to instantiate object
     */

    public void initialize() {
      // Codes in this field are four characters wide: two letters followed by two spaces, e.g. "CS
      // ". Keep that width when adding a value so it matches the other codes in the field.
      SUB_SA_CREATION = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "CS  ");
      // The description "sdkextension" says nothing about the rule, so go by the code OF and the
      // name CM_OFF.
      CM_OFF = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "OF  ");
      BR_ASSESSED_UNIT_K_V_A_H = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "VH  ");
      BR_ASSESSED_UNIT_K_W = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "BW  ");
      BR_ASSESSED_UNIT_K_W_H = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "KW  ");
      BR_ASSESSED_UNIT_K_V_A = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "KV  ");
      BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_1 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "N1  ");
      // This and CM_F_C_PRORATION_S_Q_RULE carry the same description, "prorate rule for service
      // quantity". Only their codes, FE and FC, tell them apart.
      CM_F_C_PRORATION_S_Q_RULE_FOR_STOPPED_S_A = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "FE  ");
      BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_2 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "N2  ");
      CM_F_C_PRORATION_S_Q_RULE = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "FC  ");
      BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_3 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "N3  ");
      BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_4 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "N4  ");
      BR_ASSESSED_UNIT_K_V_A_H_T_O_U_2 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "T2  ");
      BR_ASSESSED_UNIT_K_V_A_H_T_O_U_1 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "T1  ");
      BR_ASSESSED_UNIT_K_V_A_H_T_O_U_3 = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "T3  ");
      CM_NEW_GET_CHAR_FROM_SA = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "SO  ");
      // From here on, no new lookup instances are created. Each field takes the very object held
      // by the parent interface's constants, so comparisons against either set of constants agree.
      // The parent's initialize() must have run first; otherwise these fields are assigned null.
      // Each cast only succeeds if the parent's object also implements this interface, and
      // otherwise it throws ClassCastException while initialize() is running.
      CONTRACT_QUANTITY_ALGORITHM = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CONTRACT_QUANTITY_ALGORITHM;
      MATHEMATICAL_FUNCTIONS = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.MATHEMATICAL_FUNCTIONS;
      EARLY_PAYMENT = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.EARLY_PAYMENT;
      MDMA_CREDITS = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.MDMA_CREDITS;
      NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD;
      POWER_FACTOR_ALGORITHM = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.POWER_FACTOR_ALGORITHM;
      NUMBEROF_DAYSIN_BILL_PERIOD = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.NUMBEROF_DAYSIN_BILL_PERIOD;
      CHARACTERISTIC_VALUE_ALGORITHM = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CHARACTERISTIC_VALUE_ALGORITHM;
      CTA_CREDIT = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CTA_CREDIT;
      MAXIMUM_SERVICE_QUANTITY = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.MAXIMUM_SERVICE_QUANTITY;
      METER_OWNERSHIP_AND_MSP_CREDIT = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.METER_OWNERSHIP_AND_MSP_CREDIT;
      SEASONAL_USAGE_ALGORITHM = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.SEASONAL_USAGE_ALGORITHM;
      CHECK_LOAD_FACTOR = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CHECK_LOAD_FACTOR;
      COPY_S_QS = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.COPY_S_QS;
      CONSUMPTION_HISTORY = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CONSUMPTION_HISTORY;
      REQUIRED_UOM_TOU_VALIDATION = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.REQUIRED_UOM_TOU_VALIDATION;
      GET_SUB_USAGE_REQUEST_SQ = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.GET_SUB_USAGE_REQUEST_SQ;
      NUMBER_OF_METERS_ALGORITHM = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.NUMBER_OF_METERS_ALGORITHM;
      SUM = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.SUM;
      BILLING_CREDIT = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.BILLING_CREDIT;
      // This is the last value copied from the parent. A base value added to the parent is not
      // visible here until a matching field and assignment are added to this class.
      DA_CREDITS = (ServiceQuantityRuleLookup)com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.DA_CREDITS;
    }
  }
}
