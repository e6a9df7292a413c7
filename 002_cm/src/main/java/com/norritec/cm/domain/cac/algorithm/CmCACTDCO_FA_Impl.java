/*
 * Builds a pending field activity for a case's account service point, inserts one step row for
 * each step type of the configured field activity type, and records the new activity's id as a
 * characteristic on the case. invoke drives the work and stores its results in instance fields. It
 * first resolves the case, account, service point and activity type, then calls
 * getFieldActivityId, which creates the entity, the steps and the characteristic in that order.
 * createFieldActivityStep reads the faType_Id field rather than a parameter, so invoke must assign
 * that field before the activity is built.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

import java.math.BigInteger;

/**
 * @description - This class creates a Field Activity with its steps for the case
 * and saves the Field Activity id as a case characteristic.
 * 
 * */
public class CmCACTDCO_FA_Impl extends CmCACTDCO_FA_Gen implements EnterStatusAlgorithmSpot {
	
	//Entity Declaration
	ToDoCase toDoCase;
	/**
	 * Filled in by invoke and its helpers, so values from one invoke stay in place until the next
	 * call overwrites them.
	 */
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivityType_Id faType_Id;
	FieldServiceClass_Id fieldServiceClass_Id;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id = null;
	DispatchGroup_Id dispatchGroup_Id = null;
	FieldActivity fa;
	FieldActivityStep fas;
	CharacteristicType_Id characteristicType_Id;

	public String getNextCaseStatus() {

		return null;
	}

	public String getNextTransCondition() {
		
		return null;
	}

	public Bool getShouldAutoTransition() {
		
		return null;
	}

	/**
	 * Must be called before invoke, because invoke reads the case without checking for null.
	 */
	public void setCase(ToDoCase newCase) {
		
		toDoCase = newCase;
	}

	public void setCaseOriginalStatus(CaseStatus originalStatus) {
		
		
	}

	public void invoke() {
		
		//Get Case,Account & Service Point 
		case_Id = toDoCase.getId();		
		account_Id = toDoCase.getAccountId();
		// The service point is looked up from the case's account and attached unchanged to the new
		// activity.
		CmCACRetrieveServicePoint_Impl retrieveServicePoint_Id = new CmCACRetrieveServicePoint_Impl(); 
		servicePoint_Id = retrieveServicePoint_Id.getServicePointId(account_Id);

		//Get FA type ID
		faType_Id = getFieldActivityType().getId();

		//Create a new Field Activity
		fieldActivity_Id = getFieldActivityId(faType_Id, servicePoint_Id);
	}
	
	/**
	 * Builds the activity from a DTO, adds its steps and the case characteristic, and returns the
	 * new activity's id, which invoke stores in fieldActivity_Id.
	 */
	private FieldActivity_Id getFieldActivityId(FieldActivityType_Id faType_Id, ServicePoint_Id servicePoint_Id){
		
		FieldActivity_DTO newFieldActivity_DTO = null;
		newFieldActivity_DTO = new FieldActivity_DTO();
		
		//Associate Service Point
		newFieldActivity_DTO.setServicePointId(servicePoint_Id);

		//Creation Date Time of FA
		newFieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		
		//Set Status of FA to Pending
		newFieldActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);

		//Set Initial Scheduling Info
		newFieldActivity_DTO.setIsEligibleForDispatch(Bool.FALSE);

		// Set Field Activity Type
		newFieldActivity_DTO.setFieldActivityTypeId(faType_Id);

		// Set Start Date & Time
		newFieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduleDay().intValue()));

		// Runtime exceptions from entity creation are rethrown unchanged, and checked ones are
		// wrapped in a RuntimeException so invoke needs no throws clause.
		try {
			fa = newFieldActivity_DTO.newEntity();
		} catch (Exception e) {
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		
		//Create FA Steps
		createFieldActivityStep(fa);
		
		//Save FA Number as Characteristic to Case
		createCaseCharacteristic(fa);
		return fa.getId();
	}

	/**
	 * Adds one characteristic at sequence 1, of the type returned by getFatCharType(), to the
	 * current case. Its foreign-key value is the activity id with surrounding blanks trimmed.
	 */
	private void createCaseCharacteristic(FieldActivity fa) {
		CaseCharacteristic_DTO casecharacteristic_DTO = new CaseCharacteristic_DTO();
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(getFatCharType().getId(),toDoCase.getId(),
				BigInteger.ONE);
		casecharacteristic_DTO.setId(caseCharacteristic_Id);
		casecharacteristic_DTO.setCharacteristicValueForeignKey1((fa.getId().getIdValue().trim()));
		casecharacteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try {
			toDoCase.getCharacteristics().add(
					 casecharacteristic_DTO,getFatCharType().getId(),BigInteger.ONE);
		}
		catch (Exception e) { 
			throw e;
	    }		
	}

	/**
	 * Loads the activity type again from the faType_Id field and inserts one CI_FA_STEP row for
	 * each of its step types, in the order the collection returns them.
	 */
	public void createFieldActivityStep(FieldActivity fa) {
	 
		PreparedStatement preparedStatement = null ;
		String sqlQuery = null;
		// Step sequence numbers start at 1 and go up only after an insert that reports affected
		// rows.
		int seqNum = 1;
		
		FieldActivityType_Id faType = new FieldActivityType_Id(faType_Id.getIdValue());
		FieldActivityType ft = faType.getEntity();
		FieldActivityTypeFieldActivityStepTypes faStepTypes = ft.getFieldActivityStepTypes();
		for (FieldActivityStepType faStepType : faStepTypes) {
			
			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Columns this step does not link to anything get fixed blank strings, and the row
			// version starts at 1.
			String faStepTypActFlg = "  ";
			String spwanedFaId = "          ";
			String acctId =    "          ";
			String ccId =    "          ";
			String stepEntityFlg = "    ";
			String spItemHisId =    "          ";
			String spMtrHisId =    "          ";
			String spId =    "          ";
			String itemId = "          ";
			String mrId =  "            ";
			String mtrCfgMtrId = "          ";
			String mtrId = "          ";
			String dvTestId =  "          ";
			int version = 1;
			
			//Determine StepUpdateEntity Lookup value
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)){
				stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)){
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)){
				stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)){
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
		
			// The action column gets the lookup's toString text, while the entity flag takes
			// value() from the step-update lookup.
			faStepTypActFlg = actionLookUp.toString();

			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,"
						+":spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
			// A new statement is prepared for each step type, and every column, including the
			// numeric sequence and version, is bound as a string.
			preparedStatement = createPreparedStatement(sqlQuery);
			preparedStatement.bindString("faId", faId, "FA_ID");
			preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
			preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
			preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
			preparedStatement.bindString("acctId",  acctId, "ACCT_ID");
			preparedStatement.bindString("ccId", ccId, "CC_ID");	
			preparedStatement.bindString("stepEntityFlg",  stepEntityFlg, "STP_ENTITY_FLG");
			preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");	
			preparedStatement.bindString("spMtrHisId",  spMtrHisId, "SP_MTR_HIST_ID");
			preparedStatement.bindString("spId",  spId, "SP_ID");
			preparedStatement.bindString("itemId",  itemId, "ITEM_ID");
			preparedStatement.bindString("mrId",  mrId, "MR_ID");
			preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
			preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
			preparedStatement.bindString("version", String.valueOf(version), "VERSION");
			preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
			int i = preparedStatement.executeUpdate();
			// If an insert affects no rows, the next step reuses the same sequence number. For
			// example, three step types that all insert give sequences 1, 2 and 3.
			if (i > 0) {
				seqNum = seqNum + 1;
				}
			}
	}
}
