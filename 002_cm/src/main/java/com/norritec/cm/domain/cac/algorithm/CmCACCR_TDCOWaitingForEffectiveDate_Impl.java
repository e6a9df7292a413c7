package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
* @AlgorithmComponent ()
*/
public class CmCACCR_TDCOWaitingForEffectiveDate_Impl extends CmCACCR_TDCOWaitingForEffectiveDate_Gen 
	implements AutoTransitionAlgorithmSpot {
	
	 /**
	  * Per-case state is kept in fields so that the getters called after invoke can read what it
	  * decided.
	  */
	 ToDoCase				toDoCase;

	    ToDoCase_Id				toDoCase_Id;
	    
	    CaseStatus       		caseStatus;
	    
	    String            		nextStatus = null;

	    CaseType_Id				caseTypeId;
	    
	    Bool    				returnStatus;
	    
	    Account_Id				account_Id;
	  
	    CaseCharacteristic 		caseCharCRTDCOReason;
	    
	    CaseCharacteristic 		caseCharCRTDCOEffDate;
	    
	    String					caseCharValueCRTDCOReason  = null;
	    
	    String					caseCharValueCRTDCOEffDate  = null;
	    
	    Date					effectiveDate = null;
	    
	    int                     forceMeasureDays = 0;
	    
	    int                     normalDays = 0;
	    
	    Date                    dueDate = null; 
	   
	    Logger				logger				= LoggerFactory.getLogger(CmCACCR_TDCOWaitingForEffectiveDate_Impl.class);
	
	
	
	/**
	 * This method should return reference to CaseStatus approprite for cases transitioning from this status. If a null
	 * reference is sent back the status and the transition do not take place. If the case does not need move from its
	 * current status, the value returned should be caseOrignalStatus
	 */

    public CaseStatus getNextCaseStatus() {
        // Set only by invoke, and only when the system date equals the computed due date.
        return caseStatus;
    }

    /**
     * This method should return the transition condition that is to be followed when a case transitions out of the case
     * status. A transition can have more than one transition conditions specified. The applicable transition condition
     * should be returned from this method.
     */

    public String getNextTransCondition() {
        return null;
    }

    /**
     * The method should return true when a transition needs to be triggered. This method is executed only for the cases
     * that are in the transition processing queue.
     */

    public Bool getShouldAutoTransition() {
        // Set to TRUE in the same branch as caseStatus. Nothing here sets it to FALSE.
        return returnStatus;
    }

    /**
     * This method is to be called to set the current case. This method is called before the invoke() method to set the
     * context in which the logic needs to be executed.
     */

    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    /**
     * Generated method declaration for invoke method. The method should, if necessary, be added to the implementation
     * class and the throws should not be modified. The @Implementation and @Algorithm javadoc tags should not be removed
     * if the method is implemented.
     */

    public void invoke() {
    	
    	 toDoCase_Id 				= toDoCase.getId();
    	 
    	 account_Id					= toDoCase.getAccountId();
    	 
         // The effective date characteristic is parsed as a two-digit day, a two-digit month and a
         // four-digit year, separated by slashes.
         DateFormat dateformat = new DateFormat("dd/MM/yyyy");
         
         // intValue narrows the configured BigInteger day counts, so values outside the int range
         // are not kept as configured.
         forceMeasureDays      = getForceMeasureDays().intValue();
         
         normalDays            = getNormalRequestDays().intValue();
         
    	 // The case type is taken from the case's current status and is later paired with the next
    	 // status code.
    	 caseTypeId 				= toDoCase.getCaseStatus().fetchIdCaseType().getId();
 
    	 // Only cases linked to an account are evaluated. Otherwise no status is set and no
    	 // transition is requested.
    	 if (notNull(account_Id)) {
    	 
    		 
    	     CharacteristicType_Id effecDateCRTDCOChar = new CharacteristicType_Id(getCharTypeCRTDCOEffDate().getId()
        	        .getIdValue().toString().trim());
    	    
    	    
    	    ListFilter effecDateCRTDCOCharValue = toDoCase.getCharacteristics().createFilter(
    	        "where this.id.characteristicType = :effecdate");

    	    effecDateCRTDCOCharValue.bindEntity("effecdate", (SimpleKeyedBusinessEntity) effecDateCRTDCOChar.getEntity());
    	    // firstRow takes the first characteristic of the configured effective date type on
    	    // this case.
    	    caseCharCRTDCOEffDate = (CaseCharacteristic) effecDateCRTDCOCharValue.firstRow();
          	    
          	   
        	    /** Read the effective date only when the characteristic type is adhoc */
        	    
               if (effecDateCRTDCOChar.getEntity().getCharacteristicType()
        	        .isAdhocValue()) {
            	   caseCharValueCRTDCOEffDate = caseCharCRTDCOEffDate.getAdhocCharacteristicValue().trim();
               }

                try {			
    				// A parse failure is only logged, and effectiveDate keeps whatever value it
    				// already held.
    				effectiveDate = dateformat.parseDate(caseCharValueCRTDCOEffDate);
    			} catch (DateFormatParseException e) {
    				logger.info("Exception>>>>>>" + e);
    			}
                
                CharacteristicType_Id reasonCRTDCOChar = new CharacteristicType_Id(getCharTypeCRTDCORsn().getId()
        	        .getIdValue().toString().trim());
        	    
        	    
        	    ListFilter reasonCRTDCOCharValue = toDoCase.getCharacteristics().createFilter(
        	        "where this.id.characteristicType = :reason");
        	    
        	    reasonCRTDCOCharValue.bindEntity("reason", (SimpleKeyedBusinessEntity) reasonCRTDCOChar.getEntity());
        	    // The reason is read from a predefined-value characteristic. FM and NM below are
        	    // matched case-insensitively.
        	    caseCharCRTDCOReason = (CaseCharacteristic) reasonCRTDCOCharValue.firstRow();
        	    
        	    if (reasonCRTDCOChar.getEntity().getCharacteristicType()
        	        .isPredefinedValue()) {
        	    	caseCharValueCRTDCOReason = caseCharCRTDCOReason.getCharacteristicValue().trim();
        	    }

                // The due date is the effective date minus the lead days. For example, an
                // effective date on the 20th with 5 force-measure days gives a due date on the
                // 15th.
                if (caseCharValueCRTDCOReason.equalsIgnoreCase("FM")){             
                	dueDate = effectiveDate.addDays(-forceMeasureDays);  
                }

                if (caseCharValueCRTDCOReason.equalsIgnoreCase("NM")){             
                	dueDate = effectiveDate.addDays(-normalDays);    
                }
                
                /** Transition when the current system date equals the due date **/                
                if (getSystemDateTime().getDate().compareTo(dueDate) == 0) {
               
                    // Reached only when today equals the due date exactly. A case evaluated on any
                    // other day gets no transition from this invoke.
                    nextStatus 						= getNextStatus().trim();

                    // A case status key is the case type plus the status code, so the next status
                    // must exist under this case's own type.
                    CaseStatus_Id caseStatusId		= new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), nextStatus);
                	
                	
	                caseStatus 						= caseStatusId.getEntity();
	                returnStatus 					= Bool.TRUE;                  
                }
    	                 
    	 }
    	 
	}
}
