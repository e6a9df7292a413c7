/*
 * For the case's account, creates one pending field activity for each service point of every
 * service agreement whose service type id is "E" and whose special role is blank, and writes that
 * activity's step rows. invoke walks agreements and their service points; getFieldActivityId
 * resolves an operational area through createOperationalArea_Id and a dispatch group through a
 * field service control, then builds the activity from a DTO; createFieldActivityStep then inserts
 * one CI_FA_STEP row per step type. The methods pass data through instance fields, so setCase must
 * run before invoke, and the helpers read servicePoint_Id and faType_Id as invoke set them.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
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
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmFaNC_Impl extends CmFaNC_Gen implements ExitStatusAlgorithmSpot {
	/**
	 * Working state shared between invoke and its helpers, overwritten for each agreement and
	 * service point processed.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	ServiceAgreement serviceAgreement;
	ServicePoint servicePoint;
	Account_Id account_Id;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivityType_Id faType_Id;
	FieldServiceClass_Id fieldServiceClass_Id;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id=null;
	DispatchGroup_Id dispatchGroup_Id;
	FieldActivity fa;
	
	
	public void setCase(ToDoCase newCase) {
		toDoCase=newCase;
	}

	public void setNextCaseStatus(CaseStatus arg0) {
		// Nothing to do
		
	}
	
	public void invoke() {
		System.out.println();
		case_Id=toDoCase.getId();
		account_Id=toDoCase.getAccountId();
		// HQL that selects every service agreement belonging to the case's account.
		Query query=createQuery("from ServiceAgreement sa where sa.account=:accountId");
		query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
		Iterator saIterator=query.list().iterator();
		while(saIterator.hasNext()){
			serviceAgreement=(ServiceAgreement) saIterator.next();
			// The service type id is trimmed and compared ignoring case, so a stored value of " e
			// " passes; the agreement type's special role must also be the blank lookup value.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())){
				serviceAgreement_Id=serviceAgreement.getId();
				Set sps=serviceAgreement.getServicePoints().asSet();
				Iterator iterator=sps.iterator();
				while(iterator.hasNext()){
					sasp=(ServiceAgreementServicePoint) iterator.next();
					servicePoint=sasp.getServicePoint();
					servicePoint_Id=servicePoint.getId();
					servicePointType_Id=servicePoint.getSpType().getId();
					// The field is set here because createFieldActivityStep reads the faType_Id
					// field rather than taking the type as an argument.
					faType_Id=getFA_TYPE().getId();
					
					// A separate field activity is created for each service point, and the field
					// ends up holding the id of the last one created.
					fieldActivity_Id=getFieldActivityId(servicePointType_Id,faType_Id,servicePoint_Id);
				}
			}
		}
	}
	
	/**
	 * Builds and creates a field activity for sp_Id, adds its steps, and returns the new
	 * activity's id.
	 */
	public FieldActivity_Id getFieldActivityId(ServicePointType_Id spType_Id,FieldActivityType_Id fatype_Id,ServicePoint_Id sp_Id){
		
		FieldActivity_DTO newFieldActivity_DTO=null;
		// An empty set of operation areas raises the required-area message, and
		// createOperationalArea_Id then returns null.
		Set opAreas=sp_Id.getEntity().getOperationAreas().asSet();
		if(opAreas.size()==0){
			addError(MessageRepository.requiredOperationArea());
		}
		// createOperationalArea_Id queries with the servicePoint_Id field, not sp_Id, so both must
		// name the same point, as they do when invoke is the caller.
		operationalArea_Id=createOperationalArea_Id(opAreas, faType_Id);
		// If the field service control cannot be read, the required-control error is added.
		try{
			// The control is keyed by service point type, operational area and activity type; any
			// failure here, including a missing control, is reported as the required-control
			// message and leaves dispatchGroup_Id with its earlier value.
			fieldServiceControl_Id=new FieldServiceControl_Id(spType_Id,operationalArea_Id,faType_Id);
			dispatchGroup_Id=fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
		}catch(Exception e){
			addError(MessageRepository.requiredFieldServiceControlId(sp_Id.getIdValue(),faType_Id.getIdValue()));
		}
					
		// The activity starts as PENDING and eligible for dispatch, and its scheduled start is two
		// days after the system date and time, so a creation time of day 10 at 08:00 gives a start
		// of day 12 at 08:00.
		newFieldActivity_DTO=new FieldActivity_DTO();
		newFieldActivity_DTO.setServicePointId(sp_Id);
		newFieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		newFieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		newFieldActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
		newFieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		newFieldActivity_DTO.setFieldActivityTypeId(faType_Id);
		newFieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(2));
		try{
			// Runtime exceptions from creating the entity pass through unchanged; checked ones are
			// wrapped in a RuntimeException.
			fa=(FieldActivity) newFieldActivity_DTO.newEntity();
		}catch(Exception e){
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		// Steps are written only after the entity exists, because each step row is keyed by the
		// activity id.
		createFieldActivityStep(fa);
		return fa.getId();
	}
		
		
	/**
	 * Returns null when opAreas is empty; otherwise it returns the operations area of the last row
	 * found for the service point and field service class, or null if no row matches.
	 */
	public OperationalArea_Id createOperationalArea_Id(Set opAreas, FieldActivityType_Id fatype_Id){
		
		OperationalArea_Id area_Id = null;
		// The field service class from the superclass parameter narrows the lookup to that class's
		// operation area.
		fieldServiceClass_Id= getFieldServiceClass().getId();
		if(opAreas.size()>0){
			Query<ServicePointOperationArea> spopAreaQuery= createQuery ("from ServicePointOperationArea spop "
					+ " where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
			spopAreaQuery.bindId("sp", (StringId) servicePoint_Id);
			spopAreaQuery.bindId("fsc", (StringId) fieldServiceClass_Id);
			List<ServicePointOperationArea> spopList=spopAreaQuery.list();
			for (ServicePointOperationArea spOpArea : spopList) {
				area_Id=spOpArea.getOperationsArea().getId();
			}	
			return area_Id;
		}
		else 
			return area_Id;
			
	}
		
		
	/**
	 * Inserts one CI_FA_STEP row for each step type configured on the activity type held in
	 * faType_Id, numbering the rows from 1.
	 */
	public void createFieldActivityStep(FieldActivity fa){
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		// seqNum advances only after an insert stores a row; a failed insert is passed on to the
		// caller.
		int seqNum=1; 
		// A new id is built from the field's value, and its entity supplies the ordered step
		// types.
		FieldActivityType_Id faType=new FieldActivityType_Id(faType_Id.getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes=faType.getEntity().getFieldActivityStepTypes();
		for (FieldActivityStepType faStepType : faStepTypes) {
			FieldActivityStepTypeActionLookup actionLookUp = (FieldActivityStepTypeActionLookup)faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Fixed-width blank strings fill every column that this step does not link to another
			// record.
			String faStepTypActFlg ="  ";
			String spwanedFaId="          ";
			String acctId="          ";
			String ccId="          ";
			String stepEntityFlg="    ";
			String spItemHisId="          ";
			String spMtrHisId="          ";
			String spId="          ";
			String itemId="          ";
			String mrId="            ";
			String mtrCfgMtrId="          ";
			String mtrId="          ";
			String dvTestId="          ";
			int version=1;
			
			// The checks are independent; several actions share a flag, for example INSTALL_ITEM,
			// REMOVE_ITEM, TURN_ON_ITEM and TURN_OFF_ITEM all give SP_ITEM_HISTORY, and an action
			// matching none keeps the four-blank flag.
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)){
				stepEntityFlg=  StepUpdateEntityLookup.constants.ITEM.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)){
				stepEntityFlg=  StepUpdateEntityLookup.constants.METER.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)){
				stepEntityFlg=  StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)){
				stepEntityFlg=  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)){
				stepEntityFlg=  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)){
				stepEntityFlg= StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)){
				stepEntityFlg= StepUpdateEntityLookup.constants.METER_READ.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)){
				stepEntityFlg= StepUpdateEntityLookup.constants.DEVICE_TEST.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)){
				stepEntityFlg= StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			// The action column stores the lookup's toString form.
			faStepTypActFlg=actionLookUp.toString();
			
			// The insert names no columns, so the order of the VALUES list must match the column
			// order of CI_FA_STEP.
			sqlQuery ="INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";			
			try{
				preparedStatement = createPreparedStatement(sqlQuery);
				preparedStatement.bindString("faId", faId ,"FA_ID");
				// All values are bound as strings; with three step types that each insert a row,
				// the sequence numbers are 1, 2 and 3.
				preparedStatement.bindString("seqNum", String.valueOf(seqNum),"STEP_SEQ_NBR");
				preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg,"FA_STEP_TY_ACT_FLG");
				preparedStatement.bindString("spwanedFaId", spwanedFaId,"SPAWNED_FA_ID");
				preparedStatement.bindString("acctId", acctId,"ACCT_ID");
				preparedStatement.bindString("ccId", ccId,"CC_ID");
				preparedStatement.bindString("stepEntityFlg", stepEntityFlg,"STP_ENTITY_FLG");
				preparedStatement.bindString("spItemHisId", spItemHisId,"SP_ITEM_HIST_ID");
				preparedStatement.bindString("spMtrHisId", spMtrHisId,"SP_MTR_HIST_ID");
				preparedStatement.bindString("spId", spId,"SP_ID");
				preparedStatement.bindString("itemId", itemId,"ITEM_ID");
				preparedStatement.bindString("mrId", mrId,"MR_ID");
				preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId,"MTR_CFG_MTR_ID");
				preparedStatement.bindString("mtrId", mtrId,"MTR_ID");
				preparedStatement.bindString("version", String.valueOf(version),"VERSION");
				preparedStatement.bindString("dvTestId", dvTestId,"DV_TEST_ID");
				
				// executeUpdate returns the number of rows inserted, which decides whether seqNum
				// advances.
				int i=preparedStatement.executeUpdate();
			
				if(i>0){
					seqNum++;
				}
			}catch(Exception e){
				throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
			}
			
			
		}
		
	}
	
}
