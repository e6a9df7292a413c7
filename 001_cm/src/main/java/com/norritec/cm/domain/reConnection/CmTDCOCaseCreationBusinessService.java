package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.SeveranceEventStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceResponse;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;

/**
 * Description: Implement class of CmTDCOCaseCreationBusinessService
 */

public class CmTDCOCaseCreationBusinessService extends CmTDCOCaseCreationBusinessService_Gen {

	/**
	 * The logger fetching Logger factory values
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmTDCOCaseCreationBusinessService.class);
	/**
	 * Declaring String variable
	 */
	private String inFinalAccountIds;
	/**
	 * Declaring DataElement
	 */
	private DataElement dataElement;
	/**
	 * Declaring String type variable
	 */
	private String CASE_TYPE;
	/**
	 * Declaring Person_Id entity
	 */
	private Person_Id person_Id;
	/**
	 * Declaring Premise_Id entity
	 */
	private Premise_Id premise_Id;
	/**
	 * Declaring ServiceAgreement entity
	 */
	private ServiceAgreement utilitySA;
	/**
	 * Declaring Document type variable
	 */
	private Document result;
	/**
	 * Declaring Boolean type variable
	 */
	private boolean inError;
	/**
	 * Declaring String type variable
	 */
	private String sevprocessId;
	/**
	 * Declaring Case status entity
	 */
	private CaseStatus_Id caseStatus;
	/**
	 * Declaring ToDoCase entity
	 */
	private ToDoCase toDoCase;
	/**
	 * Declaring and assigning String type variable
	 */
	private String sevProChar = "SEVPRCID";
	/**
	 * Declaring and assigning String type variable
	 */
	private String saChar = "SEVSAID";

	/**
	 * This method is to read the header data,based on structure that has been
	 * defined
	 * 
	 * @param header - PageHeader as input, hold the final account ids and Case Type
	 */

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("Entered in method Read() in CmTDCOCaseCreationBS");
		// The header holds account ids separated by commas, and each id may be followed by '#' and
		// other details.
		inFinalAccountIds = header.get(CmTDCOCaseCreationBusinessService_Gen.STRUCTURE.HEADER.FINAL_ACCOUNT_IDS);
		/**
		 * Retrieving Case Type value from Header
		 */
		CASE_TYPE = header.get(CmTDCOCaseCreationBusinessService_Gen.STRUCTURE.HEADER.CASE_TYPE_CD);

		// A new DataElement is built on every read and returned empty on every path. Results show
		// only as created cases.
		dataElement = new DataElement();
		try {
			if (!StringUtilities.isEmptyOrNull(inFinalAccountIds)) {
				createCase(inFinalAccountIds);

				logger.info("Returning from Read() after calling createCase()");
				return dataElement;
			} else {
				logger.info("Returning from Read() without calling createCase()");
				return dataElement;
			}
		} catch (Exception e) {
			// Failures are printed and swallowed, so read still returns normally.
			e.printStackTrace();
			return dataElement;
		}
	}

	/**
	 * Creating Case/To Do entry
	 * 
	 * @param inFinalAccountIds - comma separated account ids, each optionally followed by '#' and further details
	 */

	private void createCase(String inFinalAccountIds) {
		logger.info("Entering into createCase()");
		// For example, "A1#x,A2" yields the accounts A1 and A2, and the text after '#' is ignored.
		String splitDetailString[] = inFinalAccountIds.split(",");

		try {
			/**
			 * Looping through the String obtained, and processing it
			 */
			for (String splitDet : splitDetailString) {

				String accountIdDetail = splitDet.toString();
				String[] splitaccountId = accountIdDetail.split("#");
				String accountId = splitaccountId[0].toString();

				// Blank entries such as the middle one in "A1,,A2" are skipped.
				if (notNull(accountId) && (StringUtilities.notEmptyOrBlank(accountId))) {
					Account_Id acc_Id = new Account_Id(accountId);

					premise_Id = retrievePremise_Id(acc_Id);

					person_Id = retrievePerson(acc_Id);

					utilitySA = retreiveUtilitySA(acc_Id);
					if (utilitySA == null) {
						logger.info("No service agreement of service type E for account " + accountId);
						continue;
					}

					// The case needs the person and premise, and the characteristics need the SA
					// and severance id, so these lookups must come first. An account with no
					// agreement of service type E is skipped above.
					sevprocessId = createSeverance(utilitySA);
					/**
					 * Creating Case Type Id
					 */
					CaseType_Id caseTypeId = new CaseType_Id(CASE_TYPE);

					// caseStatus is a field read by createCaseForAccount, so it must be set before
					// that call.
					caseStatus = getCaseStatus(caseTypeId);

					toDoCase = this.createCaseForAccount(acc_Id, person_Id, premise_Id);
					/**
					 * To Create Case Log
					 */
					this.createCaseLog(toDoCase, caseTypeId);

					/*
					 * To Create case Characteristic
					 */

					this.createCaseCharacteristic(sevprocessId);
					/*
					 * To Create case Characteristic
					 */
					this.createCaseCharacteristic(utilitySA);
					logger.info("case id generated - " + toDoCase.getId().getIdValue());

				}
			}
		} catch (Exception ex) {
			// One failing account stops the loop. Cases already created for earlier accounts in
			// the list are not undone here.
			ex.printStackTrace();

		}
	}

	/**
	 * This method is to create Case Characteristics
	 * 
	 * @param sevprocessId - Severance process id
	 */
	private void createCaseCharacteristic(String sevprocessId) {

		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(sevProChar);
		// This characteristic uses sequence 10 and the SA characteristic uses 20, so both can sit
		// on the same case under different types.
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType_Id, this.toDoCase.getId(), BigInteger.TEN);

		characteristic_DTO.setId(caseCharacteristic_Id);
		// The severance process id is stored as the characteristic's foreign key value.
		characteristic_DTO.setCharacteristicValueForeignKey1(sevprocessId);
		characteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try {
			toDoCase.getCharacteristics().add(characteristic_DTO, characteristicType_Id, BigInteger.TEN);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * This method is to create Case Characteristics
	 * 
	 * @param utilitySA - Utility Service agreement
	 */
	private void createCaseCharacteristic(ServiceAgreement utilitySA) {
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(saChar);
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType_Id, this.toDoCase.getId(), new BigInteger("20"));
		characteristic_DTO.setId(caseCharacteristic_Id);
		// The SA id is trimmed before being stored as the foreign key value.
		characteristic_DTO.setCharacteristicValueForeignKey1(utilitySA.getId().getIdValue().trim());
		characteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try {
			toDoCase.getCharacteristics().add(characteristic_DTO, characteristicType_Id, new BigInteger("20"));

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * This method is to retrieve the only Utility type of Serviceagreement for
	 * given account
	 * 
	 * @param Account Id
	 * 
	 * @return utilitySA- instance of Service agreement
	 */
	private ServiceAgreement retreiveUtilitySA(Account_Id acc_Id) {
		ServiceAgreement utilitySA = null;
		ServiceAgreement serviceAgreement = null;

		// Every agreement of the account is scanned, and the last one whose service type is "E"
		// (trimmed, any case) is returned. Null is returned when none match.
		Query saQuery = this.createQuery("from ServiceAgreement sa " + "where sa.account=:accountID");
		saQuery.bindEntity("accountID", acc_Id.getEntity());
		Iterator saIterator = saQuery.list().iterator();

		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();

			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()).toString().trim().equalsIgnoreCase("E")) {

				utilitySA = serviceAgreement;
			}

		}
		return utilitySA;
	}

	/**
	 * This method is to create severance details for Service agreement in Utility
	 * type
	 * 
	 * 
	 * @return-This returns instance of Severance process ID
	 */
	private String createSeverance(ServiceAgreement utilitySA) {
		SeveranceProcess_Id sevprocessId = null;
		String sevProId = "";
		// An existing severance process on the SA is reused, and when several rows come back the
		// last one read wins. A new process is created only when none exists.
		StringBuffer sqlSevId = new StringBuffer("select  sev.sev_proc_id from  ci_sev_proc sev where ").append(" sev.sa_id = :sa_id");
		PreparedStatement prepareStatement = this.createPreparedStatement(sqlSevId.toString());
		prepareStatement.bindString("sa_id", utilitySA.getId().getIdValue(), "sa_id");
		prepareStatement.execute();
		List<SQLResultRow> rowcasesSev = prepareStatement.list();

		if (rowcasesSev.size() > 0) {
			for (SQLResultRow row : rowcasesSev) {
				sevProId = row.getString("SEV_PROC_ID").trim();
			}
		}
		if (sevProId.equals("")) {

			SeveranceProcess_DTO spDto = new SeveranceProcess_DTO();
			spDto.setServiceAgreementId(utilitySA.getId());
			// Every new process uses the fixed "EMERGENCY SR" template with status ACTIVE and
			// reason EVENTS_PENDING.
			spDto.setSeveranceProcessTemplateId(getSevProcTemp().getId());
			spDto.setSeveranceStatus(SeveranceStatusLookup.constants.ACTIVE);
			spDto.setSeveranceStatusReason(SeveranceStatusReasonLookup.constants.EVENTS_PENDING);
			spDto.setCreationDateTime(getProcessDateTime());

			try {
				sevprocessId = spDto.newEntity().getId();

				logger.info("Severance Process ID is " + sevprocessId);
			} catch (Exception e) {

				e.printStackTrace();
			}
			SeveranceProcessTemplate sevProcTemplate = getSevProcTemp();

			// One PENDING event is created per response of the template. Each event reuses the
			// response's event sequence and is triggered on the process date.
			Iterator iterator = sevProcTemplate.getSeveranceResponses().asSet().iterator();

			// If creating the process failed, sevprocessId stays null and no events are added.
			while (iterator.hasNext() && sevprocessId != null) {
				SeveranceResponse sevResp = (SeveranceResponse) iterator.next();
				SeveranceEventType sevEventType = sevResp.getSeveranceEventType();

				System.out.println(sevEventType);

				SeveranceEvent_Id SevEvent_Id = new SeveranceEvent_Id(sevprocessId, sevResp.getId().getEventSequence());

				SeveranceEvent_DTO sevEventDTO = new SeveranceEvent_DTO();

				sevEventDTO.setId(SevEvent_Id);

				sevEventDTO.setSeveranceEventStatus(SeveranceEventStatusLookup.constants.PENDING);

				sevEventDTO.setSeveranceEventTypeId(sevEventType.getId());

				sevEventDTO.setTriggerDate(getProcessDateTime().getDate());

				sevEventDTO.newEntity();

				logger.info("Severence Event Type Id :" + sevEventType.getId());

			}

			return sevprocessId.getIdValue();
		} else {
			return sevProId;
		}

	}

	/**
	 * This method is to retrieve the Main Customer for given account
	 * 
	 * 
	 * @return-This returns instance of Person ID
	 */
	public Person_Id retrievePerson(Account_Id account_Id) {

		// Among persons flagged as main customer, the last one iterated is returned.
		AccountPersons accPers = account_Id.getEntity().getPersons();
		person_Id = null;

		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {

				person_Id = accPer.fetchIdPerson().getId();
			}
		}
		return person_Id;
	}

	/**
	 * This method is to retrieve premise for given account
	 * 
	 * @param Account Id
	 * 
	 * @return Premise Id
	 */
	private Premise_Id retrievePremise_Id(Account_Id account_Id) {
		ServiceAgreement sa = null;
		Query<ServiceAgreement> saQry = this.createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", account_Id.getEntity());
		List<ServiceAgreement> saList = saQry.list();
		for (com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement agreement : saList) {
			// Here the service type must equal "E" exactly after trimming, and when several
			// agreements match, the last one's premise is kept.
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
				sa = agreement;

				premise_Id = sa.getPremiseId();
			}
		}
		return premise_Id;
	}

	/**
	 * The template id is fixed, and getEntity loads it on every call.
	 */
	public final SeveranceProcessTemplate getSevProcTemp() {

		String idValue = "EMERGENCY SR";

		SeveranceProcessTemplate_Id id = new SeveranceProcessTemplate_Id(idValue);
		return id.getEntity();
	}

	/**
	 * This method is to create To Do for given account
	 * 
	 * @param accountId
	 * @param personId
	 * @param premise_Id - Premise id
	 * 
	 * @return - To do id
	 */
	private ToDoCase createCaseForAccount(Account_Id accountId, Person_Id personId, Premise_Id premise_Id)

	{
		toDoCase = null;
		try {
			ToDoCase_DTO caseDto = new ToDoCase_DTO();
			caseDto.setAccountId(accountId);
			caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);

			// caseStatus must already hold the case type's initial status, set in createCase.
			caseDto.setCaseStatusId(caseStatus);
			caseDto.setUserId(getActiveContextUser().getId());
			caseDto.setContactPersonId(personId);
			caseDto.setPersonId(personId);
			caseDto.setPremiseId(premise_Id);

			toDoCase = caseDto.newEntity();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return toDoCase;

	}

	/**
	 * This method is to create Case Log for the Case Id
	 * 
	 * @param toDoCase
	 * 
	 */

	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {

		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();

		Iterator caseLogIterator = toDoCaseLogs.iterator();

		while (caseLogIterator.hasNext()) {
			CaseLog log = ((CaseLog) caseLogIterator.next());

		}

		// The creation log always uses sequence 1 and type CREATED, and it holds the case type's
		// initial status.
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);

		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());

		caseLogDto.setUserId(getActiveContextUser().getId());

		// The initial status is looked up again here instead of reusing the caseStatus field. Both
		// lookups give the same result for the same case type.
		caseLogDto.setCaseStatusId(this.getCaseStatus(caseTypeId));

		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);

		caseLogDto.newEntity();

	}

	/**
	 * This method is to retrieve inital status from case type
	 * 
	 * @param Case Type Id
	 * 
	 * @return Case Status
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		// This returns the first status whose condition is initial, or null when the case type
		// defines none.
		CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();

		Iterator caseStatusIterator = caseStatues.iterator();
		while (caseStatusIterator.hasNext()) {
			CaseStatus casestatus = ((CaseStatus) caseStatusIterator.next());

			if (casestatus.getStatusCondition().isInitial()) {

				return new CaseStatus_Id(caseTypeId, casestatus.getId().getStatus());

			}

		}
		return null;
	}

}
