/*
 * Answers, for one service quantity rule lookup value, which of the sixteen custom rule codes it
 * holds. Each predicate takes the value from getLookup() and compares it with equals against the
 * matching field of ServiceQuantityRuleLookup.constants. Those fields are assigned only in
 * Constants.initialize(), so they stay null until it runs, and the predicates rely on it being
 * called first. Constants copied from the base lookup, such as SUM, get no predicate here.
 */
package com.norritec.cm.api.lookup;

import com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup_Impl;

/**
 * This class contains constant values for the CI_SQ_RULE_CD CHAR Field at database level.
 */

public class ServiceQuantityRuleLookup_Gen extends ServiceQuantityRuleLookup_Impl {

  public boolean isSubSaCreation() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.SUB_SA_CREATION);
  }

  public boolean isCmOff() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.CM_OFF);
  }

  public boolean isBrAssessedUnitKVAH() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_V_A_H);
  }

  public boolean isBrAssessedUnitKW() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_W);
  }

  public boolean isBrAssessedUnitKWH() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_W_H);
  }

  public boolean isBrAssessedUnitKVA() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_V_A);
  }

  public boolean isBrAssessedUnitNewKVAHTOU1() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_1);
  }

  /**
   * Tests the constant built from code "FE  ", while isCmFCProrationSQRule tests the one built
   * from "FC  ", so the two proration rules are told apart.
   */
  public boolean isCmFCProrationSQRuleForStoppedSA() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.CM_F_C_PRORATION_S_Q_RULE_FOR_STOPPED_S_A);
  }

  public boolean isBrAssessedUnitNewKVAHTOU2() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_2);
  }

  public boolean isCmFCProrationSQRule() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.CM_F_C_PRORATION_S_Q_RULE);
  }

  public boolean isBrAssessedUnitNewKVAHTOU3() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_3);
  }

  public boolean isBrAssessedUnitNewKVAHTOU4() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_NEW_K_V_A_H_T_O_U_4);
  }

  public boolean isBrAssessedUnitKVAHTOU2() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_V_A_H_T_O_U_2);
  }

  /**
   * The KVAH TOU checks use codes "T1  " to "T3  ", kept apart from the new-KVAH TOU checks built
   * from "N1  " to "N4  ". This series has no fourth variant.
   */
  public boolean isBrAssessedUnitKVAHTOU1() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_V_A_H_T_O_U_1);
  }

  public boolean isBrAssessedUnitKVAHTOU3() {
    return getLookup().equals(ServiceQuantityRuleLookup.constants.BR_ASSESSED_UNIT_K_V_A_H_T_O_U_3);
  }

  public boolean isCmNewGetCharFromSa() {
    // Matches the constant built from code "SO  ".
    return getLookup().equals(ServiceQuantityRuleLookup.constants.CM_NEW_GET_CHAR_FROM_SA);
  }
}
