/*
 * Creates field activities for a to-do case when the case enters a status. invoke reads every
 * service agreement on the case's account and keeps those whose service type id is "E" and whose
 * type has a blank special role. For each service point on those agreements whose type subtype is
 * METER and whose status flag is R or C, it makes one pending field activity and records that
 * activity's id on a case characteristic. The current agreement, service point and activity are
 * held in fields that the helper methods read, so setCase must run before invoke. getFAId builds
 * each activity, writes its steps with direct SQL and copies default characteristics from the
 * activity type.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmFaCreateEnter_Impl extends CmFaCreateEnter_Gen implements
		EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory
			.getLogger(CmFaCreateEnter_Impl.class);
	/**
	 * These are the service point status flags invoke accepts. The flag is trimmed and compared
	 * with exact equals, so a lowercase "r" does not qualify.
	 */
	public static final String SERVICE_POINT_STATUS_R = "R";
	public static final String SERVICE_POINT_STATUS_C = "C";

	/**
	 * Set by setCase and read by invoke and by the case characteristic methods. invoke uses it at
	 * once without a null check, so setCase must be called first.
	 */
	ToDoCase toDoCase;

	/**
	 * These fields carry the point being processed between invoke and the helpers instead of
	 * passing it as arguments. servicePoint_Id is the only way createOperationalArea_Id and the
	 * log message in getFAId learn which point is current.
	 */
	ToDoCase_Id case_Id;
	Account_Id  account_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint  sasp;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	FieldActivity fieldActivity;
	FieldServiceClass_Id fieldServiceClass_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivityType_Id faType_Id;
	OperationalArea_Id operationalArea_Id;
	/**
	 * Keeps its value between service points within one invoke. dispatchGroup_Id is reset for
	 * each point.
	 */
	FieldServiceControl_Id fieldServiceControl_Id = null;
	DispatchGroup_Id dispatchGroup_Id;
	

	/**
	 * Returning null here and from the two getters below means this algorithm names no next
	 * status, no transition condition and no auto-transition flag.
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

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The original status is ignored; only the case set through setCase is used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {

		// Read once per invoke. The same type is used for every activity created below, for the
		// control key, for the step types and for the default characteristics.
		faType_Id = getFA_TYPE().getId();
	

		case_Id = toDoCase.getId(); // retrieve Todo Case Id
		account_Id = toDoCase.getAccountId();
		// Loads every agreement of the case's account. All filtering happens in the loop below
		// rather than in the query.
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
		query.bindEntity("accountId",  (SimpleKeyedBusinessEntity)account_Id.getEntity());
	    Iterator saIterator = query.list().iterator();
	    while (saIterator.hasNext())
	    {
	    	serviceAgreement = (ServiceAgreement)saIterator.next();
			// The service type id is trimmed and compared ignoring case, so "e " also qualifies.
			// Agreements that fail this check or the special-role check are skipped without any
			// log entry.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E"))
					{
				               if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())
					                {
						                   serviceAgreement_Id = serviceAgreement.getId();
						                   logger.info("serviceAgreement_Id is :"+serviceAgreement_Id);
						                   // An empty set skips the point loop. The size check
						                   // only guards the iterator, which would end at once
						                   // anyway.
						                   Set spSet  = serviceAgreement_Id.getEntity().getServicePoints().asSet();
						                   if (spSet.size()!=0)
						                   {
						                   Iterator spIterator = spSet.iterator();
										    while(spIterator.hasNext())
										    {
										    	 sasp =  (ServiceAgreementServicePoint)spIterator.next();
										    	 servicePoint_Id = sasp.getServicePoint().getId();
										    	 servicePointType_Id= servicePoint_Id.getEntity().getSpType().getId();														
																
																	// The subtype is matched to METER ignoring case,
																	// while the status flag must trim to exactly R or C.
																	// For example, subtype "meter" with flag "C "
																	// qualifies, but flag "A" does not.
																	String  subType  = servicePointType_Id.getEntity().getServicePointSubType().getConstantName();
																	LookupValue lookUpValue = servicePoint_Id.getEntity().getServicePointStatus().getLookupValue();
																	String spStatusFlag = lookUpValue.getId().getFieldValue();
																	
																		if (subType.equalsIgnoreCase("METER")
																				&& (spStatusFlag.trim().equals(SERVICE_POINT_STATUS_R) || (spStatusFlag.trim().equals(SERVICE_POINT_STATUS_C)))) 
																		    {											
																			// One new activity is made per qualifying point. The
																			// case characteristic is then created or rewritten
																			// with that activity's id, so with several
																			// qualifying points this step runs once for each.
																			fieldActivity_Id = getFAId(servicePointType_Id,faType_Id,servicePoint_Id);																							
																			createOrUpdateCaseCharacteristic(fieldActivity_Id);
																	  	}
										    }
						                   	
						                   }
					                }		
	    }
	    }
	}

	/**
	 * Looks for a case characteristic whose type id, trimmed and compared ignoring case, equals
	 * getFieldActivityCharType(). If several match, the last one the set's iterator returns is
	 * kept.
	 */
	private void createOrUpdateCaseCharacteristic(FieldActivity_Id faId) {
		String caseCharValue = null;
		CaseCharacteristic caseCharacteristic = null;
		CaseCharacteristic facaseCharacteristic = null;
		Set caseCharSet =  toDoCase.getCharacteristics().asSet();
		Iterator caseCharIterator = caseCharSet.iterator();
		while(caseCharIterator.hasNext())
		{
			caseCharacteristic = (CaseCharacteristic)caseCharIterator.next();
			if (caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getFieldActivityCharType().trim()))	
			{
				try {
					facaseCharacteristic = caseCharacteristic;
				caseCharValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		
		// A missing characteristic and a match whose first foreign key value is null both lead to
		// creating a new characteristic with sequence 1.
		if(isNull(caseCharValue))
		{
			createCaseCharacteristic(faId);
		}
		else
		{
			updateCaseCharacteristic(faId,facaseCharacteristic);
		}
		
	}

	private void createCaseCharacteristic(FieldActivity_Id faId) {
		
			CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(getFieldActivityCharType().trim());
			// The key is built from the configured characteristic type, this case and sequence 1.
			// The activity id is stored trimmed as the first foreign key value.
			CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ONE);
		    //Prepare characteristic_DTO
			characteristic_DTO.setId(caseCharacteristic_Id);
			characteristic_DTO.setCharacteristicValueForeignKey1(faId.getIdValue().trim());
			// BigInteger.ONE.intValue() is 1, so new characteristics start at version 1.
			characteristic_DTO.setVersion(BigInteger.ONE.intValue());
			
			// A failure in add is printed and not rethrown, so invoke goes on to the next service
			// point.
			try {
				//add Characteristic
				toDoCase.getCharacteristics().add(characteristic_DTO, characteristicType_Id, BigInteger.ONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	private void updateCaseCharacteristic(FieldActivity_Id faId, CaseCharacteristic caseCharacteristic)
	{
			
			// Starts from the existing characteristic's DTO and changes only the first foreign key
			// value. The id is set back to the existing key, so the same characteristic is
			// rewritten rather than a new one added.
			CaseCharacteristic_DTO characteristic_DTO = caseCharacteristic.getDTO();
			// startChanges and saveChanges bracket the setDTO call. saveChanges still runs when
			// setDTO throws, because that exception is caught and only printed.
			startChanges();
		    //Prepare characteristic_DTO
			characteristic_DTO.setId(caseCharacteristic.getId());
			characteristic_DTO.setCharacteristicValueForeignKey1(faId.getIdValue().trim());
			
			try {
				//update Characteristic
				caseCharacteristic.setDTO(characteristic_DTO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			saveChanges();
	}

	private FieldActivity_Id getFAId(ServicePointType_Id spType_Id, FieldActivityType_Id faType_id,ServicePoint_Id sp_Id) {
		
		FieldActivity_DTO fieldActivity_DTO = null;
	    // The operational area is looked up for the servicePoint_Id field, not for the sp_Id
	    // argument. invoke sets both to the same point before calling.
	    fieldServiceClass_Id = getFieldServiceClass().getId();
		operationalArea_Id = createOperationalArea_Id(fieldServiceClass_Id);
		// Cleared first so that a group found for an earlier point is not reused when this point's
		// lookup fails.
		dispatchGroup_Id = null;
		try 
		{
		// The control key combines the service point type, the operational area and the faType_Id
		// field. If the area is null or the lookup throws, it is logged and the activity gets
		// no dispatch group.
		fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id,operationalArea_Id,faType_Id);
		dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
		}
		catch (Exception e)
		{
			logger.info("Unable to find dispatch group for service point " + servicePoint_Id);
		}
		//Prepare FieldActivity_DTO
		fieldActivity_DTO = new FieldActivity_DTO();
		// The activity is created as pending and eligible for dispatch. Its dispatch group stays
		// null when the control lookup above failed.
		fieldActivity_DTO.setServicePointId(servicePoint_Id);
		fieldActivity_DTO.setFieldActivityTypeId(faType_id);
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		// The scheduled start is the system time plus getScheduledDay() days. For example, a value
		// of 3 puts the start three days after the creation time.
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduledDay().intValue()));
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);	
				try {
					// A failure is passed on to the caller, so no steps are added to another activity.
					fieldActivity = fieldActivity_DTO.newEntity();
				} catch (Exception e) {
					e.printStackTrace();
					logger.info("Unable to create field activity");
					throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
				}
				
			// Steps and default characteristics are written only after newEntity succeeds, because
			// both need the new activity's id.
			createFieldActivityStep(fieldActivity);
			retrieveFieldActivityTypeCharacteristic(fieldActivity,faType_Id.getEntity());
		return fieldActivity.getId();
	}

	

	@Override
	public OperationalArea_Id createOperationalArea_Id(
			FieldServiceClass_Id fieldServiceClass_Id) {
		
		// Stays null when no row matches. That null then goes into the control key in getFAId.
		OperationalArea_Id area_Id = null;
		Query<ServicePointOperationArea> spopAreaQuery = createQuery("from ServicePointOperationArea spop  "
				+ "where spop.id.servicePoint=:sp "
				+ " and spop.id.fieldServiceClass=:fsc");
		
		spopAreaQuery.bindId("sp",servicePoint_Id);
		spopAreaQuery.bindId("fsc",fieldServiceClass_Id);
		
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();
		
		// If several rows match the point and class, each pass overwrites area_Id, so the area of
		// the last row returned wins.
		if (spopList.size() > 0) 
		{
			for (ServicePointOperationArea spOpArea : spopList)
			{	
				area_Id = spOpArea.getOperationsArea().getId();
			}
		}
		return area_Id;
		
	}
	
	/**
	 * Writes one CI_FA_STEP row per step type of the activity type, using SQL instead of the
	 * entity API. The fa argument supplies only the activity id.
	 */
	@Override
	public void createFieldActivityStep(FieldActivity fa)
	{
		PreparedStatement preparedStatement = null;
		String  sqlQuery = null;
		// Declared outside the loop so step numbers run 1, 2, 3 and so on. An insert that writes
		// no row does not advance it, so the next step reuses that number.
		int seqNum = 1; 
		// Rebuilds the type id from the faType_Id field's value and reads the step types from that
		// entity, not from the activity passed in.
		FieldActivityType_Id faType =  new FieldActivityType_Id(faType_Id.getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
		for (FieldActivityStepType faStepType:faStepTypes)
		{
			FieldActivityStepTypeActionLookup actionLookUp =  faStepType.getFaStepTypeAction();
			
			//Initialising the values
			String	faId 				= fa.getId().getIdValue();
			// These are blank-padded values for columns these steps never fill: the ids are ten
			// spaces, mrId is twelve and the entity flag is four. faStepTypActFlg is overwritten
			// below.
			String	faStepTypActFlg 	= "  ";
			String	spwanedFaId 		= "          ";
			String	acctId 				= "          ";
			String	ccId    			= "          ";
			String	stepEntityFlg 		= "    ";
			String	spItemHisId 		= "          ";
			String	spMtrHisId 			= "          ";
			String	spId 				= "          ";
			String	itemId 				= "          ";
			String	mrId 				= "            ";
			String	mtrCfgMtrId   		= "          ";
			String	mtrId    			= "          ";
			String	dvTestId			= "          ";
			int 	version 			= 1;
			
			
			// Maps the step action to the entity the step updates. For example, INSTALL_METER and
			// REMOVE_METER both give SP meter history, and READ_METER gives meter read. If no
			// listed action matches, stepEntityFlg stays as four blanks.
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.ITEM.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.METER.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.METER_READ.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.DEVICE_TEST.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			}
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER))
			{
				stepEntityFlg =  StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}

			// The action flag column takes the lookup's string form, whatever its length, in place
			// of the two-blank default.
			faStepTypActFlg = actionLookUp.toString();

			
			// The INSERT has no column list, so the values fill CI_FA_STEP in the table's own
			// column order. The placeholder order must therefore match that order exactly.
			sqlQuery ="INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,"
					+ ":version,:dvTestId)";               
			
			try
			{
			preparedStatement = createPreparedStatement(sqlQuery);
			preparedStatement.bindString("faId",faId,"FA_ID");
			// Every value, including the sequence number and version, is bound as a string and
			// tagged with its column name.
			preparedStatement.bindString("seqNum",String.valueOf(seqNum),"STEP_SEQ_NBR");
			preparedStatement.bindString("faStepTypActFlg",faStepTypActFlg,"FA_STEP_TY_ACT_FLG");
			preparedStatement.bindString("spwanedFaId",spwanedFaId,"SPAWNED_FA_ID");
			preparedStatement.bindString("acctId",acctId,"ACCT_ID");
			preparedStatement.bindString("ccId",ccId,"CC_ID");
			preparedStatement.bindString("stepEntityFlg",stepEntityFlg,"STP_ENTITY_FLG");
			preparedStatement.bindString("spItemHisId",spItemHisId,"SP_ITEM_HIST_ID");
			preparedStatement.bindString("spMtrHisId",spMtrHisId,"SP_MTR_HIST_ID");
			preparedStatement.bindString("spId",spId,"SP_ID");
			preparedStatement.bindString("itemId",itemId,"ITEM_ID");
			preparedStatement.bindString("mrId",mrId,"MR_ID");
			preparedStatement.bindString("mtrCfgMtrId",mtrCfgMtrId,"MTR_CFG_MTR_ID");
			preparedStatement.bindString("mtrId",mtrId,"MTR_ID");
			preparedStatement.bindString("version",String.valueOf(version),"VERSION");
			preparedStatement.bindString("dvTestId",dvTestId,"DV_TEST_ID");
			
			// Errors are printed and passed on to the caller, so no further steps are written.
			int i = preparedStatement.executeUpdate();
			if(i>0)
			{
				seqNum++;
				logger.info("Step created");
			}
			else
			{
				logger.info("Unable to create Step");
			}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
			}
			finally
			{
				// The statement is closed in finally for each step, whether the insert wrote a
				// row, wrote nothing or threw.
				if(notNull(preparedStatement))
				{
					preparedStatement.close();
				}
			}
			
		}
	}
	/**
	 * Copies only the characteristic types that the activity's type marks both required and
	 * default. Each one becomes one characteristic on the new activity.
	 */
	private void retrieveFieldActivityTypeCharacteristic(FieldActivity fieldActivity,FieldActivityType fieldActivityType)
	{
		Query<FieldActivityTypeCharacteristicType> faTypeCharTypeQuery = createQuery(
				" from  FieldActivityTypeCharacteristicType faTypeCharType "
				+ " where faTypeCharType.id.fieldActivityType=:fieldActivityType "
				+ " and faTypeCharType.isRequired=:isRequired "
				+ " and faTypeCharType.shouldUseAsDefault=:shouldUseAsDefault ");
		
		faTypeCharTypeQuery.bindEntity("fieldActivityType", fieldActivityType);
		faTypeCharTypeQuery.bindBoolean("isRequired", Bool.TRUE);
		faTypeCharTypeQuery.bindBoolean("shouldUseAsDefault", Bool.TRUE);
		
		List<FieldActivityTypeCharacteristicType> faTypeCharTypeList = faTypeCharTypeQuery.list();
		
		for (FieldActivityTypeCharacteristicType type : faTypeCharTypeList)
		{
			 CharacteristicType characteristicType = type.getId().getCharacteristicType();
			 
		 	 generateFieldActivityCharacteristic(fieldActivity,characteristicType,type);
		}
	}

	private void generateFieldActivityCharacteristic(
			FieldActivity fieldActivity, CharacteristicType characteristicType,FieldActivityTypeCharacteristicType faTypeCharType) {
		
		CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
		// Uses sequence 1 for each characteristic type, so each type appears once on the activity.
		FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = new FieldActivityCharacteristic_Id(fieldActivity, characteristicType, BigInteger.ONE);
		FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
		fieldActivityCharacteristic_DTO.setId(fieldActivityCharacteristic_Id);
		
		// The value comes from the slot on the type's default that matches the characteristic
		// kind: ad hoc, predefined or first foreign key, each trimmed. A type of any other kind
		// gets only its id and version.
		if(characteristicTypeLookup.isAdhocValue())
		{
			fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue(faTypeCharType.getAdhocCharacteristicValue().trim());
		}
		else if (characteristicTypeLookup.isPredefinedValue())
		{
			fieldActivityCharacteristic_DTO.setCharacteristicValue(faTypeCharType.getCharacteristicValue().trim());
		}
		else if (characteristicTypeLookup.isForeignKeyValue())
		{
			fieldActivityCharacteristic_DTO.setCharacteristicValueForeignKey1(faTypeCharType.getCharacteristicValueForeignKey1().trim());
		}
		fieldActivityCharacteristic_DTO.setVersion(1L);
		
		// Creation failures are printed only, so the remaining characteristic types are still
		// processed and getFAId still returns the activity id.
		try {
			fieldActivityCharacteristic_DTO.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
}
