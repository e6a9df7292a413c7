/*
 * Creates field activities for the account of a to-do case when the case enters a status. invoke
 * walks the account's service agreements and keeps those whose service type id trims to "E"
 * ignoring case and whose special role is blank. For each service point of those agreements it
 * calls getFieldActivityId. That method finds the operational area and the dispatch group, builds
 * a pending field activity, and lets createFieldActivityStep insert one CI_FA_STEP row per step
 * type of the configured activity type. createOperationalArea_Id and createFieldActivityStep read
 * servicePoint_Id and faType_Id from fields that invoke sets, so setCase and invoke must run
 * before them.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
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

public class CmFieldActivityCreationCaseEnter_Impl extends CmFieldActivityCreationCaseEnter_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Case supplied by setCase; invoke reads its id and account, so it must be set before invoke.
	 */
	ToDoCase toDoCase;

	ToDoCase_Id case_Id;

	/**
	 * This and the following fields hold working values that each pass of invoke's loops
	 * overwrites, so after invoke they describe the last service point processed.
	 */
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

	/**
	 * Starts as null and is replaced by getFieldActivityId for each service point.
	 */
	FieldServiceControl_Id fieldServiceControl_Id = null;

	DispatchGroup_Id dispatchGroup_Id;

	/**
	 * Field activity most recently created by getFieldActivityId and handed to
	 * createFieldActivityStep.
	 */
	FieldActivity fa;


	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	/**
	 * The original status is not stored, and invoke does not depend on it.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke()  {
		
		System.out.println();
		case_Id = this.toDoCase.getId();
		account_Id = this.toDoCase.getAccountId();
		
		// Loads every service agreement of the case's account; the account id is resolved to its
		// entity so that it can be bound.
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
		query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
		Iterator saIterator = query.list().iterator();
		while (saIterator.hasNext())
		{
			serviceAgreement = (ServiceAgreement) saIterator.next();
			// Only agreements whose service type id equals "E" after trimming, ignoring case, and
			// whose special role lookup is blank get field activities; a value such as " e " also
			// passes.
			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E"))
							&& (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()))
			{
				serviceAgreement_Id = serviceAgreement.getId();
				// Each service point linked to the agreement yields one field activity, so an
				// agreement with three service points creates three.
				Set sps = serviceAgreement.getServicePoints().asSet();
				Iterator iterator = sps.iterator();
				while (iterator.hasNext())
				{
					sasp = (ServiceAgreementServicePoint) iterator.next();
					servicePoint = sasp.getServicePoint();
					servicePoint_Id = servicePoint.getId();
					servicePointType_Id = servicePoint.getSpType().getId();
					// The activity type parameter is read again and its entity loaded on every
					// pass; the result is the same each time.
					faType_Id = this.getFA_TYPE().getId();
					// Only the id of the last activity created survives in fieldActivity_Id.
					fieldActivity_Id = this.getFieldActivityId(servicePointType_Id, faType_Id, servicePoint_Id);
				}
			}
		}
	}

	/**
	 * Builds one pending field activity for the given service point and returns its id. The
	 * operational area comes from createOperationalArea_Id. The dispatch group comes from the
	 * field service control keyed by service point type, area and the faType_Id field set by
	 * invoke.
	 */
	public FieldActivity_Id getFieldActivityId(ServicePointType_Id spType_Id, FieldActivityType_Id fatype_Id, ServicePoint_Id sp_Id) {
		// create field activity ticket.
		FieldActivity_DTO newFieldActivity_DTO = null;
		Set opAreas = sp_Id.getEntity().getOperationAreas().asSet();
		// A service point with no operation areas is reported through addError.
		if(opAreas.size() == 0)
		{
			this.addError(MessageRepository.requiredOperationArea());
		}
		
			// With an empty set, createOperationalArea_Id returns null, so the control key below
			// is built with a null area.
			operationalArea_Id = this.createOperationalArea_Id(opAreas, faType_Id);
			
			try 
			{
				// The control key is service point type, operational area and field activity type.
				// Any exception here adds the required-control error.
				fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id, operationalArea_Id, faType_Id);
				dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();	
			}	
			catch (Exception e) {
				this.addError(MessageRepository.requiredFieldServiceControlId(sp_Id.getIdValue(), faType_Id.getIdValue()));
			}
		
	
		// The scheduled start is the system time plus two days, so an activity created on day 10
		// is scheduled from day 12.
		newFieldActivity_DTO = new FieldActivity_DTO();
		newFieldActivity_DTO.setServicePointId(sp_Id);
		newFieldActivity_DTO.setCreationDateTime(this.getSystemDateTime());
		newFieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		newFieldActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
		newFieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		newFieldActivity_DTO.setFieldActivityTypeId(faType_Id);
		newFieldActivity_DTO.setScheduleDateTimeStart(this.getSystemDateTime().addDays(2));
		
		try
		{
			// newEntity creates the field activity from the filled DTO.
			fa = newFieldActivity_DTO.newEntity();	
		}
		catch(Exception e)
		{
			// A checked exception is wrapped in a RuntimeException; a runtime exception is
			// rethrown unchanged.
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
				
		// Steps are added only after the entity exists, because each step row carries fa's id.
		this.createFieldActivityStep(fa);
		
		return fa.getId();
	}

	/**
	 * Returns the operational area linked to servicePoint_Id for the configured field service
	 * class. It returns null when opAreas is empty or no row matches. opAreas only decides whether
	 * the query runs; the service point bound in the query is the field that invoke sets.
	 */
	public OperationalArea_Id createOperationalArea_Id(Set opAreas, FieldActivityType_Id fatype_Id) {
		OperationalArea_Id area_Id = null;
		fieldServiceClass_Id = this.getFieldServiceClass().getId();
		if (opAreas.size() > 0)
		{	
			Query<ServicePointOperationArea> spopAreaQuery = createQuery
			("from ServicePointOperationArea spop " +
			" where spop.id.servicePoint=:sp " +
			" and spop.id.fieldServiceClass=:fsc");
			
			spopAreaQuery.bindId("sp",servicePoint_Id);
			spopAreaQuery.bindId("fsc",fieldServiceClass_Id);
			List<ServicePointOperationArea> spopList = spopAreaQuery.list();
			
			// When several rows match, each one overwrites area_Id, so the last in list order is
			// returned: rows for areas A and then B give B.
			for(ServicePointOperationArea spOpArea : spopList)
			{				
				area_Id=spOpArea.getOperationsArea().getId();				
			}	
			return area_Id;
			}
		else 
		{
			return area_Id;
		}
	}
	
	/**
	 * Inserts one CI_FA_STEP row for each step type configured on the activity type held in
	 * faType_Id, numbered from 1. An activity type with three step types gives sequence numbers 1,
	 * 2 and 3.
	 */
	public void createFieldActivityStep(FieldActivity fa) 
	{
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		int seqNum = 1;
		FieldActivityType_Id faType =new FieldActivityType_Id(faType_Id.getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();	

		for(FieldActivityStepType faStepType : faStepTypes)
		{
			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Columns this method does not fill are bound as space-filled strings of fixed width,
			// and version is 1 for every row.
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
			
			// The action maps to a step entity flag through separate if tests. An action that
			// matches no test keeps the four-space default. Several actions share a flag; for
			// example, the change, connect and disconnect service point actions all give
			// SERVICE_POINT.
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER))
			{
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
					
			// The action column receives the action lookup's string form.
			faStepTypActFlg = actionLookUp.toString();				
			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";

			try
			{
				// A new statement is prepared for each step type. Values are bound by name along
				// with their target column names, and the sequence number and version are bound as
				// strings.
				preparedStatement = createPreparedStatement(sqlQuery);
				preparedStatement.bindString("faId", faId, "FA_ID");
				preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
				preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
				preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
				preparedStatement.bindString("acctId", acctId, "ACCT_ID");
				preparedStatement.bindString("ccId", ccId, "CC_ID");
				preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
				preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
				preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");
				preparedStatement.bindString("spId", spId, "SP_ID");
				preparedStatement.bindString("itemId", itemId, "ITEM_ID");
				preparedStatement.bindString("mrId", mrId, "MR_ID");
				preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
				preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
				preparedStatement.bindString("version", String.valueOf(version), "VERSION");
				preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
				
				int i = preparedStatement.executeUpdate();				
				// seqNum starts at 1 and advances only when a row was inserted. A failed insert is
				// passed on to the caller.
				if(i > 0)
				{
					seqNum++;
				}
			}
			catch(Exception e)
			{
				throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
			}			
		}
	}	
}
