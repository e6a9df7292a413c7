/*
 * Reads the algorithm's seven soft parameters by position, 0 through 6, and returns them as
 * strings, except position 1, which is turned into a characteristic type entity and checked for
 * existence. Positions 2, 3 and 6 are checked as required, while 0, 4 and 5 may come back null.
 * validateParameterTypes runs every getter once, so each of these checks is applied.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * 
 * Bill Customer Class Post Bill Completion
 * The generated base superclass for CmCustomerClassPostBillCompl
 */
public abstract class CmCustomerClassPostBillCompl_Gen
  extends
    AbstractAlgorithmComponent
  implements
    CmCustomerClassPostBillCompl {

  /**
   * BillCharType
   */
  public final String getCharTypeForBillChar() {
    // Position 0 has no required check, so an absent value is returned as null.
    String result = getSoftParameter(0);
    return result;
  }

  /**
   * BillBasisCharType
   */
  public final CharacteristicType getBilBasicCharType() {
    String idValue = getSoftParameter(1);
    // The id is built from the raw parameter text before any check on it.
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType BilBasicCharType = (CharacteristicType) id.getEntity();
    // The looked-up entity is checked against its id under the parameter name and position 1
    // before it is returned.
    validateSoftEntityExists("BilBasicCharType",
      1, id,
      BilBasicCharType);
    return BilBasicCharType;
  }

  /**
   * Average Reading Type
   */
  public final String getAvgReadType() {
    String result = getSoftParameter(2);
	// A null result marks an absent parameter, which is reported with the same position that was
	// read.
	if(result == null) {
      reportRequiredParameter("AvgReadType",
        2);
	}
    return result;
  }

  /**
   * Provisional Reading Type
   */
  public final String getProvnlReadType() {
    String result = getSoftParameter(3);
	if(result == null) {
      reportRequiredParameter("ProvnlReadType",
        3);
	}
    return result;
  }

  /**
   * Average Provisional Char Value
   */
  public final String getAverageProvisionalCharVal() {
    String result = getSoftParameter(4);
    return result;
  }

  /**
   * SubBill Basis Char Type
   */
  public final String getSubBillBasisCharType() {
    String result = getSoftParameter(5);
    return result;
  }

  /**
   * Average Estimation Chartype
   */
  public final String getAverageEstimationChartype() {
    String result = getSoftParameter(6);
	if(result == null) {
      reportRequiredParameter("averageEstimationChartype",
        6);
	}
    return result;
  }

  /**
   * This method validates the specified parameter types.
  */
  protected final void validateParameterTypes() {
    // Calls the getters in position order, 0 to 6, and discards the results, since only their
    // checks matter here.
    getCharTypeForBillChar();
    getBilBasicCharType();
    getAvgReadType();
    getProvnlReadType();
    getAverageProvisionalCharVal();
    getSubBillBasisCharType();
    getAverageEstimationChartype();
  }
}
