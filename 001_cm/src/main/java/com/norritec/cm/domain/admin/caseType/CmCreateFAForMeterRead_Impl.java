/*
 * Runs when a case enters a status. For the case's account it goes through each active service
 * agreement whose service type is E and which has no special role. It works out that agreement's
 * sanctioned load in kW from its contract quantities, and uses it to pick an FA type and a field
 * service class: one pair for 4 or less, another above 4. For each of the agreement's service
 * points that has a start meter read and a METER sub type, it creates a pending field activity,
 * writes its steps directly into CI_FA_STEP, and adds the FA type's required default
 * characteristics. The helpers take the current agreement, service point and FA type from instance
 * fields that invoke sets, so they are only meaningful while invoke is on that item.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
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
 * Creates a field activity for each metered service point (with a start meter
 * read) of the account's active electric SAs; the FA type and field service
 * class depend on the sanction load.
 */
public class CmCreateFAForMeterRead_Impl extends CmCreateFAForMeterRead_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Working state shared between invoke and the helpers; each field is overwritten on every loop
	 * pass, so its value always belongs to the item currently being processed.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;

	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;

	FieldActivity fieldActivity;
	FieldServiceClass_Id fieldServiceClass_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivityType_Id faType_Id;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id = null;
	DispatchGroup_Id dispatchGroup_Id;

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
	 * The status the case came from plays no part in which field activities are created.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {
		// The case's account drives everything below; the case id is kept alongside it.
		case_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();

		// Active SAs linked to the case's account
		Query query = this
				.createQuery("from ServiceAgreement sa where sa.account=:accountId and sa.status=:stat");
		query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
		query.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
		Iterator saIterator = query.list().iterator();

		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();

			// Electric SAs without a special role
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
				// getSanctionLoad reads this field, so it must be set before the threshold test on
				// the next line.
				serviceAgreement_Id = serviceAgreement.getId();
				// The load is truncated to an int before the comparison. For example, 4.9 kW gives
				// 4, so FA_TYPE1 is used; 6 BHP converts to 4.476 kW, also 4, so FA_TYPE1 again; 5
				// kW gives FA_TYPE2.
				if (getSanctionLoad().intValue() <= 4) {
					faType_Id = getFA_TYPE1().getId();
				} else {
					faType_Id = getFA_TYPE2().getId();
				}
				// Service points linked to this agreement; an agreement without any gets no field
				// activity.
				Set<ServiceAgreementServicePoint> spSet = serviceAgreement_Id.getEntity()
						.getServicePoints().asSet();
				if (spSet.size() != 0) {
					Iterator spIterator = spSet.iterator();
					while (spIterator.hasNext()) {
						sasp = (ServiceAgreementServicePoint) spIterator.next();

						// Only service points whose link carries a start meter read are
						// considered.
						if (!sasp.getStartMeterReadId().isNull()) {
							// Stored in a field because createOperationalArea_Id and getFAId read
							// the service point from here rather than from their parameters.
							servicePoint_Id = sasp.getServicePoint().getId();
							
							servicePointType_Id = servicePoint_Id.getEntity().getSpType().getId();
							// The sub type's constant name is compared case-insensitively with
							// METER, so only metered service point types get a field activity.
							String subType = servicePointType_Id.getEntity()
									.getServicePointSubType().getConstantName();
							if (subType.equalsIgnoreCase("METER")) {
								// Metered service point - generate FA
								fieldActivity_Id = getFAId(servicePointType_Id, faType_Id, servicePoint_Id);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds and saves one pending field activity for the current service point. The operational
	 * area comes from the service point and field service class, and the dispatch group from the
	 * field service control for the SP type, area and FA type. It then adds steps and
	 * characteristics, and returns the new id, or null if the entity could not be created.
	 */
	private FieldActivity_Id getFAId(ServicePointType_Id spType_Id, FieldActivityType_Id faType_id,
			ServicePoint_Id sp_Id) {

		FieldActivity_DTO fieldActivity_DTO = null;
		// Uses the same 4 kW threshold as the FA type choice, so class 1 goes with FA_TYPE1 and
		// class 2 with FA_TYPE2.
		if (getSanctionLoad().intValue() <= 4) {
			fieldServiceClass_Id = getFieldServiceClass1().getId();
		} else {
			fieldServiceClass_Id = getFieldServiceClass2().getId();
		}
		// Null when the service point has no operation area row for this class; the control key is
		// then built with a null area.
		operationalArea_Id = createOperationalArea_Id(fieldServiceClass_Id);
		try {
			// The control is keyed by SP type, operational area and the FA type held in the field.
			fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id, operationalArea_Id, faType_Id);
			if (isNull(fieldServiceControl_Id.getEntity())) {
				addError(MessageRepository.requiredFieldServiceControlId(servicePoint_Id.getIdValue(),
						faType_id.getIdValue()));
			}
			dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();

		} catch (Exception e) {
			addError(MessageRepository.requiredFieldServiceControlId(servicePoint_Id.getIdValue(),
					faType_id.getIdValue()));
		}

		fieldActivity_DTO = new FieldActivity_DTO();
		fieldActivity_DTO.setServicePointId(servicePoint_Id);
		fieldActivity_DTO.setFieldActivityTypeId(faType_id);
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		// Scheduled start is the current system time plus the ScheduledDay parameter in days; for
		// example, 3 schedules the activity three days after creation.
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(getScheduledDay().intValue()));
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);

		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);
		fieldActivity = null;
		try {
			// A failure to create the entity is printed and not rethrown. The activity then stays
			// null, so no steps or characteristics are written and null is returned.
			fieldActivity = fieldActivity_DTO.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (notNull(fieldActivity)) {
			// creation of FA steps
			createFieldActivityStep(fieldActivity);
			// creation of FA Characteristic and Value
			retrieveFieldActivityTypeCharacteristic(fieldActivity, faType_Id.getEntity());
		}
		return notNull(fieldActivity) ? fieldActivity.getId() : null;
	}

	/**
	 * Finds the operation area of the current service point (read from the field) for the given
	 * field service class. When several rows match, the one last in list order wins; when none
	 * match, it returns null.
	 */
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
			return area_Id;
		} else {
			return area_Id;
		}
	}

	/**
	 * Inserts one CI_FA_STEP row per step type defined on the FA type, with SQL rather than
	 * through the entity layer. Each row records the step's action and the kind of entity it
	 * updates, and leaves every reference column blank.
	 */
	@Override
	public void createFieldActivityStep(FieldActivity fa) {
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		// Step numbers start at 1 and advance only after an insert that affects a row. A failed
		// insert is passed on to the caller, so no further steps are written.
		int seqNum = 1;
		// The step types come from the FA type in the field, not from the activity passed in.
		FieldActivityType_Id faType = new FieldActivityType_Id(faType_Id.getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity()
				.getFieldActivityStepTypes();
		for (FieldActivityStepType faStepType : faStepTypes) {
			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Reference columns that no step fills here are bound as fixed-length strings of
			// spaces rather than nulls.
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

			// Maps the step action to the entity kind the step updates. For example, READ_METER
			// gives METER_READ and INSTALL_METER gives SP_METER_HISTORY. An action that is not
			// listed keeps the blank flag.
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM))
				stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER))
				stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION))
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT))
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT))
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER))
				stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT))
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER))
				stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE))
				stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
			if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER))
				stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
			// The action is stored as the lookup's string form.
			faStepTypActFlg = actionLookUp.toString();
			// VALUES has no column list, so the placeholders must follow the table's column order
			// exactly.
			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";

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
					seqNum++;
				}
			} catch (Exception e) {
				// The failure is printed and then rethrown, ending the loop; the finally block
				// still closes the statement first.
				e.printStackTrace();
				throw e;
			}

			finally {
				// Closed on every pass, so each step gets its own statement.
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
	}

	/**
	 * Selects the FA type's characteristic types that are both required and marked to be used as
	 * defaults, and copies each one onto the new activity.
	 */
	private void retrieveFieldActivityTypeCharacteristic(FieldActivity fieldActivity,
			FieldActivityType fieldActivityType) {

		@SuppressWarnings("unchecked")
		Query<FieldActivityTypeCharacteristicType> faTypeCharTypeQuery = createQuery(
				" from  FieldActivityTypeCharacteristicType faTypeCharType  where faTypeCharType.id.fieldActivityType=:fieldActivityType  and faTypeCharType.isRequired=:isRequired  and faTypeCharType.shouldUseAsDefault=:shouldUseAsDefault ");
		faTypeCharTypeQuery.bindEntity("fieldActivityType", (SimpleKeyedBusinessEntity) fieldActivityType);
		faTypeCharTypeQuery.bindBoolean("isRequired", Bool.TRUE);
		faTypeCharTypeQuery.bindBoolean("shouldUseAsDefault", Bool.TRUE);
		List<FieldActivityTypeCharacteristicType> faTypeCharTypeList = faTypeCharTypeQuery.list();
		for (FieldActivityTypeCharacteristicType faTypeCharType : faTypeCharTypeList) {
			CharacteristicType characteristicType = faTypeCharType.getId().getCharacteristicType();
			generateFieldActivityCharacteristic(fieldActivity, characteristicType, faTypeCharType);
		}

	}

	/**
	 * Saves one characteristic on the activity with sequence 1. Its value is copied, trimmed, from
	 * the FA type's default in the field that matches the characteristic's kind: ad hoc,
	 * predefined, or first foreign key value. Any other kind leaves the value unset.
	 */
	private void generateFieldActivityCharacteristic(FieldActivity fieldActivity, CharacteristicType characteristicType,
			FieldActivityTypeCharacteristicType faTypeCharType) {
		CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
		FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = new FieldActivityCharacteristic_Id(
				fieldActivity, characteristicType, BigInteger.ONE);
		FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
		fieldActivityCharacteristic_DTO.setId((EntityId) fieldActivityCharacteristic_Id);

		if (characteristicTypeLookup.isAdhocValue()) {
			fieldActivityCharacteristic_DTO
					.setAdhocCharacteristicValue(faTypeCharType.getAdhocCharacteristicValue().trim());
		} else if (characteristicTypeLookup.isPredefinedValue()) {
			fieldActivityCharacteristic_DTO.setCharacteristicValue(faTypeCharType.getCharacteristicValue().trim());
		} else if (characteristicTypeLookup.isForeignKeyValue()) {
			fieldActivityCharacteristic_DTO
					.setCharacteristicValueForeignKey1(faTypeCharType.getCharacteristicValueForeignKey1().trim());
		}
		fieldActivityCharacteristic_DTO.setVersion(1L);

		try {
			// A creation failure is printed and not rethrown, so the other characteristics are
			// still attempted.
			fieldActivityCharacteristic_DTO.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Derives the current agreement's sanctioned load in kW from its contract quantities. SANCKW
	 * is taken as is, while SANCKVA and SANCBHP are converted. Only positive quantities count, and
	 * when several qualify, the last one in list order wins. With no contract quantities at all,
	 * an error is added and 0 is returned; with no positive match, 0 is returned, which falls on
	 * the 4-or-less side.
	 */
	private BigDecimal getSanctionLoad() {
		BigDecimal sanctionLoad = new BigDecimal(0);
		int oldLoad = 0;
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) serviceAgreement_Id.getEntity());
		Iterator saIterator = saQuery.list().iterator();

		if (saQuery.list().size() > 0) {
			while (saIterator.hasNext()) {
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator.next();
				if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCKW")) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				} else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCKVA")) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal sanctionLoadKVA = serAgreeContQty.getContractQuantity();
						// For example, 10 kVA becomes 9.0 kW.
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
					}

				} else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCBHP".trim())) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
					}
				}
			}
		} else {
			addError(MessageRepository.sanctionLoadRequired());
		}
		return sanctionLoad;
	}

	/**
	 * Converts kVA at 0.9 and BHP at 0.746 to kW; for example, 5 BHP gives 3.73. Any other unit
	 * gives 0.0. The load arrives as a string and is parsed back to a double, so the result can
	 * carry binary rounding.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = (tLoad * 0.9);
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = (tLoad * .746);
		}
		return totLoadKW;

	}

}
