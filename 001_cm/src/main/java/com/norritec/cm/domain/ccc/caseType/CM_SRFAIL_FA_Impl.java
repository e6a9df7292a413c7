/*
 * Runs when a case enters a status: it reads every service agreement of the case's account and,
 * for each one that qualifies as electric, creates one pending, dispatch-eligible field activity
 * per linked service point. Creation goes through getFieldActivityId. It resolves the operational
 * area and the dispatch group of the field service control, and builds the activity from a DTO. It
 * then writes the activity's step rows by direct SQL, records the activity id on the case as a
 * characteristic, and copies chosen case characteristics onto the activity. Working values travel
 * in instance fields rather than parameters, so setCase must run before invoke, and invoke must
 * set servicePoint_Id and faType_Id before each creation. The next-status, transition-condition
 * and auto-transition getters all return null.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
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
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Creates a field activity for each service point of the account's electric
 * service agreements.
 */

public class CM_SRFAIL_FA_Impl extends CM_SRFAIL_FA_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CM_SRFAIL_FA_Impl.class);

	/**
	 * Working state shared by invoke and the helper methods; each pass over a service point
	 * overwrites these, and createOperationalArea_Id and createFieldActivityStep read
	 * servicePoint_Id and faType_Id from here.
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
	FieldServiceControl_Id fieldServiceControl_Id = null;
	DispatchGroup_Id dispatchGroup_Id;
	FieldActivity fa;
	CaseCharacteristic caseCharacteristic;
	CharacteristicType_Id characteristicType_Id;

	// CHECKSTYLE:OFF
	public CM_SRFAIL_FA_Impl() {
		super();
	}

	// CHECKSTYLE:ON

	@Override
	public String getNextCaseStatus() {

		// Returns null instead of a status code; the transition-condition and auto-transition
		// getters below do the same.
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
	 * The original status is discarded; nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {

		case_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		logger.info("account id is :" + account_Id);

		// The HQL compares the entity property sa.account, so the account entity is bound rather
		// than its id.
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
		query.bindEntity("accountId", account_Id.getEntity());

		Iterator saIterator = query.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			// An agreement qualifies only if its service type id, trimmed, equals "E" ignoring
			// case, and its agreement type has a blank special role; for example, type "e " with
			// no special role passes, while an "E" agreement whose type sets any special role is
			// skipped.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
				serviceAgreement_Id = serviceAgreement.getId();
				logger.info("serviceAgreement_Id is :" + serviceAgreement_Id);
				// Each service point linked to the qualifying agreement gets its own field
				// activity, so an agreement with three service points yields three activities.
				Set sps = serviceAgreement.getServicePoints().asSet();
				Iterator iterator = sps.iterator();
				while (iterator.hasNext()) {
					sasp = (ServiceAgreementServicePoint) iterator.next();
					servicePoint = sasp.getServicePoint();
					servicePoint_Id = servicePoint.getId();
					servicePointType_Id = servicePoint.getSpType().getId();
					// The activity type comes from the algorithm parameter and is the same for
					// every service point; it is stored in the field before the call because the
					// control lookup and the step insert read faType_Id from the field.
					faType_Id = getFieldactivitytype().getId();
					// Only the id of the last activity created stays in fieldActivity_Id; earlier
					// ids survive only as case characteristics written by
					// createCaseCharacteristic.
					fieldActivity_Id = getFieldActivityId(servicePointType_Id, faType_Id, servicePoint_Id);
				}
			}

		}

	}

	// This method creates a field activity for the service point
	@Override
	public FieldActivity_Id getFieldActivityId(ServicePointType_Id spType_Id, FieldActivityType_Id fatype_Id, ServicePoint_Id sp_Id) {

		FieldActivity_DTO newFieldActivity_DTO = null;
		// The field service class is an algorithm parameter; the area lookup keys on the
		// servicePoint_Id field, not on sp_Id.
		fieldServiceClass_Id = getFieldserviceclass().getId();
		operationalArea_Id = createOperationalArea_Id(fieldServiceClass_Id);
		try {
			// The control key combines the service point type, the operational area found above
			// and the faType_Id field, and the dispatch group of that control becomes the dispatch
			// group of the activity.
			fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id, operationalArea_Id, faType_Id);
			// If this block throws, the required-control error is added.
			dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
		}

		catch (Exception e) {
			// The message identifies the service point and the field activity type whose control
			// could not be resolved.
			addError(MessageRepository.requiredFieldServiceControlId(sp_Id.getIdValue(), faType_Id.getIdValue()));
		}
		newFieldActivity_DTO = new FieldActivity_DTO();
		newFieldActivity_DTO.setServicePointId(sp_Id);
		newFieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		newFieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		newFieldActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
		newFieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		newFieldActivity_DTO.setFieldActivityTypeId(faType_Id);
		// The scheduled start is system time plus the scheduledDay parameter in days; a parameter
		// of 3 schedules the work three days after creation, and 0 schedules it at creation time.
		newFieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduledDay().intValue()));
		try {
			// Creates the activity from the DTO; every later write uses its id, so none of them
			// can run before this.
			fa = newFieldActivity_DTO.newEntity();
		}

		catch (Exception e) {
			e.printStackTrace();
			logger.info("Unable to create field activity");
			// Checked exceptions are wrapped so that the failure propagates out of invoke and no
			// steps or characteristics are written for this activity.
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}

		// Steps come first and the link on the case second; both take only the new activity's id,
		// and the characteristics follow.
		createFieldActivityStep(fa);
		createCaseCharacteristic(fa);

		// Creates fa characteristics
		if (notNull(getChartype5())) {
			// Each of the five optional characteristic-type parameters adds a characteristic only
			// when it is configured, working from 5 down to 1.
			createFieldActivityCharacteristic(fa, getChartype5());
		}
		;
		if (notNull(getChartype4())) {
			createFieldActivityCharacteristic(fa, getChartype4());
		}
		;
		if (notNull(getChartype3())) {
			createFieldActivityCharacteristic(fa, getChartype3());
		}
		;
		if (notNull(getChartype2())) {
			createFieldActivityCharacteristic(fa, getChartype2());
		}
		;
		if (notNull(getChartype1())) {
			createFieldActivityCharacteristic(fa, getChartype1());
		}
		;
		// The case characteristic type is always added, even if the case holds no value for it;
		// when its type id is CASEID, createFieldActivityCharacteristic fills in the case id.
		createFieldActivityCharacteristic(fa, getCaseCharType());
		return fa.getId();
	}

	// Find the operation area for the SP.
	@Override
	public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id) {
		OperationalArea_Id area_Id = null;
		// Selects the service point's operational areas for the given field service class, keyed
		// on the servicePoint_Id field set by invoke.
		Query<ServicePointOperationArea> spopAreaQuery = createQuery("from ServicePointOperationArea spop  "
				+ "where spop.id.servicePoint=:sp  " + "and spop.id.fieldServiceClass=:fsc");

		spopAreaQuery.bindId("sp", servicePoint_Id);
		spopAreaQuery.bindId("fsc", fieldServiceClass_Id);
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();

		// If several rows match, the loop keeps the last one in list order; if none match, area_Id
		// stays null, and both branches return the same variable.
		if (spopList.size() > 0) {
			for (ServicePointOperationArea spOpArea : spopList) {
				area_Id = spOpArea.getOperationsArea().getId();
			}
			return area_Id;
		}

		return area_Id;
	}

	@Override
	public void createFieldActivityStep(FieldActivity fa) {
		// Inserts one CI_FA_STEP row for each step type of the activity's field activity type,
		// using SQL instead of the entity layer.
		PreparedStatement preparedStatement = null;

		String sqlQuery = null;
		// Step numbers start at 1 and advance only when an insert reports a changed row. A failed
		// insert is passed on to the caller, so no further steps are written.
		int seqNum = 1;

		// The step types come from the faType_Id field, not from fa, so they match the type invoke
		// used when it created the activity.
		FieldActivityType_Id faType = new FieldActivityType_Id(faType_Id.getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();

		for (FieldActivityStepType faStepType : faStepTypes) {
			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Columns this step does not use are filled with spaces, not null, and the width
			// varies by column: two spaces for the action flag, four for the entity flag, twelve
			// for mrId and ten for the other ids.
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

			// The step's action is mapped to the entity type the step updates, through independent
			// ifs; an action not listed keeps the four-space default. For example, TURN_ON_METER
			// maps to SP_METER_HISTORY, CONTACT_CUSTOMER to CUSTOMER_CONTACT, and all three
			// service point actions to SERVICE_POINT.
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
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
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
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			}

			// The action flag stored is the lookup's string form and replaces the two-space
			// default.
			faStepTypActFlg = actionLookUp.toString();

			// The INSERT names no columns, so the placeholders must follow the table's column
			// order, with version placed before dvTestId.
			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
			try {
				preparedStatement = createPreparedStatement(sqlQuery);
				preparedStatement.bindString("faId", faId, "FA_ID");
				// The sequence and version numbers are bound as strings, for example "1" for the
				// first step.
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
				if (i > 0)
					seqNum++;
			}
			catch (Exception e) {
				e.printStackTrace();
				// Any insert failure is rethrown unchecked and ends the creation of this activity.
				throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
			}

		}

	}

	// Adds a characteristic of the given type to the FA
	private void createFieldActivityCharacteristic(FieldActivity fa, CharacteristicType type) {
		// Looks up the value for this type among the case's characteristics and stores it in the
		// column that matches the type's value kind: ad hoc, predefined or foreign key 1. If the
		// case has no value, the characteristic is still added, without one.
		CharacteristicType characteristicType = type;
		characteristicType_Id = characteristicType.getId();

		CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
		String charValue = createCharacteristicValues(characteristicType);

		int version = 1;
		// The sequence is fixed at 1, so each characteristic type can appear only once on an
		// activity.
		FieldActivityCharacteristic_Id characteristic_Id = new FieldActivityCharacteristic_Id(fa.getId(), characteristicType.getId(), BigInteger.ONE);

		FieldActivityCharacteristic_DTO characteristic_DTO = new FieldActivityCharacteristic_DTO();
		characteristic_DTO.setId(characteristic_Id);
		if (notNull(charValue) && characteristicTypeLookup.isAdhocValue()) {
			characteristic_DTO.setAdhocCharacteristicValue(charValue);
		} else if (notNull(charValue) && characteristicTypeLookup.isPredefinedValue()) {
			characteristic_DTO.setCharacteristicValue(charValue);
		} else if (notNull(charValue) && characteristicTypeLookup.isForeignKeyValue()) {
			characteristic_DTO.setCharacteristicValueForeignKey1(charValue);
		}

		// A type whose id, trimmed, is CASEID (in any case) always gets the case id in foreign key
		// 1, overriding any value copied from the case.
		if (characteristicType.getId().getIdValue().trim().equalsIgnoreCase("CASEID")) {
			charValue = toDoCase.getId().getIdValue().trim();
			characteristic_DTO.setCharacteristicValueForeignKey1(charValue);
		}
		characteristic_DTO.setVersion(version);
		try {
			// A failure to add the characteristic is printed and swallowed, so the remaining
			// characteristics and the rest of the run continue.
			fa.getCharacteristics().add(characteristic_DTO, characteristicType_Id, BigInteger.ONE);
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Fetch the case characteristics details
	private String createCharacteristicValues(CharacteristicType type) {

		// Returns null when no case characteristic has a matching type id (compared ignoring
		// case); when several match, the last one in set iteration order wins.
		String charValue = null;
		CharacteristicTypeLookup charTypeLookup = type.getCharacteristicType();
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharIterator = caseCharSet.iterator();
		while (caseCharIterator.hasNext()) {
			caseCharacteristic = (CaseCharacteristic) caseCharIterator.next();
			if (caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().equalsIgnoreCase(type.getId().getIdValue())) {
				if (charTypeLookup.isAdhocValue() && charTypeLookup.isValidLookupValue()) {
					charValue = caseCharacteristic.getAdhocCharacteristicValue();
				}
				if (charTypeLookup.isPredefinedValue() && charTypeLookup.isValidLookupValue()) {
					charValue = caseCharacteristic.getCharacteristicValue();
				}
				if (charTypeLookup.isForeignKeyValue() && charTypeLookup.isValidLookupValue()) {

					// For foreign-key types, the first of FK1 to FK5 whose trimmed value passes
					// notNull is used, and the untrimmed value is returned.
					if (notNull(caseCharacteristic.getCharacteristicValueForeignKey1().trim())) {
						charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
					} else if (notNull(caseCharacteristic.getCharacteristicValueFK2().trim())) {
						charValue = caseCharacteristic.getCharacteristicValueFK2();
					} else if (notNull(caseCharacteristic.getCharacteristicValueFK3().trim())) {
						charValue = caseCharacteristic.getCharacteristicValueFK3();
					} else if (notNull(caseCharacteristic.getCharacteristicValueFk4().trim())) {
						charValue = caseCharacteristic.getCharacteristicValueFk4();
					} else if ((notNull(caseCharacteristic.getCharacteristicValueFK5().trim()))) {
						charValue = caseCharacteristic.getCharacteristicValueFK5();
					}
				}
			}

		}
		return charValue;
	}

	/**
	 * Stores the field activity id in foreign key 1 of a case characteristic of the FA
	 * characteristic type, at the next sequence free for that type on the case.
	 */
	private void createCaseCharacteristic(FieldActivity fa) {
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		// Tries sequences 1, 2, 3 and so on until no case characteristic of the FA characteristic
		// type exists at that sequence; for example, with entries at 1 and 2, the new link goes to
		// 3, so links from earlier activities are kept.
		BigInteger seq = BigInteger.ONE;
		while (notNull(new CaseCharacteristic_Id(getFatCharType().getId(), toDoCase.getId(), seq).getEntity())) {
			seq = seq.add(BigInteger.ONE);
		}
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(getFatCharType().getId(), toDoCase.getId(), seq);
		characteristic_DTO.setId(caseCharacteristic_Id);
		characteristic_DTO.setCharacteristicValueForeignKey1(fa.getId().getIdValue().trim());
		characteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try {
			toDoCase.getCharacteristics().add(characteristic_DTO, getFatCharType().getId(), seq);

		}

		catch (Exception e) {
			// A failure to add the link is printed and swallowed, so the field activity still
			// exists without a back-reference on the case.
			e.printStackTrace();
		}
	}
}
