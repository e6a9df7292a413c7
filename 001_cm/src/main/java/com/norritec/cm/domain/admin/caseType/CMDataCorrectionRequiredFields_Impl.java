package com.norritec.cm.domain.admin.caseType;

import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.Set;

/**
 * This business component is customized in order to check the required fields for different Change Types in Change case
 * 
 *
 */
public class CMDataCorrectionRequiredFields_Impl extends CMDataCorrectionRequiredFields_Gen implements EnterStatusValidationAlgorithmSpot {

  ToDoCase toDoCase;
  
  /**
   * This method provides the algorithm access to the case instance being processed.  It is called before invoke method.
   */
  
  public void setCase(ToDoCase arg0) {
    toDoCase=arg0;
  }
  
  /**
   * This methods exposes the enter status validation algorithm to original case status of the case
   * before new status is entered. Original case status is defined as case stauts of the case when 
   * the case was first opened.
   */
  public void setOriginalCaseStatus(CaseStatus originalCaseStauts) {
  }
  
  /**
   * This methods implements the intended functionality of this algorithm
   */
  public void invoke() {
    // Walks all characteristics. If a type repeats, the value seen last in set order is used.
    Set set = this.toDoCase.getCharacteristics().asSet();
    Iterator iterator = set.iterator();
    // The empty defaults make an absent characteristic count as blank, so a missing HOUSENO fails
    // the ADDCHANGE rule.
    String correctinType ="";
    String houseNo ="";
    String corrName = "";
    while (iterator.hasNext()) {
    	CaseCharacteristic caseCharacteristic = (CaseCharacteristic)iterator.next();
        String characteristicType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
        if (characteristicType.equalsIgnoreCase("CHGTYPE")) {
        	// CHGTYPE is read from the characteristic value, while HOUSENO and CORNAME come from
        	// ad hoc values.
        	correctinType = caseCharacteristic.getCharacteristicValue().trim();
        }
        if (characteristicType.equalsIgnoreCase("HOUSENO")) {
        	houseNo = caseCharacteristic.getAdhocCharacteristicValue().trim();
        }
        if (characteristicType.equalsIgnoreCase("CORNAME")) {
        	corrName = caseCharacteristic.getAdhocCharacteristicValue().trim();
        }
    
    }
    // At most one error per call: house number for ADDCHANGE, name for NAMECORR. Other change
    // types pass, and whitespace-only values count as empty after trim.
    if(correctinType.equalsIgnoreCase("ADDCHANGE") && houseNo.length()==0) {
    	addError(MessageRepository.houseNoRequired("HOuseNO"));
    } else if(correctinType.equalsIgnoreCase("NAMECORR") && corrName.length()==0) {
    	addError(MessageRepository.correctNameRequired("Name"));
    }
    
  }
}
