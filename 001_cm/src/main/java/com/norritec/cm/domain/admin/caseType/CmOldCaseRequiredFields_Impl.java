/*
 * Validates a case entering a status. invoke first reads the case's characteristics into local
 * strings by type. Then, only when the SDEP value is YES, it runs an ordered chain of checks on
 * tender type, total amount, deposit date, tender amounts and cheque or draft numbers. Because the
 * checks are else-if branches, at most one error is added per call. setCase must run before
 * invoke, which reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmOldCaseRequiredFields_Impl extends CmOldCaseRequiredFields_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase toDoCase;
	private static final Logger logger = LoggerFactory.getLogger(CmOldCaseRequiredFields_Impl.class);
	
	//This method sets the case
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
		
	}
	//This method sets the case original status
	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
		
	}
	//This method will implement the logic for the algorithm spot
	@Override
	public void invoke() {
		// Each characteristic is matched on its type code, ignoring case; if a type occurs more
		// than once, the value reached last in the set's iteration is kept.
		Set set=toDoCase.getCharacteristics().asSet();
		Iterator iterator=set.iterator();
		String tenderType = null;
		String totDepAmount = null;
		String secDepDate = null;
		String secDepPaid = null;
		String chequeAmnt = null;
		String bnkdrftAmnt = null;
		String cashAmnt = null;
		String bnkdftNo = null;
		String chequeNo = null;
		 while(iterator.hasNext())
		   {
			   CaseCharacteristic caseCharacteristic=(CaseCharacteristic)iterator.next();
			   String characteristicType =  caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			   if(characteristicType.equalsIgnoreCase("TENDERTY")){
				   // Tender type comes from the foreign-key value, SDEP from the plain
				   // characteristic value, and every other field from the adhoc value.
				   tenderType =caseCharacteristic.getCharacteristicValueForeignKey1().trim();
				}
			   if(characteristicType.equalsIgnoreCase("TPAYAMNT")){
				   totDepAmount =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("SDDATE")){
				   secDepDate =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("SDEP")){
				   secDepPaid =caseCharacteristic.getCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("CHKTDAMT")){
				   chequeAmnt =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("DRFTDAMT")){
				   bnkdrftAmnt =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("CASTDAMT")){
				   cashAmnt =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("DFTNO")){
				   bnkdftNo =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			   if(characteristicType.equalsIgnoreCase("CHKNO")){
				   chequeNo =caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
				}
		 System.out.println("test");
		 // A case without an SDEP characteristic passes every check. Any value other than YES
		 // passes every check.
		 if(secDepPaid == null)
		 {
			 return;
		 }
		 // Checks run in this order and stop at the first failure; for example YES with a tender
		 // type but no TPAYAMNT adds only the total-payment error, even if the date is missing
		 // too.
		 if(secDepPaid.trim().equalsIgnoreCase("YES") && isNull(tenderType))
		  {
			  addError(MessageRepository.tenderTypeRequired());
			 
		  }
			   
		  else if(secDepPaid.equalsIgnoreCase("YES") && isNullOrEmpty(totDepAmount))
		  {
			  addError(MessageRepository.totalPaymentReuired());
		  }
	
     else if(secDepPaid.equalsIgnoreCase("YES") && isNullOrEmpty(secDepDate))
		  {
			  addError(MessageRepository.securityDepDate());
		  }
   
     else if(secDepPaid.trim().equalsIgnoreCase("YES") && isNullOrEmpty(chequeAmnt) && isNullOrEmpty(bnkdrftAmnt) && isNullOrEmpty(cashAmnt))
		  {
		  // Reached only when tender type, total amount and date are present; at least one of the
		  // cheque, draft or cash amounts must be non-empty.
		  addError(MessageRepository.tenderAmountRequired());
          }
   

		 else if(secDepPaid.trim().equalsIgnoreCase("YES") && ( chequeAmnt != null && isNullOrEmpty(chequeNo)))
		  {
			  // A cheque amount needs a cheque number; the test is against null only, so a cheque
			  // characteristic with an empty value still demands a number.
			  addError(MessageRepository.chequqDraftNoReq());  
		  }
				else if(secDepPaid.trim().equalsIgnoreCase("YES") && (bnkdrftAmnt != null && isNullOrEmpty(bnkdftNo)))
		  {
			  // Same rule and message for a bank draft amount and draft number, reached only when
			  // the cheque rule passed.
			  addError(MessageRepository.chequqDraftNoReq()); 
		  }
	}
}
