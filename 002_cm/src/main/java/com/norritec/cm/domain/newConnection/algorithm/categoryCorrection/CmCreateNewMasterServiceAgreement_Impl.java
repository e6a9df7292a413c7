package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipUsageLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterLocation.MeterLocation_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Framework hooks the class relies on are inherited, not declared here: getPSaType, getCisDiv,
 * getSARelationshipType, getServiceProviderName, getFcSaTypeChar, getCotChar, getBillFactorFlag,
 * addError, startChanges and saveChanges.
 */
public class CmCreateNewMasterServiceAgreement_Impl extends
		CmCreateNewMasterServiceAgreement_Gen implements
		EnterStatusAlgorithmSpot {
	/**
	 * One logger is shared by every instance; the info lines in invoke log the system time before
	 * and after each creation step.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmCreateNewMasterServiceAgreement_Impl.class);
	/**
	 * Filled only by setCase; invoke dereferences it at once, so a null case gives a
	 * NullPointerException before any error message is added.
	 */
	ToDoCase toDoCase = null;
	Account_Id account_Id;
	ServicePoint servicePoint = null;
	ServiceAgreement_Id serviceAgreement_Id;
	/**
	 * Set by invoke to the SA returned by serviceAgreementCreation, and then passed to
	 * createSARelationship.
	 */
	ServiceAgreement masterSA = null;
	/**
	 * The account's existing SA found by the retrieve component; invoke uses its end date as the
	 * start date of the new SA.
	 */
	ServiceAgreement masteroldSA = null;
	ServiceAgreementRelationship saRelationship = null;
	ServiceAgreement_DTO serviceAgreement_DTO = null;
	/**
	 * Both business components are created anew on each invoke call, so nothing is carried over
	 * between runs through them.
	 */
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	CmCommonBusinessComp_Impl commomBusinessComp;

	ServiceAgreement_Id fcSaId = null;

	/**
	 * Holds the case characteristic value read at the start of invoke; a blank value stops the
	 * whole run with an invalid-entity error.
	 */
	String masterSaType = null;

	/**
	 * Three checks come first: the master SA type is not blank, its SA type entity exists, and
	 * that type has a service point type. Only then are entities created, and any failed check
	 * adds an error instead. The new SP, SA and relationship are all saved by the single
	 * saveChanges call that follows the relationship. The sub SA is created only after that call,
	 * from the relationship that was just saved.
	 */
	public void invoke() {
		logger.info(" Starting of invoke method "
				+ getSystemDateTime().getTime());
		String charValMtrVolt = null;
		String charValVoltage = null;
		String charLoad = null;
		String charContractDemand = null;
		String charfcsaType = null;
		this.postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		this.account_Id = this.toDoCase.getAccountId();
		this.commomBusinessComp = new CmCommonBusinessComp_Impl();

		// getCaseCharVal reads the value of the characteristic type given by getPSaType from the
		// stored case.
		this.masterSaType = this.commomBusinessComp.getCaseCharVal(getPSaType(),
				this.toDoCase);
		if (!isBlankOrNull(this.masterSaType)) {
			String spType = null;

			// The key combines the division from getCisDiv with the case value.
			// createServiceAgreementDTO builds its key from the account's division instead, so the
			// two must agree for the created SA to have this same type.
			ServiceAgreementType_Id saType_Id = new ServiceAgreementType_Id(
					getCisDiv(), this.masterSaType);
			// When the SA type does not exist, spType stays null here. Unless addError ends the
			// call, the SP type check below then adds a second error.
			if (notNull(saType_Id.getEntity())) {
				Iterator<ServiceAgreementTypeSpType> itr = (saType_Id
						.getEntity()).getSpTypes().iterator();
				// Each pass overwrites spType, so the last SP type the iterator returns wins. If
				// the set yields A and then B, B is used. An empty set leaves spType null.
				while (itr.hasNext()) {
					ServiceAgreementTypeSpType saspType = itr.next();
					spType = saspType.fetchIdSpType().getId().getIdValue()
							.toString().trim();
				}
			} else {
				addError(MessageRepository.requiredValues(new StringBuilder(
						"SA Type :").append(this.masterSaType).toString()));
			}

			if (notNull(spType)) {
				// The retrieve component returns one SA id for the account. Its entity must exist,
				// because getEndDate is called on it with no null check.
				CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
				this.serviceAgreement_Id = retrieveServiceAgree_Id
						.getServiceAgreementId(this.account_Id);
				this.masteroldSA = this.serviceAgreement_Id
						.getEntity();
				// The new SA starts on the day the old SA ended. This same date becomes the SP
				// installation date, the SA start date and the relationship effective date.
				Date setEnddate = (this.serviceAgreement_Id
						.getEntity()).getEndDate();
				logger.info(" creation of servicePoint "
						+ getSystemDateTime().getTime());

				// Opens the change block that covers the service point, the SA and the
				// relationship. The matching saveChanges comes after createSARelationship.
				startChanges();

				this.servicePoint = createServicePoint(spType,
						this.toDoCase.getPremiseId(), setEnddate);
				logger.info(" ending of servicePoint "
						+ getSystemDateTime().getTime());

				logger.info(" creation of serviceAgreement_DTO "
						+ getSystemDateTime().getTime());
				// Only builds a DTO. The SA row is created by serviceAgreementCreation on the next
				// step, which also receives the new service point.
				this.serviceAgreement_DTO = createServiceAgreementDTO(
						this.masterSaType, this.toDoCase.getAccountId(),
						this.toDoCase.getPremiseId(), setEnddate);
				logger.info(" ending of serviceAgreement_DTO "
						+ getSystemDateTime().getTime());
				logger.info(" creation of masterSA "
						+ getSystemDateTime().getTime());
				this.masterSA = this.postDataToEntityChar
						.serviceAgreementCreation(this.serviceAgreement_DTO,
								this.servicePoint);
				logger.info(" ending of masterSA "
						+ getSystemDateTime().getTime());
				logger.info(" ending of saRelationship "
						+ getSystemDateTime().getTime());
				// getServiceProviderName returns a ServiceProvider entity, not a string, as the
				// createSARelationship signature requires.
				this.saRelationship = createSARelationship(this.masterSA,
						getSARelationshipType(), getServiceProviderName(),
						setEnddate);

				saveChanges();
				logger.info(" ending of saRelationship "
						+ getSystemDateTime().getTime());
				logger.info(" creation of subserviceagreement "
						+ getSystemDateTime().getTime());
				// Runs after saveChanges, so the relationship it receives is already persisted.
				this.postDataToEntityChar
						.createSubServiceAgreement(this.saRelationship);
				logger.info(" ending of subserviceagreement "
						+ getSystemDateTime().getTime());
				logger.info(" setting of subsSa starting "
						+ getSystemDateTime().getTime());
				logger.info(" setting of subsSa ending"
						+ getSystemDateTime().getTime());

			} else {
				// Reports the getPSaType characteristic type as the source whose SP type could not
				// be found.
				addError(MessageRepository.requiredValues(new StringBuilder(
						"SP Type for ").append(getPSaType().toString())
						.toString()));
			}
		} else {
			addError(MessageRepository.invalidEntity("Master SA Type"));
		}
	}

	/**
	 * Adds a premise characteristic keyed by the trimmed premise id, the trimmed characteristic
	 * type id and the effective date. A null charVal writes nothing. Each call saves right away
	 * with its own saveChanges.
	 */
	public void setDataToPremiseChar(String charVal,
			CharacteristicType charType, Premise_Id premise_Id, Date effectiveDate) {
		PremiseCharacteristic_DTO premCharDto;
		if (!isNull(charVal)) {
			premCharDto = new PremiseCharacteristic_DTO();
			PremiseCharacteristic_Id premCharId = null;
			premCharId = new PremiseCharacteristic_Id(new Premise_Id(
					premise_Id.getIdValue().trim()),
					new CharacteristicType_Id(charType.getId().getIdValue()
							.trim()), effectiveDate);
			premCharDto.setCharacteristicValue(charVal);
			premCharDto.setId(premCharId);
			premCharDto.newEntity();
			saveChanges();
		}
	}

	/**
	 * Same pattern as setDataToPremiseChar, but the key takes the service point entity and the
	 * characteristic type entity looked up again from its trimmed id. The value always goes into
	 * the predefined value field.
	 */
	public void setDataToServicePointChar(String charVal,
			CharacteristicType charType, ServicePoint servicePoint,
			Date effectiveDate) {
		ServicePointCharacteristic_DTO serviceCharDto;
		if (!isNull(charVal)) {
			serviceCharDto = new ServicePointCharacteristic_DTO();
			ServicePointCharacteristic_Id serviceId = null;
			serviceId = new ServicePointCharacteristic_Id(
					servicePoint,
					new CharacteristicType_Id(charType.getId().getIdValue()
							.trim()).getEntity(), effectiveDate);
			serviceCharDto.setId(serviceId);
			serviceCharDto.setCharacteristicValue(charVal);
			serviceCharDto.newEntity();
			saveChanges();
		}
	}

	/**
	 * Writes the service point characteristic with direct SQL instead of a DTO. The value column
	 * is chosen from the characteristic type's kind: adhoc or file-location values go to
	 * ADHOC_CHAR_VAL, predefined values to CHAR_VAL, and anything else to CHAR_VAL_FK1. For a
	 * predefined type the text becomes INSERT INTO CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT,
	 * CHAR_VAL) followed by the VALUES clause.
	 */
	public void setDataToServicePointCharInsert(String charVal,
			CharacteristicType charType, ServicePoint servicePoint,
			Date effectiveDate) {
		String insert = "INSERT INTO CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT";
		if ((charType.getCharacteristicType().isAdhocValue())
				|| (charType.getCharacteristicType().isFileLocationValue()))
			insert = insert.concat(", ADHOC_CHAR_VAL) ");
		else if (charType.getCharacteristicType().isPredefinedValue())
			insert = insert.concat(", CHAR_VAL) ");
		else {
			insert = insert.concat(", CHAR_VAL_FK1) ");
		}

		insert = insert
				.concat(" VALUES (:spId, :charType, :effectiveDate, :charVal) ");

		PreparedStatement insertStatement = createPreparedStatement(insert);
		insertStatement.bindId("spId", (StringId) servicePoint.getId());
		insertStatement.bindEntity("charType",
				(SimpleKeyedBusinessEntity) charType);
		insertStatement.bindDate("effectiveDate", effectiveDate);
		// This three-way test must mirror the column choice above. The bound property then matches
		// the column that holds :charVal.
		if ((charType.getCharacteristicType().isAdhocValue())
				|| (charType.getCharacteristicType().isFileLocationValue())) {
			insertStatement
					.bindStringProperty(
							"charVal",
							ServicePointCharacteristic.properties.adhocCharacteristicValue,
							charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			insertStatement
					.bindStringProperty(
							"charVal",
							ServicePointCharacteristic.properties.characteristicValue,
							charVal);
		} else {
			insertStatement
					.bindStringProperty(
							"charVal",
							ServicePointCharacteristic.properties.characteristicValueForeignKey1,
							charVal);
		}

		// A failure in executeUpdate is caught here. The statement is closed on both paths and the
		// method returns normally either way.
		try {
			insertStatement.executeUpdate();
			insertStatement.close();
		} catch (Exception e) {
			insertStatement.close();
		}
	}

	/**
	 * Adds a characteristic through the service point's own collection, and only when no effective
	 * characteristic of that type exists yet, so an existing value is kept. The row uses the
	 * process date from getProcessDateTime, not the effectiveDate argument.
	 */
	public void setDataToServicePointCharNew(String charVal,
			CharacteristicType charType, ServicePoint servicePoint,
			Date effectiveDate) {
		Date effectiveDates = getProcessDateTime().getDate();

		CharacteristicType_Id spCharId = new CharacteristicType_Id(charType
				.getId().getIdValue());
		CharacteristicType spCharType = spCharId
				.getEntity();
		ServicePointCharacteristic spChar = servicePoint
				.getEffectiveCharacteristic(spCharType);

		if (isNull(spChar)) {
			ServicePointCharacteristic_DTO spCharDTO = servicePoint
					.getCharacteristics().newChildDTO();
			// Predefined types fill the value field and foreign-key types fill FK1. Every other
			// kind, file-location included, falls through to the adhoc field.
			if (spCharType.getCharacteristicType().isPredefinedValue()) {
				spCharDTO.setCharacteristicValue(charVal);
			} else if (spCharType.getCharacteristicType().isForeignKeyValue())
				spCharDTO.setCharacteristicValueForeignKey1(charVal);
			else {
				spCharDTO.setAdhocCharacteristicValue(charVal);
			}

			servicePoint.getCharacteristics().add(spCharDTO, spCharId,
					effectiveDates);
		}
	}

	/**
	 * Takes the characteristic type as a code string, which is trimmed before lookup. The value
	 * always goes into the predefined field. As in setDataToServicePointCharNew, nothing is added
	 * when an effective characteristic of that type exists, and the process date is used.
	 */
	public void setDataToServicePointCharHard(String charVal, String charType,
			ServicePoint servicePoint, Date effectiveDate) {
		Date effectiveDates = getProcessDateTime().getDate();

		CharacteristicType_Id spCharId = new CharacteristicType_Id(
				charType.trim());
		CharacteristicType spCharType = spCharId
				.getEntity();
		ServicePointCharacteristic spChar = servicePoint
				.getEffectiveCharacteristic(spCharType);

		if (isNull(spChar)) {
			ServicePointCharacteristic_DTO spCharDTO = servicePoint
					.getCharacteristics().newChildDTO();
			spCharDTO.setCharacteristicValue(charVal);

			servicePoint.getCharacteristics().add(spCharDTO, spCharId,
					effectiveDates);
		}
	}

	/**
	 * Creates one contract term on the given SA. The term uses bill factor "KW", the
	 * CONTRACT_VALUE term type, an empty string and the given effective date. charVal is parsed
	 * into an ICU BigDecimal, so text that is not numeric throws NumberFormatException before
	 * newEntity. A null charVal does nothing.
	 */
	public void setDataToServiceAgreementContractTermLoad(String charVal,
			CharacteristicType charType, ServiceAgreement_Id mstId,
			Date effectiveDate) {
		String billFact = "KW";
		ServiceAgreementContractTerm_DTO saConTermDto;
		if (!isNull(charVal)) {
			startChanges();
			saConTermDto = new ServiceAgreementContractTerm_DTO();
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
					mstId, new BillFactor_Id("KW"),
					ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
					effectiveDate);
			saConTermDto.setId(saConTermId);
			saConTermDto.setEndDate(new Date(2100, 12, 12));
			saConTermDto.setValue(new BigDecimal(charVal));
			saConTermDto.newEntity();
			saveChanges();

		}
	}

	/**
	 * Identical to the load variant except that the bill factor is "CD".
	 */
	public void setDataToServiceAgreementContractTermContractDemand(
			String charVal, CharacteristicType charType,
			ServiceAgreement_Id mstId, Date effectiveDate) {
		String billFac = "CD";
		ServiceAgreementContractTerm_DTO saConTermDto;
		if (!isNull(charVal)) {
			startChanges();
			saConTermDto = new ServiceAgreementContractTerm_DTO();
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
					mstId, new BillFactor_Id("CD"),
					ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
					effectiveDate);
			saConTermDto.setId(saConTermId);
			saConTermDto.setEndDate(new Date(2100, 12, 12));
			saConTermDto.setValue(new BigDecimal(charVal));
			saConTermDto.newEntity();
			saveChanges();

		}
	}

	/**
	 * The bill factor comes from the charType string itself. The term is dated with the system
	 * date instead of the effectiveDate argument, and it is written for the fcSaId parameter,
	 * which hides the field of the same name.
	 */
	public void setDataToServiceAgreementContractTermFCSAtype(String charVal,
			String charType, ServiceAgreement_Id fcSaId, Date effectiveDate) {
		String billFac = "CD";
		ServiceAgreementContractTerm_DTO saConTermDto;
		if (!isNull(charVal)) {
			startChanges();
			saConTermDto = new ServiceAgreementContractTerm_DTO();
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
					fcSaId, new BillFactor_Id(charType),
					ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
					getSystemDateTime().getDate());
			saConTermDto.setId(saConTermId);
			saConTermDto.setEndDate(new Date(2100, 12, 12));
			saConTermDto.setValue(new BigDecimal(charVal));
			saConTermDto.newEntity();
			saveChanges();

		}
	}

	/**
	 * Lists every SA on the account with its start date, ordered on start_date with direction -1.
	 * It returns the first SA whose SA type's service type code, trimmed, equals "E" ignoring
	 * case, and whose SA type passes isValidSAType for getFcSaTypeChar. The loop breaks at that
	 * first match whether or not the SA is active. It returns null when the account has no SA or
	 * none qualifies.
	 */
	public ServiceAgreement_Id getFixedChargeSA(Account_Id accountId) {
		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;

		logger.info(" getting SA ID List in getFixedChargeSA starting"
				+ getSystemDateTime().getTime());

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		// The emptiness test with listSize keeps list() from being read when there are no rows.
		if (saQuery.listSize() > 0L) {
			List<QueryResultRow> rows = saQuery.list();

			logger.info(" getting SA ID List in getFixedChargeSA ending"
					+ getSystemDateTime().getTime() + "==size ==" + saQuery.list());
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity()
						.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();

				logger.info("SA ID List Service Type" + saId + "==service type=="
						+ serviceType);
				if ((serviceType.equalsIgnoreCase("E"))
						&& (isValidSAType(saId, getFcSaTypeChar()))) {
					eligibleSAId = saId;

					logger.info("SA ID List eligible SA ID" + eligibleSAId);
					if (eligibleSAId.getEntity()
							.getStatus().isActive()) {
						count++;
					}

					break;
				}
			}
		}
		return eligibleSAId;
	}

	/**
	 * Walks the SA type's characteristics and returns true at the first one whose type id, trimmed
	 * and compared without case, equals charType's id and whose value trims to "Y" in any case.
	 * Take characteristics (X,Y) and (T,N) with charType T: neither passes, so the result is
	 * false. A value of "y" on T gives true. An empty set returns false at once.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,
			CharacteristicType charType) {
		logger.info(" Inside isValidSAType starting"
				+ getSystemDateTime().getTime());
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = (saId
				.getEntity()).getServiceAgreementType().getCharacteristics()
				.asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		do {
			if (!saTypeCharItr.hasNext()) {
				logger.info(" Inside isValidSAType Ending false"
						+ getSystemDateTime().getTime());
				return false;
			}
			saTypeChar = saTypeCharItr
					.next();
		} while (((!saTypeChar.fetchIdCharacteristicType().getId().getIdValue()
				.trim()
				.equalsIgnoreCase(charType.getId().getIdValue().trim())) || !saTypeChar
				.getCharacteristicValue().trim().equalsIgnoreCase("Y")));

		logger.info(" Inside isValidSAType Ending true"
				+ getSystemDateTime().getTime());
		return true;
	}

	/**
	 * Pairs sub SAs on the given account whose service type is "E". Every pending-start sub SA
	 * receives contract terms and characteristics from the single newest sub SA that is pending
	 * stop, stopped or closed. Each new SA copies from the same old row, rows2.get(0). When no
	 * such old sub SA exists, a noMasterServiceAgreement error is added and nothing is copied.
	 */
	private void setSubSACharValues(Account_Id oldAccountId) {
		ServiceAgreement_Id newsSAId = null;
		ServiceAgreement_Id oldSAId = null;
		List<QueryResultRow> rows2 = null;

		List rows1 = null;
		StringBuilder strQuery1 = new StringBuilder();
		strQuery1
				.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery1
				.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery1.append(" and sa.account =:acctId ");
		strQuery1.append(" and saTyp.serviceType =:serviceType  ");
		strQuery1.append(" and saTyp.isSubServiceAgreement ='Y'  ");
		strQuery1
				.append(" and sa.status in (:saStatus,:saStatus2,:saStatus1) ");

		Query<QueryResultRow> saQuery1 = createQuery(strQuery1.toString());
		saQuery1.bindId("acctId", (StringId) oldAccountId);
		saQuery1.bindId("serviceType", new ServiceType_Id("E"));
		saQuery1.bindLookup("saStatus",
				ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery1.bindLookup("saStatus1",
				ServiceAgreementStatusLookup.constants.STOPPED);
		saQuery1.bindLookup("saStatus2",
				ServiceAgreementStatusLookup.constants.CLOSED);
		saQuery1.addResult("osaId", "sa.id");
		saQuery1.addResult("startDate", "sa.startDate");
		saQuery1.orderBy("startDate", -1);

		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement ='Y'  ");
		strQuery.append(" and sa.status =:saStatus ");
		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", (StringId) oldAccountId);
		saQuery.bindId("serviceType", new ServiceType_Id("E"));
		saQuery.bindLookup("saStatus",
				ServiceAgreementStatusLookup.constants.PENDING_START);
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");

		saQuery.orderBy("startDate", -1);
		// The pending-start list is read before the old list is checked. An empty pending-start
		// list makes the loop below do nothing.
		rows1 = saQuery.list();

		if (saQuery1.listSize() > 0L) {
			rows2 = saQuery1.list();
			for (Iterator rowIterator = rows1.iterator(); rowIterator.hasNext();) {
				QueryResultRow row1 = (QueryResultRow) rowIterator.next();

				newsSAId = (ServiceAgreement_Id) row1.get("saId");
				oldSAId = (ServiceAgreement_Id) ((QueryResultRow) rows2.get(0))
						.get("osaId");

				setSAContractValues(oldSAId.getEntity(),
						newsSAId.getEntity());

				setServiceAgreementChar(oldSAId.getEntity(),
						newsSAId.getEntity());
			}
		} else

			addError(MessageRepository.noMasterServiceAgreement(oldAccountId
					.getIdValue()));
	}

	/**
	 * Copies characteristics from the old SA to the new one. It keeps one per characteristic type
	 * and skips the type equal to getCotChar. Each copy is dated with the process date and saved
	 * in its own change block.
	 */
	private void setServiceAgreementChar(ServiceAgreement oldMasterSA,
			ServiceAgreement newMasterSA) {
		CharacteristicType_Id charType_Id = null;

		String charValue = null;
		Set oldSaCharSet = oldMasterSA.getCharacteristics().asSet();
		List listCharData = new ArrayList(oldSaCharSet);
		Collections.sort(listCharData, new ServiceAgreemCharSorting());
		// setOuter is keyed by characteristic type, and Set.add returns false for a type already
		// seen. The order produced by ServiceAgreemCharSorting therefore decides which
		// characteristic of a type is copied.
		Set setOuter = new HashSet();
		List listInner = new ArrayList();

		// keep only the first characteristic of each type after sorting
		ServiceAgreementCharacteristic actChar = null;
		for (Iterator charIterator = listCharData.iterator(); charIterator.hasNext();) {
			actChar = (ServiceAgreementCharacteristic) charIterator.next();
			if (setOuter.add(actChar.fetchIdCharacteristicType())) {
				listInner.add(actChar);
			}
		}
		Iterator<ServiceAgreementCharacteristic> oldSaCharItr = listInner
				.iterator();
		ServiceAgreementCharacteristic saChar = null;
		ServiceAgreementCharacteristic_DTO saChar_DTO = null;
		ServiceAgreementCharacteristic_Id saChar_Id = null;
		while (oldSaCharItr.hasNext()) {
			saChar = oldSaCharItr.next();

			charType_Id = saChar.fetchIdCharacteristicType().getId();
			if (!charType_Id
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							getCotChar().getId().getIdValue().trim())) {
				saChar_Id = new ServiceAgreementCharacteristic_Id(newMasterSA,
						charType_Id.getEntity(),
						getProcessDateTime().getDate());
				// The value is taken from the first non-empty trimmed field, in the order adhoc,
				// predefined, foreign key 1. With adhoc "" and predefined "ABC", the copy gets
				// predefined "ABC". When all three are empty, no characteristic is created, but
				// saveChanges still runs.
				charValue = saChar.getAdhocCharacteristicValue().trim();
				startChanges();
				if ((isNull(charValue)) || (charValue.length() == 0)) {
					charValue = saChar.getCharacteristicValue().trim();
					if ((isNull(charValue)) || (charValue.length() == 0)) {
						charValue = saChar.getCharacteristicValueForeignKey1()
								.trim();
						if ((!isNull(charValue)) && (charValue.length() != 0)) {
							saChar_DTO = new ServiceAgreementCharacteristic_DTO();
							saChar_DTO.setId(saChar_Id);
							saChar_DTO
									.setCharacteristicValueForeignKey1(charValue);
							saChar_DTO.newEntity();
						}
					} else {
						saChar_DTO = new ServiceAgreementCharacteristic_DTO();
						saChar_DTO.setId(saChar_Id);
						saChar_DTO.setCharacteristicValue(charValue);
						saChar_DTO.newEntity();
					}
				} else {
					saChar_DTO = new ServiceAgreementCharacteristic_DTO();
					saChar_DTO.setId(saChar_Id);
					saChar_DTO.setAdhocCharacteristicValue(charValue);
					saChar_DTO.newEntity();
				}
				saveChanges();
			}
		}
	}

	/**
	 * Copies contract terms from the old SA to the new one, dated with the process date, with
	 * version 0 and the old term's value. The bill factor and term type are kept.
	 */
	private void setSAContractValues(ServiceAgreement oldMasterSA,
			ServiceAgreement newMasterSA) {
		Query<ServiceAgreementContractTerm> saContQuery = createQuery(" from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId ");
		saContQuery.bindId("saId", (StringId) newMasterSA.getId());
		Set<ServiceAgreementContractTerm> oldSaContTermSet = oldMasterSA
				.getContractTerms().asSet();
		Iterator<ServiceAgreementContractTerm> oldSaContTermItr = oldSaContTermSet
				.iterator();
		ServiceAgreementContractTerm_Id saContractTermId = null;
		ServiceAgreementContractTerm serviceAgreementContractTerm = null;
		while (oldSaContTermItr.hasNext()) {
			serviceAgreementContractTerm = oldSaContTermItr
					.next();

			// A term is copied only when all of these hold: the bill factor flag trims to "Y", the
			// term ends on or after the old SA's end date, its term type field value is "V", and
			// its bill factor is neither "KW" nor "CD". Those two factors are the ones the
			// ContractTermLoad and ContractDemand helpers write.
			if ((getBillFactorFlag() != null)
					&& (getBillFactorFlag().trim().equalsIgnoreCase("Y"))
					&& (serviceAgreementContractTerm.getEndDate()
							.isSameOrAfter(oldMasterSA.getEndDate()))
					&& (serviceAgreementContractTerm.getId()
							.getContractTermType().getLookupValue()
							.fetchIdFieldValue().trim().equalsIgnoreCase("V"))
					&& (!serviceAgreementContractTerm.getId().getBillFactorId()
							.getIdValue().trim().equalsIgnoreCase("KW"))
					&& (!serviceAgreementContractTerm.getId().getBillFactorId()
							.getIdValue().trim().equalsIgnoreCase("CD"))) {
				saContractTermId = new ServiceAgreementContractTerm_Id(
						newMasterSA, serviceAgreementContractTerm
								.getId().getBillFactorId().getEntity(),
						serviceAgreementContractTerm.getId()
								.getContractTermType(), "",
						getProcessDateTime().getDate());
				startChanges();
				ServiceAgreementContractTerm_DTO saContractTermDTO = new ServiceAgreementContractTerm_DTO();
				saContractTermDTO.setId(saContractTermId);
				saContractTermDTO.setEndDate(new Date(2100, 12, 12));
				saContractTermDTO
						.setValue((serviceAgreementContractTerm
								.getId().getEntity()).getValue());
				saContractTermDTO.setVersion(0L);
				saContractTermDTO.newEntity();
				saveChanges();
			}
		}
	}

	/**
	 * Uses the same copy rules as setSAContractValues but is driven by the bill factor flag, with
	 * no startChanges/saveChanges of its own around the created terms.
	 */
	private void setSAContractValuesLoadorDemand(ServiceAgreement oldMasterSA,
			ServiceAgreement newMasterSA, String load, String demand) {
		Query<ServiceAgreementContractTerm> saContQuery = createQuery(" from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId ");
		saContQuery.bindId("saId", (StringId) newMasterSA.getId());
		Set<ServiceAgreementContractTerm> oldSaContTermSet = oldMasterSA
				.getContractTerms().asSet();
		Iterator<ServiceAgreementContractTerm> oldSaContTermItr = oldSaContTermSet
				.iterator();
		ServiceAgreementContractTerm_Id saContractTermId = null;
		ServiceAgreementContractTerm serviceAgreementContractTerm = null;
		while (oldSaContTermItr.hasNext()) {
			serviceAgreementContractTerm = oldSaContTermItr
					.next();

			if ((getBillFactorFlag() != null)
					&& (getBillFactorFlag().trim().equalsIgnoreCase("Y"))
					&& (getBillFactorFlag() != null)
					&& (getBillFactorFlag().trim().equalsIgnoreCase("N"))
					&& (!serviceAgreementContractTerm.getId().getBillFactorId()
							.getIdValue().trim().equalsIgnoreCase("KW"))
					&& (!serviceAgreementContractTerm.getId().getBillFactorId()
							.getIdValue().trim().equalsIgnoreCase("CD"))
					&& (serviceAgreementContractTerm.getEndDate()
							.isSameOrAfter(oldMasterSA.getEndDate()))
					&& (serviceAgreementContractTerm.getId()
							.getContractTermType().getLookupValue()
							.fetchIdFieldValue().trim().equalsIgnoreCase("V"))) {
				saContractTermId = new ServiceAgreementContractTerm_Id(
						newMasterSA, serviceAgreementContractTerm
								.getId().getBillFactorId().getEntity(),
						serviceAgreementContractTerm.getId()
								.getContractTermType(), "",
						getProcessDateTime().getDate());
				ServiceAgreementContractTerm_DTO saContractTermDTO = new ServiceAgreementContractTerm_DTO();

				saContractTermDTO.setId(saContractTermId);
				saContractTermDTO.setEndDate(new Date(2100, 12, 12));
				saContractTermDTO
						.setValue((serviceAgreementContractTerm
								.getId().getEntity()).getValue());
				saContractTermDTO.setVersion(0L);
				saContractTermDTO.newEntity();
			}

			// With the flag set to "N", it copies every term that is not "KW" or "CD", has type
			// "V" and ends on or after the old SA's end date.
			if ((getBillFactorFlag() != null)
					&& (getBillFactorFlag().trim().equalsIgnoreCase("N"))
					&& (!serviceAgreementContractTerm.getId().getBillFactorId()
							.getIdValue().trim().equalsIgnoreCase("KW"))
					&& (!serviceAgreementContractTerm.getId().getBillFactorId()
							.getIdValue().trim().equalsIgnoreCase("CD"))
					&& (serviceAgreementContractTerm.getEndDate()
							.isSameOrAfter(oldMasterSA.getEndDate()))
					&& (serviceAgreementContractTerm.getId()
							.getContractTermType().getLookupValue()
							.fetchIdFieldValue().trim().equalsIgnoreCase("V"))) {
				saContractTermId = new ServiceAgreementContractTerm_Id(
						newMasterSA, serviceAgreementContractTerm
								.getId().getBillFactorId().getEntity(),
						serviceAgreementContractTerm.getId()
								.getContractTermType(), "",
						getProcessDateTime().getDate());
				ServiceAgreementContractTerm_DTO saContractTermDTO = new ServiceAgreementContractTerm_DTO();

				saContractTermDTO.setId(saContractTermId);
				saContractTermDTO.setEndDate(new Date(2100, 12, 12));
				saContractTermDTO
						.setValue((serviceAgreementContractTerm
								.getId().getEntity()).getValue());
				saContractTermDTO.setVersion(0L);
				saContractTermDTO.newEntity();
			}
		}
	}

	/**
	 * newEntity persists the service point and returns the entity. It is created connected and in
	 * service, with meter location "NA", and the given date becomes its installation date.
	 */
	public ServicePoint createServicePoint(String spType,
			Premise_Id premise_Id, Date endDate) {
		ServicePoint_DTO spdto = (ServicePoint_DTO) createDTO(ServicePoint.class);

		spdto.setPremiseId(premise_Id);

		spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);

		spdto.setInstallationDate(endDate);

		spdto.setMeterLocationId(new MeterLocation_Id("NA"));

		spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);

		spdto.setSpTypeId(new ServicePointType_Id(spType));

		return spdto.newEntity();
	}

	/**
	 * Finds the account's non-sub SAs of service type "E" that are pending stop or stopped,
	 * ordered on startDate with direction -1. It returns the end date from the first row. With no
	 * row, a noMasterServiceAgreement error is added.
	 */
	private Date getDateMasterServiceAgreement(Account_Id acct) {
		ServiceAgreement_Id masterSA = null;

		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement =:subSA  ");
		strQuery.append(" and sa.status in (:saStatus2,:saStatus3) ");
		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", (StringId) acct);
		saQuery.bindId("serviceType", new ServiceType_Id("E"));
		saQuery.bindBoolean("subSA", Bool.FALSE);
		saQuery.bindLookup("saStatus2",
				ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery.bindLookup("saStatus3",
				ServiceAgreementStatusLookup.constants.STOPPED);
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("endDate", "sa.endDate");
		saQuery.addResult("startDate", "sa.startDate");
		saQuery.orderBy("startDate", -1);
		if (isNull(saQuery.firstRow())) {
			addError(MessageRepository.noMasterServiceAgreement(acct
					.getIdValue()));
		}
		QueryResultRow qryMasterSA = saQuery.firstRow();
		Date endSetDate = qryMasterSA.getDate("endDate");
		masterSA = (ServiceAgreement_Id) qryMasterSA.get("saId");

		return endSetDate;
	}

	/**
	 * Returns an unsaved DTO. The start date is the passed date, the CIAC review date is today's
	 * system date, the currency comes from the account, and the status is pending start. The SA
	 * type key uses the account's division and the trimmed saType.
	 */
	public ServiceAgreement_DTO createServiceAgreementDTO(String saType,
			Account_Id account_Id, Premise_Id premise_Id, Date endDate) {
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);

		sadto.setAccountId(account_Id);

		sadto.setAreEstimatesAllowed(Bool.TRUE);

		sadto.setBusinessActivityDescription("Billing");

		sadto.setCiacReviewDate(getSystemDateTime().getDate());

		sadto.setCurrencyId(account_Id.getEntity().getCurrency()
				.getId());

		sadto.setCustomerRead(CustomerReadLookup.constants.YES);

		sadto.setStartDate(endDate);

		sadto.setPremiseId(premise_Id);

		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);

		sadto
				.setServiceAgreementTypeId(new ServiceAgreementType_Id(
						account_Id.getEntity().getDivisionId(),
						saType.trim()));
		return sadto;
	}

	/**
	 * newEntity persists the relationship as active, with usage RELATIONSHIP_WITH_SPR, starting on
	 * the given date. A null saRelType or serviceProvider fails on getId before anything is
	 * written.
	 */
	public ServiceAgreementRelationship createSARelationship(
			ServiceAgreement serviceAgreement,
			ServiceAgreementRelationshipType saRelType,
			ServiceProvider serviceProvider, Date endDate) {
		ServiceAgreementRelationship_DTO saRelation = new ServiceAgreementRelationship_DTO();

		saRelation.setServiceAgreementId(serviceAgreement.getId());
		saRelation.setSaRelationshipTypeId(saRelType.getId());
		saRelation
				.setSaRelationshipStatus(ServiceAgreementRelationshipStatusLookup.constants.ACTIVE);
		saRelation.setServiceProviderId(serviceProvider.getId());
		saRelation
				.setUsage(ServiceAgreementRelationshipUsageLookup.constants.RELATIONSHIP_WITH_SPR);
		saRelation.setEffectiveDate(endDate);

		return saRelation.newEntity();
	}

	/**
	 * Package-private helper that links a service point operation-area key to an operational area
	 * and creates the row. It does not call saveChanges.
	 */
	void setOperationArea(
			ServicePointOperationArea_Id servicePointOperationArea_Id,
			OperationalArea_Id operationalArea_Id) {
		ServicePointOperationArea_DTO servicePointOperationArea_DTO = new ServicePointOperationArea_DTO();

		servicePointOperationArea_DTO.setId(servicePointOperationArea_Id);

		servicePointOperationArea_DTO.setOperationsAreaId(operationalArea_Id);
		servicePointOperationArea_DTO.newEntity();
	}

	/**
	 * Returns null, so this algorithm names no next case status.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Must be called before invoke, since invoke reads the account, premise and characteristics
	 * from this case.
	 */
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * The original case status is accepted and not stored.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
}
