/*
 * Runs when a case enters a status and schedules field activities. It reads the service agreement
 * and severance process ids from the case's characteristics, then lists every service agreement of
 * that agreement's account. For each active agreement whose service type id is "E", it creates a
 * pending field activity for each service point whose subtype matches one of three configured
 * subtypes. For each activity it writes step rows straight into CI_FA_STEP from the activity
 * type's step types, then inserts a row linking the severance process, sequence number and
 * activity into CI_SEV_EVT_FA. The helpers share state through instance fields, so invoke must set
 * servicePoint_Id before getFAId runs. The status-transition getters return null, so this
 * algorithm supplies no next status, transition condition or auto-transition flag.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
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
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Case enter status algorithm. This creates field activities for the service points of the account's active
 * electric service agreements and populates the Severance Event Fieldactivity table with them.
 */
public class CmTempDiscFieldActivity_Impl extends CmTempDiscFieldActivity_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmTempDiscFieldActivity_Impl.class);

	/**
	 * These fields carry working values between invoke and its helpers instead of passing them as
	 * arguments, so the order of calls decides what each helper sees.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	ToDoCaseCharacteristics caseCharacteristics;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	SeveranceProcess_Id severanceProcess_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	FieldActivity fieldActivity;
	FieldServiceClass_Id fieldServiceClass_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivityType_Id faType1_Id;
	FieldActivityType_Id faType2_Id;
	FieldActivityType_Id faType3_Id;
	FieldActivityType_Id faType_Id;

	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id = null;
	DispatchGroup_Id dispatchGroup_Id;
	Account account;
	CaseCharacteristic cc;
	String sa_Id;
	String sevProc_Id;
	/**
	 * saChar and sevChar must be set before getCaseCharacteristicsValues runs, because it matches
	 * characteristic types against them.
	 */
	String saChar = null;
	String sevChar = null;
	String charType;

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * The case must be supplied here before invoke, which reads its id and characteristics.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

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
	public void invoke() {
		// All parameters are read first; trimming the characteristic type codes lets them match
		// the trimmed type ids compared later.
		faType1_Id = getFA_TYPE1().getId();
		faType2_Id = getFA_TYPE2().getId();
		faType3_Id = getFA_TYPE3().getId();
		saChar = getSaCharValue().trim();
		sevChar = getSevProcCharValue().trim();

		case_Id = toDoCase.getId();
		System.out.println();
		caseCharacteristics = toDoCase.getCharacteristics();
		Set saCaseChar = caseCharacteristics.asSet();
		// This fills sa_Id and sevProc_Id; if no characteristic matches, they keep whatever values
		// they already held.
		getCaseCharacteristicsValues(saCaseChar);
		serviceAgreement_Id = new ServiceAgreement_Id(sa_Id);
		severanceProcess_Id = new SeveranceProcess_Id(sevProc_Id);
		serviceAgreement = serviceAgreement_Id.getEntity();

		// When the agreement does not resolve, account is not assigned here and keeps its earlier
		// value.
		if (notNull(serviceAgreement))
			account = serviceAgreement.getAccount();

		// Lists every service agreement on the account, including the one named on the case.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct");

		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);
		List<ServiceAgreement> saList = saQuery.list();
		// field service type and status check
		for (ServiceAgreement sa : saList) {
			// The service type id is trimmed and compared ignoring case, so "e " also matches;
			// inactive agreements are skipped.
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E") && sa.getStatus().isActive()) {

				Set spSet = sa.getServicePoints().asSet();

				// An agreement with no service points records an error for the case's agreement id
				// and creates nothing.
				if (spSet.size() == 0) {
					addError(MessageRepository.requiredServicePoint(serviceAgreement_Id.getIdValue()));
				} else {
					Iterator spIterator = spSet.iterator();
					while (spIterator.hasNext()) {
						sasp = (ServiceAgreementServicePoint) spIterator.next();

						servicePoint_Id = sasp.getServicePoint().getId();
						servicePointType_Id = servicePoint_Id.getEntity().getSpType().getId();

						// The subtype's constant name is compared with the configured subtypes
						// using case-sensitive equals.
						String subType = servicePointType_Id.getEntity().getServicePointSubType()
								.getConstantName();

						// The first match wins: if SUB_TYPE1 and SUB_TYPE2 hold the same text,
						// FA_TYPE1 is used. A service point matching none of them is skipped by
						// continue, with no activity and no CI_SEV_EVT_FA row.
						if (subType.equals(getSUB_TYPE1())) {
							fieldActivity_Id = getFAId(servicePointType_Id, faType1_Id, servicePoint_Id);

						} else if (subType.equals(getSUB_TYPE2())) {
							fieldActivity_Id = getFAId(servicePointType_Id, faType2_Id, servicePoint_Id);

						} else if (subType.equals(getSUB_TYPE3())) {
							fieldActivity_Id = getFAId(servicePointType_Id, faType3_Id, servicePoint_Id);
						} else {
							continue;
						}
						// Populate CI_SEV_EVT_FA table
						BigInteger seqNo = getEventSequenceNumber();
						int version = 1;
						String pq = "INSERT INTO CI_SEV_EVT_FA VALUES(:sevProcId,:seqNo,:faId,:version)";

						PreparedStatement statement = createPreparedStatement(pq);
						statement.bindId("sevProcId", severanceProcess_Id);
						statement.bindBigInteger("seqNo", BigInteger.valueOf(seqNo.intValue()));
						statement.bindId("faId", fieldActivity_Id);
						statement.bindBigInteger("version", BigInteger.valueOf(version));
						// The row is bound with the severance process id taken from the case, the
						// configured sequence number, the new activity id and version 1.
						boolean flag = statement.execute();
						logger.info("ONE RECORD INSERTED IN CI_SEV_EVT_FA eith values(" + severanceProcess_Id.getIdValue() + "," + seqNo.intValue() + "," + fieldActivity_Id.getIdValue() + "," + version + ")");
						if (flag) {
							logger.info("Severence process Fieldactivity finished");
						}
					}

				}
			}
		}
	}

	/**
	 * Builds a pending field activity for the service point in the servicePoint_Id field and
	 * creates its steps. Its sp_Id argument is not read, so the caller must set that field first.
	 */
	private FieldActivity_Id getFAId(ServicePointType_Id spType_Id, FieldActivityType_Id faType_id,
			ServicePoint_Id sp_Id) {
		FieldActivity_DTO fieldActivity_DTO = null;
		fieldServiceClass_Id = getFieldServiceClass().getId();

		// The operational area comes from the service point and the configured field service
		// class; if none is found, an error is added and a null area goes into the field service
		// control key.
		operationalArea_Id = createOperationalArea_Id(fieldServiceClass_Id);

		try {
			// The field service control key combines the service point type, operational area and
			// activity type. A failed lookup adds an error, and dispatchGroup_Id then keeps its
			// earlier value.
			fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id, operationalArea_Id, faType_id);
			dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();

		} catch (Exception e) {
			addError(MessageRepository.requiredFieldServiceControlId(servicePoint_Id.getIdValue(),
					faType_id.getIdValue()));
		}

		fieldActivity_DTO = new FieldActivity_DTO();
		fieldActivity_DTO.setServicePointId(servicePoint_Id);
		fieldActivity_DTO.setFieldActivityTypeId(faType_id);

		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());

		// The schedule start is the current system time plus the scheduledDay parameter in days;
		// with a value of 3 the activity starts three days from now.
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduledDay().intValue()));

		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);
		try {
			// Checked exceptions from entity creation are wrapped in RuntimeException, while
			// runtime ones pass through unchanged.
			fieldActivity = fieldActivity_DTO.newEntity();
		} catch (Exception e) {
			logger.info("Unable to create field activity");
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		}

		// Steps are written only after the entity exists, because each step row needs its id.
		createFieldActivityStep(fieldActivity);
		return fieldActivity.getId();
	}

	@Override
	public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id) {
		OperationalArea_Id area_Id = null;
		Query<ServicePointOperationArea> spopAreaQuery = createQuery(
				"from ServicePointOperationArea spop  where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
		spopAreaQuery.bindId("sp", (StringId) servicePoint_Id);
		spopAreaQuery.bindId("fsc", (StringId) fieldServiceClass_Id);
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();

		if (spopList.size() > 0) {
			for (ServicePointOperationArea spOpArea : spopList) {
				area_Id = spOpArea.getOperationsArea().getId();
			}
		} else {
			addError(MessageRepository.requiredOpArea(servicePoint_Id.getIdValue()));
		}
		return area_Id;
	}

	/*
	 * This method will fetch service agreement and sevProc Ids' from case characteristics
	 */
	private void getCaseCharacteristicsValues(Set saCaseChar) {

		// Types are compared after trimming and ignoring case; if several characteristics share a
		// matching type, the last one iterated wins.
		Iterator saIterator = saCaseChar.iterator();
		while (saIterator.hasNext()) {
			cc = (CaseCharacteristic) saIterator.next();

			charType = cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();

			if (charType.equalsIgnoreCase(saChar)) {
				sa_Id = cc.getCharacteristicValueForeignKey1();
			}

			if (charType.equalsIgnoreCase(sevChar)) {
				sevProc_Id = cc.getCharacteristicValueForeignKey1();
			}
		}

	}

	@Override
	public void createFieldActivityStep(FieldActivity fa) {
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;

		// seqNum starts at 1 and rises only after a row is actually inserted; three successful
		// steps get 1, 2 and 3.
		int seqNum = 1;
		// The activity type is resolved again through a fresh id built from the activity's type id
		// value.
		FieldActivityType_Id faType = new FieldActivityType_Id(fa.getFieldActivityType().getId().getIdValue());
		FieldActivityType fType = faType.getEntity();

		FieldActivityTypeFieldActivityStepTypes faStepTypes = fType.getFieldActivityStepTypes();

		for (FieldActivityStepType faStepType : faStepTypes) {

			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			String faStepTypActFlg = "  ";
			String spwanedFaId = "          ";
			String acctId = "          ";
			String ccId = "          ";
			// Four spaces remain the entity flag for any action not listed below, such as a step
			// with no entity to update.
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

			// These checks are independent ifs rather than else-ifs; an action matches at most one
			// constant, so only one assignment applies.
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
			// The action flag column takes the lookup's string form.
			faStepTypActFlg = actionLookUp.toString();

			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,"
					+ ":spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,"
					+ ":spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";

			// Every value, including the numeric sequence and version, is bound as a string
			// against its named column.
			try {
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
				if (i > 0) {
					seqNum = seqNum + 1;
					logger.info("Step created");

				} else {

					logger.info("Unable to create Step");

				}
			} catch (Exception e) {
				// A failed step is printed and passed on to the caller, so no further steps are
				// written.
				e.printStackTrace();
				if (e instanceof RuntimeException)
					throw (RuntimeException) e;
				throw new RuntimeException(e);
			} finally {
				// The statement is closed whether the insert succeeded or threw, before the next
				// step type is handled.
				if (notNull(preparedStatement))
					preparedStatement.close();
			}

		}
	}
}
