/*
 * Replaces the account's active agreement of service type E with a new one when the case enters a
 * status. invoke runs the steps in order. It finds the old agreement and marks it pending stop,
 * then takes the sanctioned load from its contract quantities to choose a field activity type.
 * Next it resolves the operational area, field service control and dispatch group, and creates a
 * pending field activity with its steps. It then creates the new agreement and copies contract
 * quantities, the latest rate schedule and characteristics onto it, and records both agreements
 * and the activity on the case. The steps pass data through instance fields, so setCase must come
 * before invoke, and the helpers rely on fields that invoke has already filled.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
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
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.common.ServiceAgreementCreator;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementCreatorData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds per-invocation state in fields rather than parameters; the helpers read oldSa, newSa, sp
 * and fieldActivity directly, so they give meaningful results only after invoke has set those
 * fields.
 */
public class CmChangeOfConnection_Impl extends CmChangeOfConnection_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmChangeOfConnection_Impl.class);

	/**
	 * Case given through setCase; invoke reads its account and addCaseChars attaches the new
	 * characteristics to it.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Agreement chosen by getUtilitySA. It is the source of the service point, contract quantities
	 * and characteristics that carry over to the new agreement.
	 */
	ServiceAgreement oldSa = null;
	/**
	 * Agreement returned by serviceAgreementCreation and the target of the copied contract
	 * quantities, rate schedule and characteristics.
	 */
	ServiceAgreement newSa = null;
	private ServiceAgreementServicePoint saServicePoint;
	FieldActivity_DTO fieldActivity_DTO = null;
	/**
	 * Operations area found for sp and the field service class of the chosen activity type; it is
	 * part of the field service control key.
	 */
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id = null;
	/**
	 * Dispatch group read from the field service control and set on the new field activity.
	 */
	DispatchGroup_Id dispatchGroup_Id;
	FieldServiceClass_Id fieldServiceClass_Id;
	ServicePoint sp;
	FieldActivity fieldActivity;
	CaseCharacteristic_Id caseChar;
	CCBUtils ccbUtils = null;
	CaseCharacteristic_DTO caseCharDTO;
	/**
	 * Set in invoke from the sanctioned load: MREAD when the whole-kW part is 4 or less, MREAD4
	 * otherwise.
	 */
	FieldActivityType_Id faType = null;

	/**
	 * Returns null, like the next two methods; this algorithm supplies no next status, transition
	 * condition or auto-transition flag and does all its work in invoke.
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
	 * Must be called before invoke, which reads the case's account, and before addCaseChars, which
	 * writes characteristics to this case.
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {

		this.toDoCase = paramToDoCase;

	}

	/**
	 * The original status is not kept; nothing in this algorithm depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * Runs the whole change of connection; the order of the steps below matters because each later
	 * step reads fields set by earlier ones.
	 */
	@Override
	public void invoke() {

		// ***********----Retrieve utility SA from a account-----***
		Account_Id acctId = toDoCase.fetchAccount().getId();
		new CCBUtils();
		// Picks the first agreement of the account with service type E whose status is active or
		// reactivated.
		ServiceAgreement utilitySa = getUtilitySA(acctId);

		// No matching agreement adds the not-active error through addError.
		if (isNull(utilitySa)) {
			addError(MessageRepository.saIsNotActiveAlert());
		} else {
			oldSa = utilitySa;
			// *******----- Updation of old sa Status--------***
			ServiceAgreement_DTO oldSaDTO = oldSa.getDTO();
			// Only the status is changed on the old agreement; the rest of its DTO is written back
			// as read.
			oldSaDTO.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			oldSa.setDTO(oldSaDTO);

		}
		// Takes the first service point linked to the old agreement; if several are linked, the
		// iteration order of getServicePoints decides which one is used.
		sp = oldSa.getServicePoints().iterator().next().getServicePoint();
		ServicePointType spType = sp.getSpType();

		// *******----- Field Activity Type---------***

		if (this.getSanctionLoad().intValue() <= 4) {
			faType = new FieldActivityType_Id("MREAD");
			// The field service class comes from the activity type and is needed to look up the
			// operations area for the service point.
			fieldServiceClass_Id = faType.getEntity().getFieldServiceClass().getId();
		} else {
			faType = new FieldActivityType_Id("MREAD4");
			fieldServiceClass_Id = faType.getEntity().getFieldServiceClass().getId();
		}

		// Returns null when the service point has no operations area for this class.
		operationalArea_Id = this.createOperationalArea_Id(fieldServiceClass_Id);

		// Any exception while building the control key or reading its dispatch group is reported
		// as the same required-control error for this service point and activity type.
		try {
			// *******-----Field Service Control---------***
			fieldServiceControl_Id = new FieldServiceControl_Id(spType, operationalArea_Id.getEntity(),
					faType.getEntity());
			if (isNull(fieldServiceControl_Id.getEntity())) {
				addError(MessageRepository.requiredFieldServiceControlId(sp.getId().getIdValue(), faType.getIdValue()));
			}
			dispatchGroup_Id = fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
		} catch (Exception e) {
			addError(MessageRepository.requiredFieldServiceControlId(sp.getId().getIdValue(), faType.getIdValue()));
		}

		// *******-----Field Activity Create---------***

		fieldActivity_DTO = new FieldActivity_DTO();
		fieldActivity_DTO.setServicePointId(sp.getId());
		fieldActivity_DTO.setFieldActivityTypeId(faType);
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime());
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
		fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);

		// newEntity stores the activity; its id is read later by createFieldActivityStep for the
		// step rows and by addCaseChars for the CI_FA characteristic.
		fieldActivity = fieldActivity_DTO.newEntity();

		// Steps are inserted only after the activity exists, because each step row carries the
		// activity id.
		createFieldActivityStep(fieldActivity);

		// *******-----New Service Agreement Creation---------***

		newSa = this.serviceAgreementCreation(oldSa.getDTO(), sp);
		logger.info("New Sa Id :" + newSa.getId().getIdValue());
		// *******-----Add Service Agreement Contract Quantity----***
		this.addSaContractQuant();
		// *******-----Add SA Rate Schedule---------***
		this.addRateSchedule(utilitySa, newSa);

		// Characteristics go to the new agreement first, then the case records the new agreement,
		// the old agreement and the field activity.
		this.transferSaChar();
		this.addCaseChars();
	}

	@Override
	public void addRateSchedule(ServiceAgreement oldSA, ServiceAgreement newUtilitySA) {

		logger.info("***---Sa Rate Schedule Add ---***");
		Set rsHistoriesSet = oldSA.getRateScheduleHistories().asSet();
		Iterator rsHistoriesIterator = rsHistoriesSet.iterator();
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		Date rsEffectiveDate = null;
		Date latestEffectiveDate = null;
		RateSchedule rateSchedule = null;
		// count marks the first row so that it seeds the running latest date and schedule.
		int count = 0;
		while (rsHistoriesIterator.hasNext()) {
			saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
			rsEffectiveDate = saRsHistory.getId().getEffectiveDate();
			if (count == 0) {
				latestEffectiveDate = rsEffectiveDate;
				rateSchedule = saRsHistory.getRateSchedule();
			} else if (rsEffectiveDate.isSameOrAfter(latestEffectiveDate)) {
				latestEffectiveDate = rsEffectiveDate;
				rateSchedule = saRsHistory.getRateSchedule();
			}
			count = count + 1;
		}

		// Keyed by new agreement and process date; a row that already exists for that key is
		// updated instead of duplicated.
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(newUtilitySA,
				getProcessDateTime().getDate());
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
		saRsHistory_DTO.setId(saRsHistory_Id);
		saRsHistory_DTO.setRateScheduleId(rateSchedule.getId());

		// Insert when no row has this key; otherwise only the rate schedule of the existing row is
		// replaced.
		if (isNull(saRsHistory_Id.getEntity())) {
			saRsHistory_DTO.newEntity();
		} else {
			ServiceAgreementRateScheduleHistory_DTO saRsHistoryForUpd_DTO = (saRsHistory_Id
					.getEntity()).getDTO();
			saRsHistoryForUpd_DTO.setRateScheduleId(rateSchedule.getId());
			saRsHistory_Id.getEntity().setDTO(saRsHistoryForUpd_DTO);
		}
	}

	@Override
	public void addSaContractQuant() {
		logger.info("***---Sa Contract Quantity Add ---***");

		ServiceAgreementContractQuantity_DTO servQuantDto;
		// Same query as getSanctionLoad; it reads all contract quantity rows of the old agreement
		// regardless of type.
		Query saQuery = createQuery(
				"from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", oldSa);
		Iterator saIterator = saQuery.list().iterator();

		if (saQuery.list().size() > 0) {
			while (saIterator.hasNext()) {
				logger.info("***---Inside While Loop ---***");
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator.next();
				servQuantDto = new ServiceAgreementContractQuantity_DTO();
				servQuantDto.setId(new ServiceAgreementContractQuantity_Id(newSa,
						serAgreeContQty.getId().getContractQuantityType(), getSystemDateTime().getDate()));
				servQuantDto.setContractQuantity(serAgreeContQty.getContractQuantity());
				servQuantDto.setVersion(1L);
				servQuantDto.newEntity();
			}
		}
	}

	@Override
	public void addCaseChars() {

		caseChar = new CaseCharacteristic_Id(
				new CharacteristicType_Id("CM_NEWSA").getEntity(), toDoCase, BigInteger.ONE);
		// The caseChar and caseCharDTO fields are reused for all three characteristics, so each
		// newEntity call must come before the fields are overwritten for the next one.
		caseCharDTO = new CaseCharacteristic_DTO();
		caseCharDTO.setId(caseChar);
		caseCharDTO.setCharacteristicValueForeignKey1(newSa.getId().getIdValue().trim());
		caseCharDTO.newEntity();

		caseChar = new CaseCharacteristic_Id(
				new CharacteristicType_Id("CM_OLDSA").getEntity(), toDoCase, BigInteger.ONE);
		caseCharDTO = new CaseCharacteristic_DTO();
		caseCharDTO.setId(caseChar);
		caseCharDTO.setCharacteristicValueForeignKey1(oldSa.getId().getIdValue().trim());
		caseCharDTO.newEntity();

		caseChar = new CaseCharacteristic_Id(
				new CharacteristicType_Id("CI_FA").getEntity(), toDoCase, BigInteger.ONE);
		caseCharDTO = new CaseCharacteristic_DTO();
		caseCharDTO.setId(caseChar);
		caseCharDTO.setCharacteristicValueForeignKey1(fieldActivity.getId().getIdValue().trim());
		caseCharDTO.newEntity();

	}

	@Override
	public void transferSaChar() {

		Set oldSaCharSet = oldSa.getCharacteristics().asSet();
		List<ServiceAgreementCharacteristic> listCharData = new ArrayList<ServiceAgreementCharacteristic>(oldSaCharSet);
		// Sorting comes before deduplication, so for each characteristic type the row that
		// ServiceAgreemCharSorting puts first is the one copied.
		Collections.sort(listCharData, new ServiceAgreemCharSorting());
		Set set1 = new HashSet();
		List<ServiceAgreementCharacteristic> resultList = new ArrayList<ServiceAgreementCharacteristic>();
		for (ServiceAgreementCharacteristic actChar : listCharData) {
			// HashSet.add returns false for a type already seen, which drops every later row of
			// that type.
			boolean b = set1.add(actChar.fetchIdCharacteristicType());
			if (b) {
				resultList.add(actChar);
			}
		}
		Iterator<ServiceAgreementCharacteristic> oldSaCharItr = resultList.iterator();
		while (oldSaCharItr.hasNext()) {
			ServiceAgreementCharacteristic saCharNode = oldSaCharItr.next();
			// CMUSTYPE characteristics are not carried to the new agreement.
			if (saCharNode.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMUSTYPE")) {
				continue;
			} else {
				CharacteristicType_Id charType = new CharacteristicType_Id(
						saCharNode.getId().getCharacteristicType().getId().getIdValue().trim());
				String charVal = null;

				// The new row is keyed by new agreement, characteristic type and system date.
				ServiceAgreementCharacteristic_Id saCharId = new ServiceAgreementCharacteristic_Id(newSa,
						charType.getEntity(), getSystemDateTime().getDate());
				ServiceAgreementCharacteristic_DTO saCharDTO = new ServiceAgreementCharacteristic_DTO();

				// The field copied depends on the characteristic type's value kind: adhoc, file
				// location (copied through the search value), foreign key or predefined. All but
				// the adhoc value are trimmed.
				if (charType.getEntity().getCharacteristicType().isAdhocValue()) {
					charVal = saCharNode.getAdhocCharacteristicValue();
					saCharDTO.setAdhocCharacteristicValue(charVal);
				} else if (charType.getEntity().getCharacteristicType().isFileLocationValue()) {
					charVal = saCharNode.getSearchCharacteristicValue().trim();
					saCharDTO.setSearchCharacteristicValue(charVal);
				} else if (charType.getEntity().getCharacteristicType().isForeignKeyValue()) {
					charVal = saCharNode.getCharacteristicValueForeignKey1().trim();
					saCharDTO.setCharacteristicValueForeignKey1(charVal);
				} else if (charType.getEntity().getCharacteristicType().isPredefinedValue()) {
					charVal = saCharNode.getCharacteristicValue().trim();
					saCharDTO.setCharacteristicValue(charVal);
					// For CM-ISYNC the copied predefined value is replaced by Y on the new
					// agreement.
					if (charType.getIdValue().equalsIgnoreCase("CM-ISYNC")) {
						saCharDTO.setCharacteristicValue("Y");
					}
				}
				logger.info("***---charVal fETCHED  ---***" + charVal.trim() + "For Char Type" + charType.getIdValue());
				saCharDTO.setId(saCharId);
				saCharDTO.newEntity();
			}
		}

	}

	@Override
	public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreement_DTO,
			ServicePoint servicePoint) {
		ServiceAgreementCreatorData serviceAgreementCreatorData = ServiceAgreementCreatorData.Factory.newInstance();
		serviceAgreementCreatorData.setServicePoint(servicePoint);
		// No field activity is requested here because invoke creates its own.
		serviceAgreementCreatorData.setShouldCreateFieldActivity(Bool.FALSE);
		serviceAgreementCreatorData.setShouldOverrideSAStatus(Bool.TRUE);
		serviceAgreementCreatorData.setShouldExcludeCopySASP(Bool.FALSE);
		serviceAgreementCreatorData.setServicePointType(servicePoint.getSpType());
		serviceAgreement_DTO.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		serviceAgreement_DTO.setStartDate(getSystemDateTime().getDate());

		// The start option is null when ci_ss_opt has no row for the trimmed SA type.
		serviceAgreement_DTO.setStartOption(getStartOption(serviceAgreement_DTO.getServiceAgreementTypeId().getSaType().trim()));
		ServiceAgreementCreator serviceAgreementCreator = ServiceAgreementCreator.Factory.newInstance();
		ServiceAgreement serviceAgreement = serviceAgreementCreator.addServiceAgreement(serviceAgreement_DTO,
				serviceAgreementCreatorData);

		return serviceAgreement;
	}

	@Override
	public String getStartOption(String saType) {

		PreparedStatement preparedStatement = createPreparedStatement(
				"select start_opt_cd from ci_ss_opt where sa_type_cd = :saType");
		preparedStatement.bindString("saType", saType, "SA_TYPE_CD");

		SQLResultRow row = preparedStatement.firstRow();
		String startOpt = null;
		if (notNull(row)) {
			startOpt = row.getString("START_OPT_CD");
		}
		return startOpt;
	}

	/**
	 * Derives the sanctioned load in kW from oldSa's contract quantities. SANCKW is used as is,
	 * and SANCKVA and SANCBHP go through convertKVABHPtoKW. Only positive quantities count, and a
	 * later matching row overwrites an earlier one, so with several types the query order decides.
	 * No rows at all adds an error and returns 0; rows with no positive match also return 0.
	 */
	private BigDecimal getSanctionLoad() {
		BigDecimal sanctionLoad = new BigDecimal(0);
		int oldLoad = 0;
		Query saQuery = createQuery(
				"from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", oldSa);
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
						// Converted through a double, so 10 KVA becomes 9.0 kW.
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
					}

				} else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCBHP".trim())) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
						// 10 BHP becomes 7.46 kW.
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
					}
				}
			}
			return sanctionLoad;
		} else {
			addError(MessageRepository.sanctionLoadRequired());
			return sanctionLoad;
		}
	}

	@Override
	public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id) {
		OperationalArea_Id area_Id = null;

		Query<ServicePointOperationArea> spopAreaQuery = createQuery(
				"from ServicePointOperationArea spop  where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
		spopAreaQuery.bindId("sp", sp.getId());
		spopAreaQuery.bindId("fsc", fieldServiceClass_Id);

		List<ServicePointOperationArea> spopList = spopAreaQuery.list();
		if (spopList.size() > 0) {
			for (ServicePointOperationArea spOpArea : spopList) {
				area_Id = spOpArea.getOperationsArea().getId();
			}
		} else {
			return area_Id;
		}
		return area_Id;

	}

	/**
	 * Multiplies the load by 0.9 for KVA and by 0.746 for BHP, matching the unit
	 * case-insensitively after trimming; any other unit gives 0. For example, 5 KVA yields 4.5.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = tLoad * 0.9;
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = tLoad * 0.746;
		}
		return totLoadKW;
	}

	@Override
	public ServiceAgreement getUtilitySA(Account_Id acct) {
		ServiceAgreement utilitySA = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", acct.getEntity());
		Iterator saIterator = saQuery.list().iterator();

		while (saIterator.hasNext()) {
			ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) {
				if (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()) {
					utilitySA = serviceAgreement;
					// break keeps the first match, so later qualifying agreements are ignored.
					break;
				}
			}
		}
		return utilitySA;
	}

	@Override
	public void createFieldActivityStep(FieldActivity fa) {
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		int seqNum = 1;
		// This local faType is built from the activity's own type and shadows the field of the
		// same name.
		FieldActivityType_Id faType = new FieldActivityType_Id(fa.getFieldActivityType().getId().getIdValue());
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();

		for (FieldActivityStepType faStepType : faStepTypes) {
			FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();

			// Unused references are bound as fixed-width blank strings, not null. Only the
			// activity id, sequence number, action flag, entity flag and version carry data.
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
			// Maps the step action to the entity that the step updates; actions not listed keep
			// the four-space blank flag. Several actions share one entity, e.g. INSTALL_ITEM,
			// REMOVE_ITEM, TURN_ON_ITEM, TURN_OFF_ITEM and RECONFIGURE_MULTI_ITEM all give
			// SP_ITEM_HISTORY.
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

			// The action flag stored is the lookup's string form.
			faStepTypActFlg = actionLookUp.toString();

			// VALUES has no column list, so the placeholders must follow CI_FA_STEP's column order
			// exactly; reordering them would put values into the wrong columns.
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

				// Numeric columns such as the sequence and version are bound as their string forms
				// together with their column names.
				int i = preparedStatement.executeUpdate();

				// seqNum advances only when a row was inserted, so successful steps get 1, 2, 3 in
				// order.
				if (i > 0) {
					seqNum++;
				}
			} catch (Exception e) {
				// A failure is printed and rethrown, which stops the remaining steps; the finally
				// block closes each statement whether or not the insert succeeded.
				e.printStackTrace();
				throw e;
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
	}
}
