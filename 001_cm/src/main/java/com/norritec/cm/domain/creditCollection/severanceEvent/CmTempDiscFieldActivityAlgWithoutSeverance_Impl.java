/*
 * Creates field activities for a to-do case's account when the case enters a status, choosing each
 * activity's type from eight configured pairs of service point type and field activity type.
 * invoke resolves the configured codes, walks the account's active agreements whose service type
 * is "E", and matches each of their service points to a pair. createFieldActivity then finds the
 * operational area, which gives the field service control and its dispatch group. It builds a
 * pending activity, inserts its step rows by SQL and adds a flag characteristic. The new
 * activity's id is then recorded on the case. The steps share state through instance fields rather
 * than parameters, so the order of calls inside invoke matters.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmTempDiscFieldActivityAlgWithoutSeverance_Impl extends CmTempDiscFieldActivityAlgWithoutSeverance_Gen implements EnterStatusAlgorithmSpot {
	
	final private static Logger logger = LoggerFactory.getLogger(CmTempDiscFieldActivityAlgWithoutSeverance_Impl.class);
	
	/**
	 * Slot n of the service point types is paired with slot n of the field activity types. Each
	 * slot holds null when its configured code has no matching entity.
	 */
	ServicePointType servicePointType1, servicePointType2, servicePointType3, servicePointType4, servicePointType5, servicePointType6, servicePointType7, servicePointType8;
	FieldActivityType fieldActivityType1, fieldActivityType2, fieldActivityType3, fieldActivityType4, fieldActivityType5, fieldActivityType6, fieldActivityType7, fieldActivityType8;
	/**
	 * Set by setCase and read by invoke, which takes the account from it.
	 */
	ToDoCase toDoCase;
	Account account;
	ToDoCaseCharacteristics caseCharacteristics;
	ServiceAgreement serviceAgreement;
	/**
	 * Current service point of the loop in invoke; retrieveOperationalArea reads this field
	 * instead of taking a parameter.
	 */
	ServicePoint servicePoint;
	ServiceAgreementServicePoint sasp;
	ServiceAgreement_Id serviceAgreement_Id;
	SeveranceProcess_Id severanceProcess_Id;
	ServicePointType servicePointType;
	FieldServiceClass_Id fieldServiceClass_Id;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id;
	/**
	 * Filled from the field service control in createFieldActivity and then copied into the
	 * activity DTO.
	 */
	DispatchGroup_Id dispatchGroup_Id;
	FieldActivity fieldActivity;
	CaseCharacteristic cc;
	/**
	 * Replaced with a new instance on each invoke call.
	 */
	CCBUtils ccbUtils = null;
	String charType;
	
	@Override
	public String getNextCaseStatus() {
		
		// Returns null, so this algorithm supplies no next status of its own.
		return null;
	}
	
	@Override
	public String getNextTransCondition() {
		
		return null;
	}
	
	@Override
	public Bool getShouldAutoTransition() {
		
		return null;
	}
	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
		
	}
	
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
		
	}
	

	@Override
	public void invoke() {
		// Holds the activity created for the current service point, or null when its type matches
		// no slot.
		FieldActivity fa = null;
		ccbUtils = new CCBUtils();
		//Retrieve contents from algorithm
		servicePointType1 = validateServicePointType(this.getServicePointType1().trim());
		servicePointType2 = validateServicePointType(this.getServicePointType2().trim());
		servicePointType3 = validateServicePointType(this.getServicePointType3().trim());
		servicePointType4 = validateServicePointType(this.getServicePointType4().trim());
		servicePointType5 = validateServicePointType(this.getServicePointType5().trim());
		servicePointType6 = validateServicePointType(this.getServicePointType6().trim());
		servicePointType7 = validateServicePointType(this.getServicePointType7().trim());
		servicePointType8 = validateServicePointType(this.getServicePointType8().trim());
		fieldActivityType1 = validateFieldActivityType(this.getFieldActivityType1().trim());
		fieldActivityType2 = validateFieldActivityType(this.getFieldActivityType2().trim());
		fieldActivityType3 = validateFieldActivityType(this.getFieldActivityType3().trim());
		fieldActivityType4 = validateFieldActivityType(this.getFieldActivityType4().trim());
		fieldActivityType5 = validateFieldActivityType(this.getFieldActivityType5().trim());
		fieldActivityType6 = validateFieldActivityType(this.getFieldActivityType6().trim());
		fieldActivityType7 = validateFieldActivityType(this.getFieldActivityType7().trim());
		fieldActivityType8 = validateFieldActivityType(this.getFieldActivityType8().trim());
		
		//Retrive account
		account = toDoCase.getAccountId().getEntity();
		
		
	     // Find Service Agreement which is active and type is E
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		// Returns every agreement of the account; the filter on service type and status is applied
		// in the loop below.
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		for(ServiceAgreement agreement: saList){
			// Matches service type "E" ignoring case and surrounding blanks, and also requires an
			// active status; all other agreements are skipped.
			if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")  
				&& (agreement.getStatus().isActive())){
				//Retrive Service point
					Set spSet = agreement.getServicePoints().asSet();
					// An active electric agreement with no service points is reported through
					// addError, and continue moves on to the next agreement.
					if(spSet.size()==0){
						addError(MessageRepository.requiredServicePoint(agreement.getId().getIdValue()));
						continue;
					} else{
						
					for (Iterator spIterator = spSet.iterator(); spIterator.hasNext();){
						// Reset for each service point so that a point matching no slot does not
						// record the previous point's activity on the case again.
						fa = null;
						sasp = (ServiceAgreementServicePoint)spIterator.next();
						servicePoint = sasp.getServicePoint();
						// Stored in a field as well, because the activity-building methods read
						// servicePoint rather than a parameter.
						servicePointType = servicePoint.getSpType();
						//check for service point type nad create field activity
						if(servicePointType.equals(servicePointType1)){
							fa = createFieldActivity(servicePointType1, fieldActivityType1, servicePoint);
						}else if(servicePointType.equals(servicePointType2)){
							fa = createFieldActivity(servicePointType2, fieldActivityType2, servicePoint);
						}else if(servicePointType.equals(servicePointType3)){
							fa = createFieldActivity(servicePointType3, fieldActivityType3, servicePoint);
						}else if(servicePointType.equals(servicePointType4)){
							fa = createFieldActivity(servicePointType4, fieldActivityType4, servicePoint);
						}else if(servicePointType.equals(servicePointType5)){
							fa = createFieldActivity(servicePointType5, fieldActivityType5, servicePoint);
						}else if(servicePointType.equals(servicePointType6)){
							fa = createFieldActivity(servicePointType6, fieldActivityType6, servicePoint);
						}else if(servicePointType.equals(servicePointType7)){
							fa = createFieldActivity(servicePointType7, fieldActivityType7, servicePoint);
						}else if(servicePointType.equals(servicePointType8)){
							fa = createFieldActivity(servicePointType8, fieldActivityType8, servicePoint);
						}
						//add chartectristics to case with field actvityid and value
						if(notNull(fa)){
							// Records the new activity's id on the case through CCBUtils, once for
							// each activity created.
							ccbUtils.addCaseChars(toDoCase, "CI_FA", fa.getId().getIdValue(), BigInteger.ONE, "FKV");
						}
					}
				}
					
			}
		}
	}
		
	/**
	 * Returns the service point type for the code, or null if none exists. Callers rely on null
	 * meaning that the slot is not configured.
	 */
	private ServicePointType validateServicePointType(String spType) {
		ServicePointType sp_Type = null;
		ServicePointType_Id servicePointType_Id = new ServicePointType_Id(spType.trim());
		//check if servive point type exists in cutomer database
		if(notNull(servicePointType_Id.getEntity())){
		sp_Type = servicePointType_Id.getEntity();
		}
		return sp_Type;
	}

	/**
	 * Same pattern as validateServicePointType, for field activity types; it returns null when the
	 * code is unknown.
	 */
	private FieldActivityType validateFieldActivityType(String faType) {
		FieldActivityType fa_Type = null;
		FieldActivityType_Id fieldActivityType_Id = new FieldActivityType_Id(faType.trim());
		//check if field activity type exists in cutomer database
		if(notNull(fieldActivityType_Id.getEntity())){
			fa_Type = fieldActivityType_Id.getEntity();
		}
		return fa_Type;
	}

	/**
	 * Builds one pending field activity for the service point, then adds its steps and its
	 * characteristic; the order matters because both of those need the activity's id. It reads the
	 * servicePoint field, so invoke must set that field first.
	 */
	private FieldActivity createFieldActivity(ServicePointType servicePointType, FieldActivityType fieldActivityType, ServicePoint servicePoint) {
		fieldServiceClass_Id = fieldActivityType.getFieldServiceClass().getId();
		
		// Operational area comes from the service point's operation areas for the activity type's
		// field service class, and is null if none is found.
		operationalArea_Id = retrieveOperationalArea(fieldServiceClass_Id);
		
		// Field service control is keyed by the combination of service point type, operational
		// area and field activity type; its dispatch group is copied to the activity.
		fieldServiceControl_Id = new FieldServiceControl_Id(servicePointType.getId(), operationalArea_Id, fieldActivityType.getId());
		if(notNull(fieldServiceControl_Id.getEntity())){
		FieldServiceControl fieldServiceControl = fieldServiceControl_Id.getEntity();
		dispatchGroup_Id = fieldServiceControl.getDispatchGroup().getId();
		} else{
			addError(MessageRepository.requiredFieldServiceControlId(servicePoint.getId().getIdValue(),
					fieldActivityType.getId().getIdValue()));
		}
		//create field activity object
		FieldActivity_DTO fieldActivity_DTO = new FieldActivity_DTO();
		fieldActivity_DTO.setServicePointId(servicePoint.getId());
		fieldActivity_DTO.setFieldActivityTypeId(fieldActivityType.getId());
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		// Schedule start is system time plus the configured number of scheduled days; with a value
		// of 3, the activity is scheduled three days after creation.
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduledDay().intValue()));
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		fieldActivity_DTO.setFieldActivityStatus((new FieldActivityStatusLookup.Constants()).PENDING);
		try{
		// Checked exceptions from newEntity are wrapped in a RuntimeException; runtime exceptions
		// are rethrown unchanged after logging.
		fieldActivity = fieldActivity_DTO.newEntity();
		}catch(Exception e){
			logger.info("Unable to create field activity");
			e.printStackTrace();
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		//create steps
		createFieldActivityStep(fieldActivity);
		//create characteristics
		createFieldActivityCharacteristics(fieldActivity);
		
		return fieldActivity;
	}
	/**
	 * Looks up the operation-area rows for the current servicePoint field and the given service
	 * class. With several rows, the loop keeps the last row's area. With none, it reports an error
	 * and returns null.
	 */
	private OperationalArea_Id retrieveOperationalArea(FieldServiceClass_Id fieldServiceClass_Id) {
		OperationalArea_Id area_Id = null;
		Query<ServicePointOperationArea> spopAreaQuery = createQuery("from ServicePointOperationArea spop  where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
		spopAreaQuery.bindId("sp", servicePoint.getId());
		spopAreaQuery.bindId("fsc", fieldServiceClass_Id);
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();
		
		if(spopList.size()>0){
			for(ServicePointOperationArea spOpArea:spopList){
				area_Id = spOpArea.getOperationsArea().getId();
			}
		
		}else{
			addError(MessageRepository.requiredOpArea(servicePoint.getId().getIdValue()));
			return area_Id;
		}
		return area_Id;
	}

	//create step using SQL
	private void createFieldActivityStep(FieldActivity fa){
		// Re-reads the activity type through a fresh id built from the activity's own type, so the
		// step types come from the type actually stored on the activity.
		FieldActivityType_Id faType = new FieldActivityType_Id(fa.getFieldActivityType().getId().getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
		
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		// Declared outside the loop, so step numbers run 1, 2, 3 across the step types. The
		// counter advances only after an insert reports at least one row.
		int seqNum=1;
		for(FieldActivityStepType faStepType:faStepTypes){
		FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
		String faId= fa.getId().getIdValue();
		// Every key column the step does not use is bound as a run of spaces instead of null, and
		// the entity flag keeps four spaces when no action below matches.
		String faStepTypActFlg = "  ";
		String spwanedFaId = "          ";
		String acctId = "          ";
		String ccId = "          ";
		String stepEntityFlg = "    ";
		String spItemHisId = "          ";
		String spMtrHisId = "          ";
		String spId = "          ";
		String itemId = "          ";
		String mrId = "            ";
		String mtrCfgMtrId = "          ";
		String mtrId = "          ";
		String dvTestId = "          ";
		int version = 1;
		
		// Each action matches at most one of these independent ifs and sets the entity the step
		// updates. For example, DISCONNECT_SERVICE_POINT gives SERVICE_POINT, and REMOVE_METER
		// gives SP_METER_HISTORY.
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)){
			stepEntityFlg=StepUpdateEntityLookup.constants.ITEM.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.METER.value();
		}  
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)){
			stepEntityFlg=StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
		} 
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SERVICE_POINT.value();
		}		
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SERVICE_POINT.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SERVICE_POINT.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		} 
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.METER_READ.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}		
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		} 
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)){
			stepEntityFlg=StepUpdateEntityLookup.constants.DEVICE_TEST.value();
		} 
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		} 
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
		}
		if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)){
			stepEntityFlg=StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
		}
		// The action flag column receives the lookup's string form.
		faStepTypActFlg=actionLookUp.toString();
		
		
		//query to insert steps in FA
		sqlQuery = "INSERT INTO CI_FA_STEP VALUES" +
		"(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
		try {
			preparedStatement = createPreparedStatement(sqlQuery);
			preparedStatement.bindString("faId", faId, "FA_ID");
			// Sequence number and version are numbers, but they are bound as strings like every
			// other column.
			preparedStatement.bindString("seqNum",String.valueOf(seqNum),"STEP_SEQ_NBR");
			preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
			preparedStatement.bindString("spwanedFaId",spwanedFaId,"SPAWNED_FA_ID");
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
			preparedStatement.bindString("ccId",ccId,"CC_ID");
			preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
			preparedStatement.bindString("spItemHisId",spItemHisId,"SP_ITEM_HIST_ID");
			preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");
			preparedStatement.bindString("spId",spId,"SP_ID");
			preparedStatement.bindString("itemId", itemId, "ITEM_ID");
			preparedStatement.bindString("mrId",mrId,"MR_ID");
			preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
			preparedStatement.bindString("mtrId",mtrId,"MTR_ID");
			preparedStatement.bindString("version", String.valueOf(version), "VERSION");
			preparedStatement.bindString("dvTestId",dvTestId,"DV_TEST_ID"); 
			
			//execution of insert statement
			int updateCount =preparedStatement.executeUpdate();
			if(updateCount>0){
				seqNum = seqNum+1;
			logger.info("Step created");
			} else{
				  
				logger.info("Unable to create Step");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		} finally {
			// A new statement is prepared for each step type and closed here on every pass,
			// whether the insert succeeded or failed.
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
			
} 
	}
}
	/**
	 * Gives the new activity a TDFAFLAG characteristic with sequence 1 and value "Y", then
	 * saveChanges flushes the pending changes.
	 */
	private void createFieldActivityCharacteristics(FieldActivity fa){
		FieldActivityCharacteristic_Id faChar_Id = new FieldActivityCharacteristic_Id(fa,new CharacteristicType_Id("TDFAFLAG").getEntity(),BigInteger.ONE);
		FieldActivityCharacteristic_DTO faDto = new FieldActivityCharacteristic_DTO();
		faDto.setId(faChar_Id);
		faDto.setCharacteristicValue("Y");
		faDto.newEntity();
		saveChanges();
	}	
	

}
