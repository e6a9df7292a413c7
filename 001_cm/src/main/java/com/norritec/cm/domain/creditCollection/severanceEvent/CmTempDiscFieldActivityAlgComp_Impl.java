/*
 * Runs as a case enter-status algorithm that creates field activities for an account's service
 * points and links each one to a severance process. It reads seven service point type codes and
 * seven field activity type codes, paired by position, plus two characteristic type codes that
 * pick a service agreement id and a severance process id out of the case's characteristics. Every
 * active service agreement of that agreement's account whose service type id is "E" has its
 * service points walked, and each point whose type equals a configured type gets a pending
 * activity of the paired type, with step rows and a flag characteristic. Working values live in
 * instance fields filled during invoke, so the helpers depend on invoke setting them first.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmTempDiscFieldActivityAlgComp_Impl
	extends CmTempDiscFieldActivityAlgComp_Gen implements EnterStatusAlgorithmSpot  {
	
	private static final Logger logger = LoggerFactory.getLogger(CmTempDiscFieldActivityAlgComp_Impl.class);
	/**
	 * Filled by invoke from the configured codes and null when a code names no entity; the Nth
	 * service point type selects the Nth field activity type below.
	 */
	ServicePointType servicePointType1;
	ServicePointType servicePointType2;
	ServicePointType servicePointType3;
	ServicePointType servicePointType4;
	ServicePointType servicePointType5;
	ServicePointType servicePointType6;
	ServicePointType servicePointType7;
	FieldActivityType fieldActivityType1;
	FieldActivityType fieldActivityType2;
	FieldActivityType fieldActivityType3;
	FieldActivityType fieldActivityType4;
	FieldActivityType fieldActivityType5;
	FieldActivityType fieldActivityType6;
	FieldActivityType fieldActivityType7;
	/**
	 * Set by setCase; invoke reads its characteristics, so setCase has to run before invoke.
	 */
	ToDoCase toDoCase;
	Account account;
	ToDoCaseCharacteristics caseCharacteristics;
	ServiceAgreement serviceAgreement;
	ServicePoint servicePoint;
	/**
	 * Set per service point inside invoke's loop; servicePoint is read later by
	 * retrieveOperationalArea, which takes no service point argument.
	 */
	ServiceAgreementServicePoint sasp;
	ServiceAgreement_Id serviceAgreement_Id;
	SeveranceProcess_Id severanceProcess_Id;
	ServicePointType servicePointType;
	/**
	 * These four ids are recomputed by createFieldActivity for each activity it builds.
	 */
	FieldServiceClass_Id fieldServiceClass_Id;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id;
	DispatchGroup_Id dispatchGroup_Id;
	FieldActivity fieldActivity;
	CaseCharacteristic cc;
	/**
	 * Foreign key values copied from matching case characteristics by
	 * getCaseCharacteristicsValues; they stay null if no characteristic matches.
	 */
	String sa_Id;
	String sevProc_Id;
	/**
	 * Characteristic type codes compared case-insensitively against each case characteristic's
	 * type.
	 */
	String saChar = null;
	String sevChar = null;
	String charType;

	   
	/**
	 * Returns null, so no next case status is supplied by this algorithm.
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
	 * Keeps the case in a field for invoke; nothing else is done here.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
	}

	/**
	 * Ignores the original status.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	/**
	 * Configuration is resolved before the case characteristics are read, because
	 * getCaseCharacteristicsValues compares against saChar and sevChar, which must already be set.
	 */
	@Override
	public void invoke() {
		FieldActivity fa = null;
		// Each code is trimmed, then looked up; an unknown code yields null, and a null entry can
		// only match a service point type that is itself null.
		servicePointType1 = validateServicePointType(getServicePointType1().trim());
		servicePointType2 = validateServicePointType(getServicePointType2().trim());
		servicePointType3 = validateServicePointType(getServicePointType3().trim());
		servicePointType4 = validateServicePointType(getServicePointType4().trim());
		servicePointType5 = validateServicePointType(getServicePointType5().trim());
		servicePointType6 = validateServicePointType(getServicePointType6().trim());
		servicePointType7 = validateServicePointType(getServicePointType7().trim());
		
		fieldActivityType1 = validateFieldActivityType(getFieldActivityType1().trim());
		fieldActivityType2 = validateFieldActivityType(getFieldActivityType2().trim());
		fieldActivityType3 = validateFieldActivityType(getFieldActivityType3().trim());
		fieldActivityType4 = validateFieldActivityType(getFieldActivityType4().trim());
		fieldActivityType5 = validateFieldActivityType(getFieldActivityType5().trim());
		fieldActivityType6 = validateFieldActivityType(getFieldActivityType6().trim());
		fieldActivityType7 = validateFieldActivityType(getFieldActivityType7().trim());
		
		// Both codes must be set before getCaseCharacteristicsValues runs on the next lines.
		saChar = getSaCharValue().trim();
		sevChar = getSevProcCharValue().trim();

		caseCharacteristics = toDoCase.getCharacteristics();
		Set< CaseCharacteristic> caseCharSet = caseCharacteristics.asSet();
		getCaseCharacteristicsValues(caseCharSet);

		// The ids are built from whatever the characteristics held, so both values come only from
		// the case.
		serviceAgreement_Id = new ServiceAgreement_Id(sa_Id);
		severanceProcess_Id = new SeveranceProcess_Id(sevProc_Id);
		serviceAgreement = serviceAgreement_Id.getEntity();
		// account is assigned only when the agreement entity exists; the query below is bound with
		// whatever account holds.
		if (notNull(serviceAgreement)) {
			account = serviceAgreement.getAccount();
		}
		// Lists all service agreements of the account, including the one named on the case.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		for (ServiceAgreement agreement : saList) {
			// Keeps an agreement only if its service type id, trimmed, equals "E" ignoring case
			// and its status reports active.
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E") && agreement.getStatus().isActive()) {
				Set<ServiceAgreementServicePoint> spSet = agreement.getServicePoints().asSet();
				// An agreement with no linked service points raises the required-service-point
				// error, with the case's service agreement id as the message value.
				if (spSet.size() == 0) {
					addError(MessageRepository.requiredServicePoint(serviceAgreement_Id.getIdValue()));
				} else {
					Iterator<ServiceAgreementServicePoint> spIterator = spSet.iterator();
					while (spIterator.hasNext()) {
						sasp = spIterator.next();
						servicePoint = sasp.getServicePoint();
						servicePointType = servicePoint.getSpType();
						// Branches are tested in order and the first equal type wins; for example
						// a point whose type equals servicePointType3 but not types 1 or 2 gets
						// fieldActivityType3.
						if (servicePointType.equals(servicePointType1)) {
							fa = createFieldActivity(servicePointType1, fieldActivityType1, servicePoint);
						} else if (servicePointType.equals(servicePointType2)) {
							fa = createFieldActivity(servicePointType2, fieldActivityType2, servicePoint);
						} else if (servicePointType.equals(servicePointType3)) {
							fa = createFieldActivity(servicePointType3, fieldActivityType3, servicePoint);
						} else if (servicePointType.equals(servicePointType4)) {
							fa = createFieldActivity(servicePointType4, fieldActivityType4, servicePoint);
						} else if (servicePointType.equals(servicePointType5)) {
							fa = createFieldActivity(servicePointType5, fieldActivityType5, servicePoint);
						} else if (servicePointType.equals(servicePointType6)) {
							fa = createFieldActivity(servicePointType6, fieldActivityType6, servicePoint);
						} else if (servicePointType.equals(servicePointType7)) {
							fa = createFieldActivity(servicePointType7, fieldActivityType7, servicePoint);
						} else {
							// A service point of any other type gets no field activity and no link
							// row.
							continue;
						}

						// Link the field activity to the severance event in CI_SEV_EVT_FA
						BigInteger seqNo	= getEventSequenceNumber();
						// New link rows always carry version 1.
						int version = 1;
						String pq = "INSERT INTO CI_SEV_EVT_FA VALUES(:sevProcId,:seqNo,:faId,:version)";
						PreparedStatement statement=createPreparedStatement(pq);
						statement.bindId("sevProcId", severanceProcess_Id);
						// The sequence number is bound after a round trip through intValue.
						statement.bindBigInteger("seqNo", BigInteger.valueOf(seqNo.intValue()));
						statement.bindId("faId", fa.getId());
						statement.bindBigInteger("version", BigInteger.valueOf(version));
						// The success message is logged only when execute returns true; the row
						// values are logged either way.
						boolean flag=statement.execute();
						logger.info(new StringBuilder("ONE RECORD INSERTED IN CI_SEV_EVT_FA eith values(")
								.append(severanceProcess_Id.getIdValue()).append(",").append(seqNo.intValue())
								.append(",").append(fa.getId().getIdValue()).append(",").append(version).append(
								")").toString());
						if(flag)						
							logger.info("Severence process Fieldactivity finished");
					
					}
				}

			}
		}		
	}
	
	/**
	 * Builds an id from the trimmed code and returns its entity, or null when none exists.
	 */
	private ServicePointType validateServicePointType(String spType) {
		ServicePointType sp_Type = null;
		ServicePointType_Id servicePointType_Id = new ServicePointType_Id(spType.trim());
		if (notNull(servicePointType_Id.getEntity())) {
			sp_Type = servicePointType_Id.getEntity();
		}
		return sp_Type;
	}

	/**
	 * Same lookup pattern as validateServicePointType, for field activity types.
	 */
	private FieldActivityType validateFieldActivityType(String faType) {
		FieldActivityType fa_Type = null;
		FieldActivityType_Id fieldActivityType_Id = new FieldActivityType_Id(faType.trim());
		if (notNull(fieldActivityType_Id.getEntity())) {
			fa_Type = fieldActivityType_Id.getEntity();
		}
		return fa_Type;
	}

	/**
	 * Visits every case characteristic and compares its trimmed type code to saChar and sevChar;
	 * when several characteristics match, the last one visited wins, and if both codes are equal
	 * one characteristic fills both ids.
	 */
	private void getCaseCharacteristicsValues(Set<CaseCharacteristic> caseCharSet) {
		Iterator<CaseCharacteristic> saIterator = caseCharSet.iterator();
		while (saIterator.hasNext()) {
			cc = saIterator.next();
			// Updates the charType and cc fields on each pass, not locals.
			charType = cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();
			if (charType.equalsIgnoreCase(saChar)) {
				sa_Id = cc.getCharacteristicValueForeignKey1();
			}
			if (charType.equalsIgnoreCase(sevChar)) {
				sevProc_Id = cc.getCharacteristicValueForeignKey1();
			}
		}
	}

	/**
	 * This method creates a pending field activity of the given type for the service point,
	 * together with its steps and characteristic
	 * @param servicePointType
	 * @param fieldActivityType
	 * @param servicePoint
	 * @return created field activity
	 */
	private FieldActivity createFieldActivity(ServicePointType servicePointType,
			FieldActivityType fieldActivityType, ServicePoint servicePoint) {

		// The field service class of the activity type keys the operational area lookup for the
		// current service point.
		fieldServiceClass_Id = fieldActivityType.getFieldServiceClass().getId();
		operationalArea_Id = retrieveOperationalArea(fieldServiceClass_Id);
		// The field service control is keyed by service point type, operational area and field
		// activity type together; its dispatch group is assigned to the new activity.
		fieldServiceControl_Id = new FieldServiceControl_Id(servicePointType.getId(), operationalArea_Id,
				fieldActivityType.getId());
		if (notNull(fieldServiceControl_Id.getEntity())) {
			dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
		} else {
			// A missing control raises the required-field-service-control error with the service
			// point and activity type ids.
			addError(MessageRepository.requiredFieldServiceControlId(servicePoint.getId().getIdValue(),
					fieldActivityType.getId().getIdValue()));
		}

		FieldActivity_DTO fieldActivity_DTO = new FieldActivity_DTO();
		fieldActivity_DTO.setServicePointId(servicePoint.getId());
		fieldActivity_DTO.setFieldActivityTypeId(fieldActivityType.getId());
		// getSystemDateTime is called twice, once for the creation time and once as the base for
		// the schedule start.
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		// Schedule start is the system time plus the configured scheduled days; for example a
		// value of 3 schedules it three days after the current system time.
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduledDay().intValue()));
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		// New activities always start pending and eligible for dispatch.
		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);

		// A creation failure is logged and rethrown, so no steps or characteristic are written
		// for it.
		try {
			fieldActivity = fieldActivity_DTO.newEntity();
		} catch (Exception e) {
			logger.info("Unable to create field activity");
			e.printStackTrace();
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException("Unable to create field activity", e);
		}

		// Steps are written before the characteristic, and createFieldActivityCharacteristics ends
		// by calling saveChanges.
		createFieldActivityStep(fieldActivity);
		createFieldActivityCharacteristics(fieldActivity);

		return fieldActivity;
	}

	/**
	 * This method retrieves the valile operationl area id using the current service point id and
	 * field service class id from CI_SP_OPER_AREA entity 
	 * @param fieldServiceClass_Id
	 * @return operational area id
	 */
	private OperationalArea_Id retrieveOperationalArea(FieldServiceClass_Id fieldServiceClass_Id) {
		// Reads the servicePoint field, so it must run after invoke has set that field for the
		// current point.
		OperationalArea_Id area_Id = null;
		Query<ServicePointOperationArea> spopAreaQuery = createQuery(
				"from ServicePointOperationArea spop  where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
		spopAreaQuery.bindId("sp", servicePoint.getId());
		spopAreaQuery.bindId("fsc", fieldServiceClass_Id);
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();
		// When several rows match, the area of the last row returned is kept.
		if (spopList.size() > 0) {
			for (ServicePointOperationArea spOpArea : spopList) {
				area_Id = spOpArea.getOperationsArea().getId();
			}
		} else {
			// With no matching row the required-operational-area error is raised and null is
			// returned.
			addError(MessageRepository.requiredOpArea(servicePoint.getId().getIdValue()));
			return area_Id;
		}
		return area_Id;
	}

	@Override
	public void createFieldActivityStep(FieldActivity fa) {
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		int seqNum = 1;
		// Rebuilds a type id from the activity's own type value to reach its step type collection.
		FieldActivityType_Id faType = new FieldActivityType_Id(fa.getFieldActivityType().getId().getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
		for (FieldActivityStepType faStepType : faStepTypes) {
			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Columns this step does not use are bound as blank strings of fixed width.
			String faStepTypActFlg = "  ";
			String spwanedFaId = "          ";
			String acctId = "          ";
			String ccId = "          ";
			// Stays four blanks when the action matches none of the constants tested below.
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

			// Maps the step type action to the entity the step updates; for example turn-off-meter
			// gives the meter history flag and contact-customer gives the customer contact flag.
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

			// The action column takes the lookup's string form.
			faStepTypActFlg = actionLookUp.toString();

			sqlQuery = "INSERT INTO CI_FA_STEP" + " VALUES"
					+ "(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";

			try {
				preparedStatement = createPreparedStatement(sqlQuery);
				// Every value, numbers included, is bound as a string with its target column name.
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
				
				// seqNum advances only when the insert reports affected rows, so the next step
				// reuses the number after an insert that affects none.
				int i = preparedStatement.executeUpdate();
				if (i > 0) {
					seqNum++;
					logger.info("Step created");
				} else {
					logger.info("Unable to create Step");
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException)
					throw (RuntimeException) e;
				throw new RuntimeException("Unable to create Step", e);
			} finally {
				// Closes each iteration's statement, including when the insert throws.
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}

		}
	}

	@Override
	public void createFieldActivityCharacteristics(FieldActivity fa) {

		FieldActivityCharacteristic_Id faChar_Id = new FieldActivityCharacteristic_Id(fa,
				new CharacteristicType_Id("TDFAFLAG").getEntity(), BigInteger.ONE);
		FieldActivityCharacteristic_DTO faDto = new FieldActivityCharacteristic_DTO();
		faDto.setId(faChar_Id);
		faDto.setCharacteristicValue("Y");
		faDto.newEntity();
		this.saveChanges();
	}

	/**
	 * Returns null; operational areas are looked up by retrieveOperationalArea instead.
	 */
	@Override
	public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id) {
		return null;
	}
	
}
