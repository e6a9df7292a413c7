/*
 * Abstract base giving the sanction-load algorithm typed access to five parameters, each read by
 * its position through getSoftParameter. Every getter returns the stored text and reports the
 * parameter as required when it is null. validateParameterTypes calls all five, so each missing
 * parameter is reported at validation time rather than only when invoke first reads it.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateCurrentSanctionLoadAlgComp_Gen
  extends
    AbstractAlgorithmComponent
  implements
    CmValidateCurrentSanctionLoadAlgComp {
  public CmValidateCurrentSanctionLoadAlgComp_Gen() {
    
  }
  
  /**
   * A null result is reported with the parameter's name and position, and null is still returned
   * to the caller.
   */
  public final String getNextStatus_1() {
    String result = getSoftParameter(CmValidateCurrentSanctionLoadAlgComp_Gen.NextStatus_1_Id);
    
    if (result == null) {
      reportRequiredParameter("nextStatus_1", CmValidateCurrentSanctionLoadAlgComp_Gen.NextStatus_1_Id);
    }
    
    return result;
  }
  
  public final String getNextStatus_2() {
    String result = getSoftParameter(CmValidateCurrentSanctionLoadAlgComp_Gen.NextStatus_2_Id);
    
    if (result == null) {
      reportRequiredParameter("nextStatus_2", CmValidateCurrentSanctionLoadAlgComp_Gen.NextStatus_2_Id);
    }
    
    return result;
  }
  
  public final String getServiceAgreementCharType() {
    String result = getSoftParameter(CmValidateCurrentSanctionLoadAlgComp_Gen.ServiceAgreementCharType_Id);
    
    if (result == null) {
      reportRequiredParameter("serviceAgreementCharType", CmValidateCurrentSanctionLoadAlgComp_Gen.ServiceAgreementCharType_Id);
    }
    
    return result;
  }
  
  public final String getContractQuantityType() {
    String result = getSoftParameter(CmValidateCurrentSanctionLoadAlgComp_Gen.ContractQuantityType_Id);
    
    if (result == null) {
      reportRequiredParameter("contractQuantityType", CmValidateCurrentSanctionLoadAlgComp_Gen.ContractQuantityType_Id);
    }
    
    return result;
  }
  
  public final String getFixedSanctionLoad() {
    String result = getSoftParameter(CmValidateCurrentSanctionLoadAlgComp_Gen.FixedSanctionLoad_Id);
    
    if (result == null) {
      reportRequiredParameter("fixedSanctionLoad", CmValidateCurrentSanctionLoadAlgComp_Gen.FixedSanctionLoad_Id);
    }
    
    return result;
  }
  
  /**
   * Calls every getter only for its reporting side effect; the returned values are discarded.
   */
  protected final void validateParameterTypes() {
    getNextStatus_1();
    getNextStatus_2();
    getServiceAgreementCharType();
    getContractQuantityType();
    getFixedSanctionLoad();
  }
  
  /**
   * Positions 0 to 4 fix which stored parameter each getter reads, so their order must match the
   * configured parameter list.
   */
  protected final static int NextStatus_1_Id = 0;
  
  protected final static int NextStatus_2_Id = 1;
  
  protected final static int ServiceAgreementCharType_Id = 2;
  
  protected final static int ContractQuantityType_Id = 3;
  
  protected final static int FixedSanctionLoad_Id = 4;
}
