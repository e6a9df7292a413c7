/*
 * Abstract base that exposes the algorithm's twelve soft parameters, read by position 0 to 11.
 * Each getter reads the string at its index and calls reportRequiredParameter with the parameter's
 * name and index when the value is null. The last parameter is resolved to an AdjustmentType
 * entity and checked with validateSoftEntityExists. validateParameterTypes calls all twelve
 * getters in index order, so a missing or unresolvable parameter surfaces in one place rather than
 * when a getter is first used.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmPloomXr_Gen extends AbstractAlgorithmComponent implements CmPloomXr {
  
  public void setAllowBillReopen(Bool aBool) {
    
  }
  
  /**
   * PLOOM DVGovt Account
   */
  
  public final String getDvGovtAccount_Id() {
    // Index 0 is the first soft parameter, and the same index is passed to reportRequiredParameter
    // so the reported position matches the one read.
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("dvGovtAccount-Id", 0);
    }
    return result;
  }
  
  /**
   * PLOOM MVGovt Account
   */
  
  public final String getMvGovtAccount_Id() {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("mvGovtAccount-Id", 1);
    }
    return result;
  }
  
  /**
   * PLOOM PUGovt Account
   */
  
  public final String getPuGovtAccount_Id() {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("puGovtAccount-Id", 2);
    }
    return result;
  }
  
  /**
   * PLOOM PVGovt Account
   */
  
  public final String getPvGovtAccount_Id() {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("pvGovtAccount-Id", 3);
    }
    return result;
  }
  
  /**
   * Govt Subsidy SA Type DV
   */
  
  public final String getGovtSubsidySaType_DV() {
    // Indexes 4 to 7 hold the subsidy agreement types, in the order DV, MV, PU, PV, which matches
    // the government account order at indexes 0 to 3.
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("govtSubsidySaType-DV", 4);
    }
    return result;
  }
  
  /**
   * Govt Subsidy SA Type MV
   */
  
  public final String getGovtSubsidySaType_MV() {
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("govtSubsidySaType-MV", 5);
    }
    return result;
  }
  
  /**
   * Govt Subsidy SA Type PU
   */
  
  public final String getGovtSubsidySaType_PU() {
    String result = getSoftParameter(6);
    if (result == null) {
      reportRequiredParameter("govtSubsidySaType-PU", 6);
    }
    return result;
  }
  
  /**
   * Govt Subsidy SA Type PV
   */
  
  public final String getGovtSubsidySaType_PV() {
    String result = getSoftParameter(7);
    if (result == null) {
      reportRequiredParameter("govtSubsidySaType-PV", 7);
    }
    return result;
  }
  
  /**
   * Rate Schedule ID-1
   */
  
  public final String getRateScheduledId_1() {
    // Indexes 8 to 10 hold three rate schedule ids, numbered 1 to 3 in the same order.
    String result = getSoftParameter(8);
    if (result == null) {
      reportRequiredParameter("rateScheduledId-1", 8);
    }
    return result;
  }
  
  /**
   * Rate Schedule ID-2
   */
  
  public final String getRateScheduledId_2() {
    String result = getSoftParameter(9);
    if (result == null) {
      reportRequiredParameter("rateScheduledId-2", 9);
    }
    return result;
  }
  
  /**
   * Rate Schedule ID-3
   */
  
  public final String getRateScheduledId_3() {
    String result = getSoftParameter(10);
    if (result == null) {
      reportRequiredParameter("rateScheduledId-3", 10);
    }
    return result;
  }
  
  /**
   * Unlike the string getters, this one turns the value into an AdjustmentType_Id, fetches the
   * entity, and passes name, index 11, id and entity to validateSoftEntityExists before returning
   * the entity.
   */
  public final AdjustmentType getAdjustmentType() {
    String idValue = getSoftParameter(11);
    if (idValue == null) {
      reportRequiredParameter("adjustmentType", 11);
    }
    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
    AdjustmentType adjustmentType = (AdjustmentType)id.getEntity();
    validateSoftEntityExists("adjustmentType", 11, id, adjustmentType);
    return adjustmentType;
  }
  
  /**
   * Calling each getter only for its checks; the returned values are discarded.
   */
  protected final void validateParameterTypes() {
    getDvGovtAccount_Id();
    getMvGovtAccount_Id();
    getPuGovtAccount_Id();
    getPvGovtAccount_Id();
    getGovtSubsidySaType_DV();
    getGovtSubsidySaType_MV();
    getGovtSubsidySaType_PU();
    getGovtSubsidySaType_PV();
    getRateScheduledId_1();
    getRateScheduledId_2();
    getRateScheduledId_3();
    getAdjustmentType();
  }
}
