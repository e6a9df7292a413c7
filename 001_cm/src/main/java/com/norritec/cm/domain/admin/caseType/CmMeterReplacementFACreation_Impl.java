/*
 * Creates field activities for a to-do case when the case enters a status. For each service
 * agreement on the case's account whose type has service type "E" and a blank special role, every
 * linked service point whose type's subtype is METER gets a new pending field activity from
 * getFAId. getFAId fills the activity with the service point and the field activity type. It takes
 * a dispatch group from the field service control keyed by service point type, operational area
 * and activity type, and sets a start offset by the scheduled-day value. It then inserts one
 * CI_FA_STEP row per step type and one characteristic per required default characteristic type.
 * The methods share state through instance fields: setCase must run before invoke, and invoke sets
 * faType_Id and servicePoint_Id, which the helpers read, before each getFAId call.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Working values for a run live in the instance fields below rather than in parameters, so each
 * helper depends on what invoke last assigned.
 */
public class CmMeterReplacementFACreation_Impl extends CmMeterReplacementFACreation_Gen implements  EnterStatusAlgorithmSpot {

	
	/**
	 * Set by setCase; invoke reads its id and account without a null check, so setCase has to come
	 * first.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	/**
	 * Holds the service point being processed; createOperationalArea_Id binds it and getFAId names
	 * it in its error messages, so it must be set before getFAId runs.
	 */
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id ;
	FieldActivity fieldActivity;
	FieldServiceClass_Id fieldServiceClass_Id;
	FieldActivity_Id fieldActivity_Id;
	/**
	 * Read by getFAId, createFieldActivityStep and the characteristic lookup directly, not only
	 * through the parameter handed to getFAId.
	 */
	FieldActivityType_Id faType_Id ;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id = null ;
	DispatchGroup_Id dispatchGroup_Id ;
		
	
	/**
	 * invoke sets nothing these three getters read, so they report null whatever activities were
	 * created.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}
	
	public Bool getShouldAutoTransition() {
		return null;
	}
	
	public void setCase(ToDoCase gCase) {
		this.toDoCase = gCase;
	}
	/**
	 * Left empty; the case's original status plays no part in creating the activities.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	/**
	 * Walks account to service agreements to service points and calls getFAId once per matching
	 * meter service point; an account with no agreements, or agreements with no points, creates
	 * nothing.
	 */
	public void invoke() {

		// Read first because getFAId and the step and characteristic helpers use this field.
		faType_Id = getFA_TYPE().getId();
			
		case_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
	     query.bindEntity("accountId", account_Id.getEntity());
	     Iterator saIterator = query.list().iterator();
	     while (saIterator.hasNext()) {
	    	 serviceAgreement  = (ServiceAgreement) saIterator.next();
				  		  
	    	 // The service type id is trimmed and compared ignoring case, so " e" and "E " both
	    	 // pass; an agreement whose type has a non-blank special role is skipped even with
	    	 // that service type.
	    	 if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")
	    			 && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
	    		 serviceAgreement_Id = serviceAgreement.getId();
				  
				        ServiceAgreement sa           = serviceAgreement_Id.getEntity();
				        Set spSet = sa.getServicePoints().asSet();
				        
				        // An agreement with no linked service points is passed over.
				        if (spSet.size() != 0) {
				                Iterator i = spSet.iterator();
				                while (i.hasNext()) {
				                	sasp = (ServiceAgreementServicePoint) i.next();
				                
				                	servicePoint_Id = sasp.getServicePoint().getId();
				                	// The service point type is used twice: here to reach its
				                	// subtype, and in getFAId as part of the field service control
				                	// key.
				                	servicePointType_Id = servicePoint_Id.getEntity().getSpType().getId();
				                	String subType = servicePointType_Id.getEntity().getServicePointSubType().getConstantName();
				                					                	
				                // Only a subtype constant name equal to METER, ignoring case,
				                // leads to an activity; other subtypes create nothing.
				                if( subType.equalsIgnoreCase("METER")){
				           		
				                	// Overwritten for each meter service point, so after invoke it
				                	// holds the id of the last activity created.
				                	fieldActivity_Id = getFAId(servicePointType_Id, faType_Id,servicePoint_Id);
				                }  
				                
				             
				                }
				        }
	     	} 
	     }
	}
	
/**
 * The service point written into the activity and used for the operational area comes from the
 * servicePoint_Id field, which invoke has just set to the same value as sp_Id.
 */
private FieldActivity_Id getFAId(ServicePointType_Id spType_Id,FieldActivityType_Id faType_id ,ServicePoint_Id sp_Id) {
	
    FieldActivity_DTO fieldActivity_DTO = null;

	// The operational area is looked up for the current service point under this field service
	// class; with no matching row it is null and enters the control key as null.
	fieldServiceClass_Id = getFieldServiceClass().getId();
	operationalArea_Id = createOperationalArea_Id(fieldServiceClass_Id);
    
    
     try {
    	// The key combines service point type, operational area and the faType_Id field; a missing
    	// control record or a failure while reading its dispatch group is reported through
    	// addError with the service point and activity type ids.
    	fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id, operationalArea_Id, faType_Id);     	
  	 	if (isNull(fieldServiceControl_Id.getEntity())) {
  	 		addError(MessageRepository.requiredFieldServiceControlId(servicePoint_Id.getIdValue(),faType_id.getIdValue()));
  	 		}
 	 	dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
 	}
		catch(Exception e) {
			addError(MessageRepository.requiredFieldServiceControlId(servicePoint_Id.getIdValue(),faType_id.getIdValue()));
     }
		
     fieldActivity_DTO = new FieldActivity_DTO();   
     fieldActivity_DTO.setServicePointId(servicePoint_Id);
          
     fieldActivity_DTO.setFieldActivityTypeId(faType_id);
     fieldActivity_DTO.setCreationDateTime(this.getSystemDateTime()); 
     // Start is the system date-time plus getScheduledDay() whole days; a value of 3 with a system
     // time of noon on day 10 gives noon on day 13.
     fieldActivity_DTO.setScheduleDateTimeStart(this.getSystemDateTime().addDays(this.getScheduledDay().intValue()));
    
     fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);      
     fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
	 fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);
      
	 try{
     // An exception here is passed on to the caller, so no activity is built from a failed create.
     fieldActivity = fieldActivity_DTO.newEntity();  
	}catch(Exception e){
		throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
	}
     
	// Steps and characteristics need the new activity's id, so they run only after newEntity
	// returns.
	createFieldActivityStep(fieldActivity);
	retrieveFieldActivityTypeCharacteristic(fieldActivity,faType_Id.getEntity());
     
     
 return fieldActivity.getId();  
}

/**
 * The service point comes from the servicePoint_Id field, not a parameter, so it must be set
 * before this is called.
 */
public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id) {
    
    OperationalArea_Id area_Id = null;
    
    Query<ServicePointOperationArea> spopAreaQuery =
            this.createQuery("from ServicePointOperationArea spop "+
                                    " where spop.id.servicePoint=:sp "+
                                    " and spop.id.fieldServiceClass=:fsc");
    spopAreaQuery.bindId("sp", (StringId)this.servicePoint_Id);
    
    spopAreaQuery.bindId("fsc", (StringId)fieldServiceClass_Id);
    
    List<ServicePointOperationArea> spopList = spopAreaQuery.list();
    // With several matching rows the area of the last one in list order is returned; with none the
    // result stays null.
    if (spopList.size() > 0 ) {
        for (ServicePointOperationArea spOpArea : spopList) {
            
            area_Id = spOpArea.getOperationsArea().getId();
        }
        return area_Id;
    }
           
    return area_Id;
}
 
	/**
	 * Writes the steps with direct SQL for the step types of the faType_Id field's activity type,
	 * in the order that collection yields them; fa supplies only the activity id.
	 */
	public void createFieldActivityStep(FieldActivity fa){
		
	PreparedStatement preparedStatement = null;
	String sqlQuery = null;
	// The sequence number lives outside the loop and rises only when an insert affects a row.
	// Steps are numbered 1, 2, 3 in step-type order; a failed insert is passed on to the caller.
	int  seqNum = 1;
	FieldActivityType_Id faType = new FieldActivityType_Id(faType_Id.getIdValue());
	FieldActivityTypeFieldActivityStepTypes  faStepTypes = (faType.getEntity().getFieldActivityStepTypes());
		for(FieldActivityStepType faStepType : faStepTypes){
        FieldActivityStepTypeActionLookup	actionLookUp =faStepType.getFaStepTypeAction();
        String faId = (fa.getId().getIdValue());
		// Columns this step does not fill are bound as runs of spaces, not nulls: ten for most
		// ids, twelve for the meter read id, four for the entity flag and two for the action flag
		// until it is set.
		String faStepTypActFlg="  ";
		String spwanedFaId="          ";
		String acctId ="          ";
		String ccId ="          ";
		String stepEntityFlg ="    ";
		String spItemHisId = "          ";
		String spMtrHisId = "          ";
		String spId="          ";
		String itemId="          ";
		String mrId="            ";
		String mtrCfgMtrId="          ";
		String mtrId="          ";
		String dvTestId = "          ";
		int	version=1;
		
		
		// Each action maps to one entity flag and several share one; INSTALL_ITEM, REMOVE_ITEM,
		// TURN_ON_ITEM and TURN_OFF_ITEM all give SP_ITEM_HISTORY, and any action not listed keeps
		// the four-space default.
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)) {
			stepEntityFlg  = StepUpdateEntityLookup.constants.METER_READ.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)) {
			stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value() ;
		}
		
		faStepTypActFlg = actionLookUp.toString();
		
		// The insert names no columns, so its sixteen values must match the table's column order,
		// with version bound before the device test id.
		sqlQuery= "INSERT INTO CI_FA_STEP " +
				"VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
		
		try{
		preparedStatement = createPreparedStatement(sqlQuery);		
		preparedStatement.bindString("faId", faId, "FA_ID");
		// Sequence and version numbers are bound as strings, each paired with its column name.
		preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
		preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg ,"FA_STEP_TY_ACT_FLG");
		preparedStatement.bindString("spwanedFaId", spwanedFaId ,"SPAWNED_FA_ID");
		preparedStatement.bindString("acctId", acctId ,"ACCT_ID");
		preparedStatement.bindString("ccId", ccId,"CC_ID");
		preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
		preparedStatement.bindString("spItemHisId", spItemHisId ,"SP_ITEM_HIST_ID");
		preparedStatement.bindString("spMtrHisId", spMtrHisId,"SP_MTR_HIST_ID");
		preparedStatement.bindString("spId", spId, "SP_ID");
		preparedStatement.bindString("itemId", itemId,"ITEM_ID");
		preparedStatement.bindString("mrId", mrId ,"MR_ID");
		preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
		preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
		preparedStatement.bindString("version", String.valueOf(version), "VERSION");
		preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
	
		int i =  preparedStatement.executeUpdate();
		// If the first insert affects no row, the second step is also inserted with number 1.
		if (i>0){
			seqNum = seqNum +1;
		}
		}catch(Exception e){
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		finally{
			// Each iteration's statement is closed, even when the insert fails, before the next is
			// created.
			if(notNull(preparedStatement)){
				preparedStatement.close();
			}
					
		}
		

		
	}
}
 
 /**
  * Only characteristic types configured on the activity type as both required and default are
  * copied to the new activity.
  */
 private void retrieveFieldActivityTypeCharacteristic(FieldActivity fieldActivity,FieldActivityType fieldActivityType) {
     
     Query<FieldActivityTypeCharacteristicType> faTypeCharTypeQuery = 
         this.createQuery(" from  "+
                 FieldActivityTypeCharacteristicType.class.getSimpleName()+
                 " faTypeCharType " +
                 " where faTypeCharType.id.fieldActivityType=:fieldActivityType "+
                 " and faTypeCharType.isRequired=:isRequired " + 
                 " and faTypeCharType.shouldUseAsDefault=:shouldUseAsDefault ");
     faTypeCharTypeQuery.bindEntity("fieldActivityType", fieldActivityType);
     faTypeCharTypeQuery.bindBoolean("isRequired", Bool.TRUE);
     faTypeCharTypeQuery.bindBoolean("shouldUseAsDefault", Bool.TRUE);
     List<FieldActivityTypeCharacteristicType> faTypeCharTypeList = faTypeCharTypeQuery.list();
     for (FieldActivityTypeCharacteristicType type : faTypeCharTypeList) {
         
         CharacteristicType characteristicType = type.getId().getCharacteristicType();
         generateFieldActivityCharacteristic(fieldActivity,characteristicType,type);
     }
 }
 
 private void generateFieldActivityCharacteristic(FieldActivity fieldActivity,CharacteristicType characteristicType,FieldActivityTypeCharacteristicType faTypeCharType) {
     CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
     // The sequence is fixed at one, so each characteristic type yields a single characteristic
     // per activity.
     FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = 
            new FieldActivityCharacteristic_Id(fieldActivity,characteristicType,BigInteger.ONE);
     
     FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
     fieldActivityCharacteristic_DTO.setId((EntityId)fieldActivityCharacteristic_Id);
     // The characteristic type's kind picks which template value is copied, trimmed; only the
     // first foreign-key value is carried, and a kind outside these three leaves the value unset.
     if (characteristicTypeLookup.isAdhocValue()) {
         fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue(faTypeCharType.getAdhocCharacteristicValue().trim());
     }
     else if (characteristicTypeLookup.isPredefinedValue()) {
         fieldActivityCharacteristic_DTO.setCharacteristicValue(faTypeCharType.getCharacteristicValue().trim());
     }
     else if (characteristicTypeLookup.isForeignKeyValue()) {
         fieldActivityCharacteristic_DTO.setCharacteristicValueForeignKey1(faTypeCharType.getCharacteristicValueForeignKey1().trim());
     }
     fieldActivityCharacteristic_DTO.setVersion(1L);
     try{
       // Creation failures are passed on to the caller, so no activity is left without a
       // required characteristic.
       fieldActivityCharacteristic_DTO.newEntity();
       
     }catch(Exception e){
    	 throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
     }
 }
}
