/*
 * Decides whether a case may auto-transition once the off-cycle bills linked to it are paid, and
 * to which status. The framework passes the case in through setCase, calls invoke, then reads
 * getShouldAutoTransition and getNextCaseStatus, which return fields that invoke set. invoke
 * collects generator ids from the case's reconnection characteristics and checks each one for a
 * completed bill that carries the payment verification characteristic. Only when every generator
 * passes does it choose the next status, by matching the case's comment characteristic value
 * against the two configured values.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class CmCACCheckIfOffCycleBillIsPaid_Impl extends CmCACCheckIfOffCycleBillIsPaid_Gen implements AutoTransitionAlgorithmSpot {
	
	
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	CaseCharacteristic reconCaseCharacteristicOCBId;
	CharacteristicType_Id paymentCharTypeOCBId;
	CharacteristicType charTypeCd;
	String caseCharValue = null;
	CaseCharacteristic caseCharacteristic;
	OffCycleBillGenerator_Id offCycleBillId = null;
	
	/**
	 * caseStatus stays null unless payment is verified and a comment value matches one of the two
	 * parameters.
	 */
	String nextStatus;
	CaseStatus caseStatus;
	Bool returnStatus;
	CaseType_Id caseTypeId;
	Bool paymentMadeFlag;

	
	
	
	
	public CaseStatus getNextCaseStatus() {
		return(caseStatus);
	}

	/**
	 * No transition condition is supplied, so the next status alone decides the target.
	 */
	public String getNextTransCondition() {
		return(null);
	}

	public Bool getShouldAutoTransition() {
		return(returnStatus);
	}

	public void setCase(ToDoCase arg0) {
		toDoCase=arg0;
	}

	public void invoke() {
		
		case_Id = toDoCase.getId();
		
		account_Id = toDoCase.getAccountId();
	      
		caseTypeId=toDoCase.getCaseStatus().fetchIdCaseType().getId();
		
		
        // Payment counts as made until some generator fails the check, so a case with no
        // reconnection characteristics passes. The transition stays off unless a value match below
        // turns it on.
        paymentMadeFlag = Bool.TRUE;
        returnStatus = Bool.FALSE;
		
		/*
         * 
         * Get the off-cycle bill generator ID characteristics from the Case
		*/
		ArrayList<String> reconOffCycleBillIdList = new ArrayList<String>();
		CharacteristicType_Id reconOffCycleBillChar = getReconOCBChar().getId();
		paymentCharTypeOCBId = getPayVerifyOCBChar().getId();
		
		ListFilter<CaseCharacteristic> offCycleBillIdCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :reconOCBChar");
		offCycleBillIdCharValue.bindEntity("reconOCBChar", (reconOffCycleBillChar.getEntity()));
		
		for (CaseCharacteristic reconCaseCharacteristicOCBId : offCycleBillIdCharValue.list()) {
		  			// Only a foreign-key valued characteristic type yields a generator id, read
		  			// from the first foreign key column. For any other type nothing is collected
		  			// and the payment check passes.
		  			if (notNull(reconCaseCharacteristicOCBId) && reconOffCycleBillChar.getEntity().getCharacteristicType().isForeignKeyValue()) {
						reconOffCycleBillIdList.add(reconCaseCharacteristicOCBId.getCharacteristicValueForeignKey1().trim());
		  				}
				
		} 
		
		  //for each of the off cycle bill generators on the case
		  // check the completed bill's characteristics for payment verification.
		  //If for any of them the payment verification characteristic is not populated then fail 
		  
		String offcyclebillid;    
		Iterator<String> offCycleBillIterator = reconOffCycleBillIdList.iterator();
		while (offCycleBillIterator.hasNext()) {
			offcyclebillid = offCycleBillIterator.next();
		    offCycleBillId = new OffCycleBillGenerator_Id(offcyclebillid);
			
		    // A generator passes only when a completed bill it produced carries a characteristic
		    // of the payment verification type. A bill that is not complete, or one without that
		    // characteristic, leaves the query empty.
		    Query<Bill> query = createQuery(" from BillCharacteristic BC where BC.id.bill = ( select bill.id  from Bill bill where bill.offCycleBillGeneratorId =:ocbgenid and bill.billStatus=:complete)"
		    			+ " and BC.id.characteristicType=:charType ");
		   
		    query.bindId("ocbgenid" , offCycleBillId);
		    query.bindLookup("complete", BillStatusLookup.constants.COMPLETE);
		    query.bindEntity("charType" , (paymentCharTypeOCBId.getEntity()));
		    
		    // A single failing generator blocks the transition, because nothing in the loop sets
		    // the flag back to true.
		    if (isNull(query.firstRow()))
		    {  paymentMadeFlag = Bool.FALSE;
		    	
		    }
			
		}
		
            
          	
        	if(paymentMadeFlag.isTrue()) {
        	
        ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase.getCharacteristics();
		Set<CaseCharacteristic> caseCharSet =  toDoCaseCharacteristics.asSet();
					    
					   
					      for (Iterator<CaseCharacteristic> saIterator = caseCharSet.iterator(); saIterator.hasNext(); )
					      {
					    	  CaseCharacteristic cc = saIterator.next();
					    	  charTypeCd = cc.getId().getCharacteristicType(); 
					    	  
					    	  // A characteristic of the comment type triggers the lookup, but its
					    	  // value is read from the first row of that type returned by the
					    	  // filter, not from cc itself.
					    	  if(charTypeCd.equals(getCharTypeCOM())) {
					    		  CharacteristicType_Id charTypeId = new CharacteristicType_Id(getCharTypeCOM().getId().getIdValue().toString().trim()); 
					 	 			ListFilter<CaseCharacteristic> charValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :charType");
					 	 			charValue.bindEntity("charType", (charTypeId.getEntity()));
					 	 			caseCharacteristic  = charValue.firstRow();
					 	 			// Predefined types keep the value in the characteristic value
					 	 			// column and other types keep it in the ad hoc column; either
					 	 			// value is trimmed before it is compared.
					 	 			if (charTypeId.getEntity().getCharacteristicType().isPredefinedValue()) {
					 	 				caseCharValue = caseCharacteristic.getCharacteristicValue().trim();
					 	 			} else {
					 	 				caseCharValue = caseCharacteristic.getAdhocCharacteristicValue().trim();
					 	 			}
					 	 			
					 	 		  // Matching ignores case, so a stored "Yes " trims to "Yes" and
					 	 		  // matches a parameter of "YES". Both checks always run, so if
					 	 		  // the two parameters are equal the second status replaces the
					 	 		  // first.
					 	 		  if(caseCharValue.equalsIgnoreCase(getCharValue1())) {
										nextStatus= getNextStatus1().trim();
										CaseStatus_Id caseStatusId=new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()), nextStatus);
										caseStatus= caseStatusId.getEntity();
										returnStatus= Bool.TRUE;
								}
								if(caseCharValue.equalsIgnoreCase(getCharValue2())) {
									        	 
									nextStatus= getNextStatus2().trim();
									CaseStatus_Id caseStatusId=new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()), nextStatus);
									caseStatus= caseStatusId.getEntity();
									returnStatus= Bool.TRUE;
								}
					    	  } 
					        
					      }
        	}
        	
       
		
	}

}
