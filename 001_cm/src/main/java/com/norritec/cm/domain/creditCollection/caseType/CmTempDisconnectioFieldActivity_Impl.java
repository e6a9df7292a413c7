/*
 * A case enter-status algorithm that, starting from the case's account, opens field activities for
 * the service points of active agreements whose service type ID is "E". invoke resolves the
 * fourteen configured codes into paired service point and field activity types. For each matching
 * service point it calls createFieldActivity, which looks up an operational area and a field
 * service control, creates the activity from a DTO, inserts its steps with direct SQL in
 * createFieldActivityStep and attaches a characteristic in createFieldActivityCharacteristics. The
 * methods pass the current service point, dispatch group and activity through shared instance
 * fields rather than parameters. setCase must run before invoke, which reads the case's account.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmTempDisconnectioFieldActivity_Impl extends CmTempDisconnectioFieldActivity_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmTempDisconnectioFieldActivity_Impl.class);
	
	/**
	 * Creates field activities for the service points of an account's active electric service agreements.
	 * The relationship of the service agreement to the service point is traversed to derive the service point.
	 * 
	 * The type of each service point is matched against Service Point Type 1 to 7, and a field activity of the
	 * corresponding Field Activity Type 1 to 7 is created together with its steps and a TEMPDISC characteristic.
	 */
	
	ServicePointType servicePointType1 = null;
	ServicePointType servicePointType2 = null;
	ServicePointType servicePointType3 = null;
	ServicePointType servicePointType4 = null;
	ServicePointType servicePointType5 = null;
	ServicePointType servicePointType6 = null;
	ServicePointType servicePointType7 = null;
	
	/**
	 * Slot n here is used only together with servicePointType n: a service point whose type equals
	 * servicePointType n gets an activity of fieldActivityType n. Both are resolved again on every
	 * invoke and hold null when the configured code has no entity.
	 */
	FieldActivityType fieldActivityType1 = null;
	FieldActivityType fieldActivityType2 = null;
	FieldActivityType fieldActivityType3 = null;
	FieldActivityType fieldActivityType4 = null;
	FieldActivityType fieldActivityType5 = null;
	FieldActivityType fieldActivityType6 = null;
	FieldActivityType fieldActivityType7 = null;
	
	/**
	 * Set by setCase; invoke reads its account ID without a null check, so setCase has to be
	 * called first.
	 */
	ToDoCase toDoCase =null;
	/**
	 * Working state shared across methods: invoke sets servicePoint before calling
	 * createFieldActivity, and retrieveOperationalArea reads this field rather than a parameter,
	 * so the current service point must be assigned first.
	 */
	ServicePoint servicePoint = null;
	ServiceAgreementServicePoint sasp = null;
	ServiceAgreement_Id serviceAgreement_Id = null;
	SeveranceProcess_Id severanceProcess_Id = null;
	ServicePointType servicePointType = null;
	FieldServiceClass_Id fieldServiceClass_Id = null;
	OperationalArea_Id operationalArea_Id = null;
	FieldServiceControl_Id fieldServiceControl_Id= null;
	DispatchGroup_Id dispatchGroup_Id = null;
	/**
	 * Holds the activity most recently created by createFieldActivity, which also returns it.
	 */
	FieldActivity fieldActivity = null;
	
	
	/**
	 * Always null here, as are the transition condition and the auto-transition flag below; this
	 * algorithm computes none of them.
	 */
	@Override
	public String getNextCaseStatus() {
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

	/**
	 * Keeps the case for invoke; the original status passed to setCaseOriginalStatus is ignored.
	 */
	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase=arg0;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	/**
	 * Resolves the type pairs and lists every service agreement of the case's account. It keeps
	 * only agreements whose trimmed service type ID equals "E" ignoring case and whose status is
	 * active. An agreement with no service points adds an error and is skipped; otherwise each of
	 * its service points is matched to at most one type pair. A service point whose type matches
	 * none of the seven gets no activity.
	 */
	@Override
	public void invoke() {
		FieldActivity fa = null;
		// Each code is trimmed here and again inside the validator; a code that resolves to no
		// entity yields null rather than an error.
		servicePointType1 = validateServicePointType(getServicePointType1().trim());
		servicePointType2 = validateServicePointType(getServicePointType2().trim());
		servicePointType3 = validateServicePointType(getServicePointType3().trim());
		servicePointType4 = validateServicePointType(getServicePointType4().trim());
		servicePointType5 = validateServicePointType(getServicePointType5().trim());
		servicePointType6 = validateServicePointType(getServicePointType6().trim());
		servicePointType7 = validateServicePointType(getServicePointType7().trim());
		
		fieldActivityType1 =validateFieldActivityType(getFieldActivityType1().trim());
		fieldActivityType2=validateFieldActivityType(getFieldActivityType2().trim());
		fieldActivityType3 =validateFieldActivityType(getFieldActivityType3().trim());
		fieldActivityType4 = validateFieldActivityType(getFieldActivityType4().trim());
		fieldActivityType5 = validateFieldActivityType(getFieldActivityType5().trim());
		fieldActivityType6 = validateFieldActivityType(getFieldActivityType6().trim());
		fieldActivityType7 = validateFieldActivityType(getFieldActivityType7().trim());
		
		Account_Id accountId = toDoCase.getAccountId();
		
		// The query applies no status filter; service type and active status are checked per
		// agreement in the loop below.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindId("acct", (StringId) accountId);
		List<ServiceAgreement> saList = saQuery.list();
		for(ServiceAgreement agreement : saList) {
			
			if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")
					&& agreement.getStatus().isActive()) {
				
				// asSet gives a raw Set of ServiceAgreementServicePoint links, which the loop
				// casts back to that type.
				Set spSet = agreement.getServicePoints().asSet();
				
				if (spSet.size() == 0) {
					addError(MessageRepository.requiredServicePoint(agreement.getId().getIdValue()));
		            continue;
				}
				Iterator spIterator = spSet.iterator();
				
				
				while(spIterator.hasNext()) {
					
					sasp = (ServiceAgreementServicePoint) spIterator.next();
					servicePoint = sasp.getServicePoint();
					servicePointType = servicePoint.getSpType();
					// The chain stops at the first equal type, so if two codes name the same
					// service point type, the lower number wins: with types 2 and 5 set to the
					// same code, a matching point gets an activity of fieldActivityType2 only.
					if (servicePointType.equals(servicePointType1)) {
						fa=createFieldActivity(servicePointType1,fieldActivityType1,servicePoint);
					}
					else if (servicePointType.equals(servicePointType2)) {
						fa=createFieldActivity(servicePointType2,fieldActivityType2,servicePoint);
					}
					else if (servicePointType.equals(servicePointType3)) {
						fa=createFieldActivity(servicePointType3,fieldActivityType3,servicePoint);
					}
					else if (servicePointType.equals(servicePointType4)) {
						fa=createFieldActivity(servicePointType4,fieldActivityType4,servicePoint);
					}
					else if (servicePointType.equals(servicePointType5)) {
						fa=createFieldActivity(servicePointType5,fieldActivityType5,servicePoint);
					}
					else if (servicePointType.equals(servicePointType6)) {
						fa=createFieldActivity(servicePointType6,fieldActivityType6,servicePoint);
					}
					else if (servicePointType.equals(servicePointType7)) {
						fa=createFieldActivity(servicePointType7,fieldActivityType7,servicePoint);
					}		
				}
			}
		}
		
	}
	
	/**
	 * Builds the ID from the trimmed code and returns its entity, or null when no entity exists
	 * for it.
	 */
	private ServicePointType validateServicePointType(String spType) {
		ServicePointType sp_Type =null;
		ServicePointType_Id servicePointType_Id =new ServicePointType_Id(spType.trim());
		if (notNull(servicePointType_Id.getEntity())) {
			 sp_Type = servicePointType_Id.getEntity();
		}
		return sp_Type;
	}
	
	/**
	 * Same lookup as validateServicePointType, applied to field activity types.
	 */
	private FieldActivityType validateFieldActivityType(String faType) {
		FieldActivityType fa_Type =null;
		FieldActivityType_Id fieldActivityType_Id =new FieldActivityType_Id(faType.trim());
		if (notNull(fieldActivityType_Id.getEntity())) {
			 fa_Type = fieldActivityType_Id.getEntity();
		}
		return fa_Type;
	}
	
	/**
	 * Derives the dispatch group in three lookups: the field service class of the activity type,
	 * then the operational area of the current service point for that class, then the field
	 * service control keyed by service point type, area and activity type. It then creates a
	 * pending activity that is eligible for dispatch. Only after that entity exists does it add
	 * the steps and the characteristic, since both need the new activity's ID.
	 */
	private FieldActivity createFieldActivity(ServicePointType servicePointType,FieldActivityType fieldActivityType, ServicePoint servicePoint) {
		
		fieldServiceClass_Id = fieldActivityType.getFieldServiceClass().getId();
		operationalArea_Id = retrieveOperationalArea(fieldServiceClass_Id);
		fieldServiceControl_Id = new FieldServiceControl_Id(servicePointType.getId(), operationalArea_Id, fieldActivityType.getId());
		if(notNull(fieldServiceControl_Id.getEntity())) {
			dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
		}
		else {
			// A missing control only adds an error; the activity is still created below.
			addError(MessageRepository.requiredFieldServiceControlId(servicePoint.getId().getIdValue(),fieldActivityType.getId().getIdValue()));
		}
		FieldActivity_DTO fieldActivity_DTO = new FieldActivity_DTO() ;
		fieldActivity_DTO.setServicePointId(servicePoint.getId());
		fieldActivity_DTO.setFieldActivityTypeId(fieldActivityType.getId());
		// Creation time and scheduled start both come from getSystemDateTime.
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime());
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);
		try {
		fieldActivity= fieldActivity_DTO.newEntity();
		
		}
		catch(Exception e) {
			// Runtime exceptions are rethrown unchanged and any other exception is wrapped in a
			// RuntimeException, so callers see only unchecked failures.
			logger.info("Unable to create field activity");
			e.printStackTrace();
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		createFieldActivityStep(fieldActivity);
		createFieldActivityCharacteristics(fieldActivity);
		return fieldActivity;
	}
	/**
	 * Queries the operational areas linked to the current servicePoint field and the given class.
	 * With several rows the loop keeps the last one, so rows A then B return B's area; with no
	 * rows it adds an error and returns null.
	 */
	private OperationalArea_Id retrieveOperationalArea(FieldServiceClass_Id fieldServiceClass_Id){
		OperationalArea_Id area_Id =null;
		Query<ServicePointOperationArea> spopAreaQuery = createQuery("from ServicePointOperationArea spop  where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
		spopAreaQuery.bindId("sp", (StringId) servicePoint.getId());
		spopAreaQuery.bindId("fsc", (StringId) fieldServiceClass_Id);
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();
		if (spopList.size() > 0) {
			for (ServicePointOperationArea spOpArea : spopList) {
				area_Id = spOpArea.getOperationsArea().getId();
			}

		} else {
			addError(MessageRepository.requiredOpArea(servicePoint.getId().getIdValue()));
			
		}
		return area_Id;
		
	}
	/**
	 * Inserts one CI_FA_STEP row per step type of the activity's type, in the collection's
	 * iteration order, numbering the rows from 1. Each row carries the activity ID, the step
	 * action flag and an entity flag derived from the action; every other ID column stays blank
	 * and version is 1.
	 */
	@Override
	public void createFieldActivityStep(FieldActivity fa) {
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		// The counter only advances after a row is inserted, so numbers stay contiguous. A failed
		// insert is passed on to the caller.
		int seqNum = 1;

		// The type is loaded again by the ID value taken from the activity, and its step type
		// collection drives the loop.
		FieldActivityType_Id faType = new FieldActivityType_Id(
				fa.getFieldActivityType().getId().getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = (faType
				.getEntity()).getFieldActivityStepTypes();

		for (FieldActivityStepType faStepType : faStepTypes) {
			FieldActivityStepTypeActionLookup actionLookUp = faStepType
					.getFaStepTypeAction();
			
			// Unused step columns are filled with blank values of the column width
	        String faId = fa.getId().getIdValue();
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
			// Each action checked below maps to one update entity flag, and each test compares
			// against a different action, so at most one applies; an action not listed keeps the
			// four-blank flag. For example, INSTALL_METER sets SP_METER_HISTORY.
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp
					.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			// The action's string form is the value stored in FA_STEP_TY_ACT_FLG.
			faStepTypActFlg=actionLookUp.toString();
			
			// The insert names no columns, so the sixteen values must follow the table's column
			// order, with version placed before DV_TEST_ID.
			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
			
			
			try {
				// A new statement is prepared on each pass and closed in the finally block, even
				// when binding or execution throws.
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
	            
	            // A zero-row insert is logged and the loop continues with the next step type; a
	            // failed one is passed on to the caller.
	            int rowCount = preparedStatement.executeUpdate();
	            if (rowCount > 0) {
	                seqNum++;
	                logger.info("Step created");
	            } else {
					logger.info("Unable to create Step");
				}
           }
			catch(Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException)
					throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
			finally {
				if(notNull(preparedStatement))
					preparedStatement.close();
			}
		}
			

	}
	
	
	/**
	 * The key combines the activity, characteristic type TEMPDISC and sequence 1, so each activity
	 * gets one such characteristic with value Y. saveChanges runs after every created activity,
	 * inside the service point loop.
	 */
	@Override
	public void createFieldActivityCharacteristics(FieldActivity fa) {
		FieldActivityCharacteristic_Id faChar_Id = 
	            new FieldActivityCharacteristic_Id(fa, new CharacteristicType_Id("TEMPDISC").getEntity(), BigInteger.ONE);
	
		FieldActivityCharacteristic_DTO faDto = new FieldActivityCharacteristic_DTO();
	    faDto.setId(faChar_Id);
	    faDto.setCharacteristicValue("Y");
	    faDto.newEntity();
	    saveChanges();
	}

}
