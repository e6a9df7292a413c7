/*
 * Provides typed access to six required soft parameters, stored at positions 0 to 5, for the
 * CM-TSTCMPCM algorithm. Each getter reads the raw string at its index and passes a parameter name
 * and that same index to reportRequiredParameter when the value is null. validateParameterTypes
 * calls all six getters so every missing parameter is reported during validation, and concrete
 * subclasses supply the CM_TSTCMPCM behaviour.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter accessors for the CM-TSTCMPCM algorithm.<br> 
 *
 */
public abstract class CM_TSTCMPCM_Gen extends AbstractAlgorithmComponent implements CM_TSTCMPCM { 
  
  /**
   * The name and index given to reportRequiredParameter must match the index read by
   * getSoftParameter, or a report would point at the wrong parameter.
   */
  public final String getChkMtrInitialReadingSeq() {
    String sParm = getSoftParameter(0);
    if (sParm == null) {
      
      reportRequiredParameter("ChkMtrInitialReadingSeq", 0);
    }
    return sParm;
  }
   
  public final String getChkMtrFinalReadingSeq() {
    String sParm = getSoftParameter(1);
    if (sParm == null) {
      
      reportRequiredParameter("ChkMtrFinalReadingSeq", 1);
    }
    return sParm;
  }
   
  /**
   * The reported name here, and in the getters below, starts with a lower-case letter, unlike the
   * first two, and this is the text that appears in the report.
   */
  public final String getAccuCheckConsSeq() {
    String sParm = getSoftParameter(2);
    if (sParm == null) {
      
      reportRequiredParameter("accuCheckConsSeq", 2);
    }
    return sParm;
  }
   
  public final String getResultConsumptionSeqNo() {
    String sParm = getSoftParameter(3);
    if (sParm == null) {
      
      reportRequiredParameter("resultConsumptionSeqNo", 3);
    }
    return sParm;
  }
   
  public final String getResultPercentSeq() {
    String sParm = getSoftParameter(4);
    if (sParm == null) {
      
      reportRequiredParameter("resultPercentSeq", 4);
    }
    return sParm;
  }
   
  public final String getResultFlagSeq() {
    String sParm = getSoftParameter(5);
    if (sParm == null) {
      
      reportRequiredParameter("resultFlagSeq", 5);
    }
    return sParm;
  }
    


  /**
   * Final, so a subclass cannot drop any of the six checks. The getters' return values are
   * discarded because only their reporting side effect matters here.
   */
  protected final void validateParameterTypes() {  
    // Reads each soft parameter so that missing required ones are reported.
    getChkMtrInitialReadingSeq();
    getChkMtrFinalReadingSeq();
    getAccuCheckConsSeq();
    getResultConsumptionSeqNo();
    getResultPercentSeq();
    getResultFlagSeq();
  }
 
}
