/*
 * Runs when a case enters a status. If the case's type is in the configured attribute-change list,
 * it reads three account characteristics: applied load, contract demand and consumer category. For
 * the account's latest master SA and fixed charge SA, it ends the newest KW contract term
 * yesterday and opens a new KW term from today that carries the applied load. For HT or RAIL
 * consumers it repeats that close-and-open on the CD bill factor with the contract demand. Last,
 * the Binder case characteristic is posted as the account's bill cycle. setCase must run before
 * invoke, because invoke reads the account and case type from the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Enter-status algorithm whose three transition getters return null, so it never picks a next
 * status itself; all of its work is done in invoke.
 */
public class CmPostingOfValuesAtCaseCompletionAttChange_Impl extends CmPostingOfValuesAtCaseCompletionAttChange_Gen
		implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmPostingOfValuesAtCaseCompletionAttChange_Impl.class);

	String caseId;

	/**
	 * Case handed in by setCase; invoke and postBillCycleInNC both read the account and
	 * characteristics from it, so it must be set before invoke runs.
	 */
	ToDoCase toDoCase;

	Account_Id accountId;

	/**
	 * Set by invoke from getLatestMasterSA; when it is null, an error is added instead of rolling
	 * over master SA terms.
	 */
	ServiceAgreement_Id mstId;

	/**
	 * Set by invoke from getFixedChargeSA; when it is null, the fixed-charge term updates are
	 * skipped without any error.
	 */
	ServiceAgreement_Id fcSaId = null;

	/**
	 * Replaced with a new instance on every postBillCycleInNC call.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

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
	public void setCase(ToDoCase theCase) {
		this.toDoCase = theCase;

	}

	/**
	 * The original status is ignored; nothing in this algorithm depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {

		AccountCharacteristic accountChar = null;
		CharacteristicType_Id accountCharId = null;
		String accountCharacteristicType = null;
		String charValApl = null;
		String charValCd = null;
		String charValTcon = null;
		String caseTypeIdValue = null;
		accountId = this.toDoCase.getAccountId();
		ServiceAgreementContractTerm_Id sactId = null;
		accountId.getEntity().getSetUpDate();

		// Trimmed so that padding in the stored id does not break the comparison against the
		// configured list.
		caseTypeIdValue = this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		// The parameter holds a comma-separated list; each entry is trimmed and compared
		// case-insensitively, e.g. "LC1, LC2" against case type "lc2" matches the second entry.
		String[] attChangCaseTyCd = getAttributeChangeCaseTypeCd().split(",");
		for (String attChangCaseTy : attChangCaseTyCd) {
			String acctc = attChangCaseTy;
			if (acctc.trim().equalsIgnoreCase(caseTypeIdValue)) {
				// Walks every account characteristic; if a type occurs more than once, the value
				// kept is the last one the iterator yields.
				Set accountChars = accountId.getEntity().getCharacteristics().asSet();
				Iterator j = accountChars.iterator();
				while (j.hasNext()) {
					accountChar = (AccountCharacteristic) j.next();
					accountCharId = accountChar.getId().getCharacteristicType().getId();
					accountCharacteristicType = accountCharId.getIdValue().trim();

					// Applied load and contract demand come from the ad hoc value, while the
					// consumer category below comes from the predefined characteristic value.
					if (accountCharacteristicType.equalsIgnoreCase(getAploadCharType().getId().getIdValue().trim())) {
						charValApl = accountChar.getAdhocCharacteristicValue();
					}

					if (accountCharacteristicType.equalsIgnoreCase(getContractDemand().getId().getIdValue().trim())) {
						charValCd = accountChar.getAdhocCharacteristicValue();
					}

					if (accountCharacteristicType
							.equalsIgnoreCase(getTypeOfConsumerCategory().getId().getIdValue().trim())) {
						charValTcon = accountChar.getCharacteristicValue();
					}
				}

			}
		}

		// If the case type matched no list entry, all three values are still null here and all
		// three errors are added.
		if (isNull(charValApl))
			addError(MessageRepository.requiredValues("APP Load"));

		if (isNull(charValCd))
			addError(MessageRepository.requiredValues("Contract Demand"));

		if (isNull(charValTcon))
			addError(MessageRepository.requiredValues("TCON"));
		// Both SAs are looked up on every run, whether or not the characteristics were found.
		mstId = getLatestMasterSA(accountId);
		fcSaId = getFixedChargeSA(accountId);
		// The same KW bill factor is bound in both the master and the fixed-charge queries below.
		String billFact = "KW";
		if (notNull(mstId)) {

			logger.info("<==============Condition 1st Checked when master sa_id is available========> ");

			// Finds the master SA's contract terms for the KW bill factor, sorted on end date with
			// direction -1; only the first row is used.
			Query billFactQuery = createQuery(
					"from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:mstId and sact.id.billFactor=:billFact");
			billFactQuery.bindId("mstId", (StringId) this.mstId);
			billFactQuery.bindId("billFact", (StringId) new BillFactor_Id(billFact.trim()));

			billFactQuery.addResult("endDate", "sact.endDate");
			billFactQuery.addResult("said", "sact.id");
			billFactQuery.orderBy("endDate", Integer.valueOf(-1));
			// If the SA has no KW term at all, nothing is closed and no new term is created for
			// it.
			if (billFactQuery.listSize() > 0L) {

				QueryResultRow resultRow = (QueryResultRow) billFactQuery.firstRow();
				sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");

				ServiceAgreementContractTerm_DTO sactDto = sactId.getEntity()
						.getDTO();
				// The old term ends the day before today, so the new term starting today does not
				// overlap it; e.g. system date 10th gives old end date 9th and new start 10th.
				sactDto.setEndDate(getSystemDateTime().getDate().addDays(-1));
				sactId.getEntity().setDTO(sactDto);
				// KW
				ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();

				// The new term key is SA, KW bill factor, contract value term type, an empty
				// string part, and today's date as start.
				ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(mstId,
						new BillFactor_Id("KW"), ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
						getSystemDateTime().getDate());
				saConTermDto.setId(saConTermId);
				// The applied load text is parsed as a decimal; text that is not numeric makes the
				// BigDecimal constructor throw NumberFormatException.
				saConTermDto.setValue(new BigDecimal(charValApl));
				// The new term is given a fixed end date in year 2100 and becomes the open-ended
				// current term.
				saConTermDto.setEndDate(new Date(2100, 12, 12));
				// Creates the term row from the filled DTO.
				saConTermDto.newEntity();

			}
		} // Raise error if Master SA not found.
		else
			addError(MessageRepository.requiredValues(" Master SA "));

		// Same close-and-open as for the master SA, applied to the fixed charge SA with the same
		// applied load value.
		if (notNull(fcSaId)) {

			logger.info(
					"<==============Condition 2nd Checked when fixed charge Sa_id available ========>");

			Query<ServiceAgreementContractTerm> bilFactQuery = createQuery(
					"from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:fcSaId and sact.id.billFactor=:billFact");
			bilFactQuery.bindId("fcSaId", (StringId) this.fcSaId);
			bilFactQuery.bindId("billFact", (StringId) new BillFactor_Id(billFact.trim()));

			bilFactQuery.addResult("endDate", "sact.endDate");
			bilFactQuery.addResult("said", "sact.id");
			bilFactQuery.orderBy("endDate", Integer.valueOf(-1));
			// Uses the size of the fetched list; this is the same emptiness test as listSize
			// above.
			if (bilFactQuery.list().size() > 0) {
				QueryResultRow resultRow = (QueryResultRow) bilFactQuery.firstRow();
				sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");
				ServiceAgreementContractTerm_DTO sactDtoFc = sactId.getEntity()
						.getDTO();
				sactDtoFc.setEndDate(getSystemDateTime().getDate().addDays(-1));
				sactId.getEntity().setDTO(sactDtoFc);
				// KW
				ServiceAgreementContractTerm_DTO saFcConTermDto = new ServiceAgreementContractTerm_DTO();
				ServiceAgreementContractTerm_Id saFcConTermId = new ServiceAgreementContractTerm_Id(fcSaId,
						new BillFactor_Id("KW"), ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
						getSystemDateTime().getDate());
				saFcConTermDto.setId(saFcConTermId);
				saFcConTermDto.setValue(new BigDecimal(charValApl));
				saFcConTermDto.setEndDate(new Date(2100, 12, 12));
				saFcConTermDto.newEntity();

			}
		}

		// Only consumer categories HT or RAIL, in any letter case after trimming, get their CD
		// terms rolled over.
		if (charValTcon.trim().equalsIgnoreCase("HT") || charValTcon.trim().equalsIgnoreCase("RAIL")) {
			String billFac = "CD";

			// Master SA CD rollover, keyed and dated the same way as the KW one but with the CD
			// bill factor.
			if (notNull(mstId)) {
				logger.info(
						"<==============Condition 3rd Checked when master sa_id is available in HT Or RAIL========>");

				Query billFactQuery = createQuery(
						"from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:mstId and sact.id.billFactor=:billFac");
				billFactQuery.bindId("mstId", (StringId) this.mstId);
				billFactQuery.bindId("billFac", (StringId) new BillFactor_Id(billFac.trim()));
				billFactQuery.addResult("endDate", "sact.endDate");
				billFactQuery.addResult("said", "sact.id");
				billFactQuery.orderBy("endDate", Integer.valueOf(-1));
				if (billFactQuery.list().size() > 0) {

					QueryResultRow resultRow = (QueryResultRow) billFactQuery.firstRow();
					sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");

					ServiceAgreementContractTerm_DTO sactDto = sactId.getEntity()
							.getDTO();
					sactDto.setEndDate(getSystemDateTime().getDate().addDays(-1));
					sactId.getEntity().setDTO(sactDto);
					// CD
					ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();

					ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(mstId,
							new BillFactor_Id("CD"), ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
							getSystemDateTime().getDate());
					saConTermDto.setId(saConTermId);
					// CD terms carry the contract demand value rather than the applied load.
					saConTermDto.setValue(new BigDecimal(charValCd));
					saConTermDto.setEndDate(new Date(2100, 12, 12));
					saConTermDto.newEntity();

				}
			} // Raise error if Master SA not found.
			else
				addError(MessageRepository.requiredValues(" Master SA "));

			// Fixed charge SA CD rollover; as with KW, a missing fixed charge SA is skipped
			// without an error.
			if (notNull(fcSaId)) {
				logger.info(
						"<==============Condition 4th Checked when fixed charge sa_id is available in HT Or RAIL========>");

				Query<ServiceAgreementContractTerm> bilFactQuery = createQuery(
						"from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:fcSaId and sact.id.billFactor=:billFac");
				bilFactQuery.bindId("fcSaId", (StringId) this.fcSaId);
				bilFactQuery.bindId("billFac", (StringId) new BillFactor_Id(billFac.trim()));

				bilFactQuery.addResult("endDate", "sact.endDate");
				bilFactQuery.addResult("said", "sact.id");
				bilFactQuery.orderBy("endDate", Integer.valueOf(-1));
				if (bilFactQuery.list().size() > 0) {
					QueryResultRow resultRow = (QueryResultRow) bilFactQuery.firstRow();
					sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");
					Date date = (Date) resultRow.get("endDate");
					ServiceAgreementContractTerm_DTO sactDtoFc = sactId.getEntity()
							.getDTO();
					sactDtoFc.setEndDate(getSystemDateTime().getDate().addDays(-1));
					sactId.getEntity().setDTO(sactDtoFc);
					// CD
					ServiceAgreementContractTerm_DTO saFcConTermDto = new ServiceAgreementContractTerm_DTO();

					ServiceAgreementContractTerm_Id saFcConTermId = new ServiceAgreementContractTerm_Id(fcSaId,
							new BillFactor_Id("CD"), ContractTermTypeLookup.constants.CONTRACT_VALUE, "",
							getSystemDateTime().getDate());
					saFcConTermDto.setId(saFcConTermId);
					saFcConTermDto.setValue(new BigDecimal(charValCd));
					saFcConTermDto.setEndDate(new Date(2100, 12, 12));
					saFcConTermDto.newEntity();

				}
			}

		}
		// Bill cycle posting comes after all contract term updates.
		postBillCycleInNC();
	}

	/**
	 * Method to get latest master SA
	 */

	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId) {

		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;

		// Reads every SA of the account, sorted on start date with direction -1, and walks them in
		// that order.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", Integer.valueOf(-1));

		if (saQuery.listSize() > 0L) {

			List<QueryResultRow> rows = saQuery.list();

			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				// The first SA with service type E whose SA type has the master characteristic set
				// to Y is returned, active or not; the result is null if none qualifies.
				if (serviceType.equalsIgnoreCase("E") && isValidSAType(saId, getMasterSaTypeChar())) {
					eligibleSAId = saId;
					if (eligibleSAId.getEntity().getStatus().isActive())
						count++;
					break;
				}
			}
		}
		return eligibleSAId;
	}

	/**
	 * Method to check if SA type char is true.
	 * 
	 * @param saId
	 * @param charType : Service agreement type characteristics
	 * @return true if SA type characteristic value = Y, else false.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		// Both the characteristic type id and the value are trimmed and compared
		// case-insensitively, so a value of " y " counts as Y.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType()
				.getCharacteristics().asSet().iterator();

		while (saTypeCharItr.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {

				return true;
			}
		}
		// Also reached when the SA type has no characteristics at all.
		return false;
	}

	/**
	 * Method to get fixed charge SA
	 */
	public ServiceAgreement_Id getFixedChargeSA(Account_Id accountId) {

		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;

		// Same search as getLatestMasterSA, but it checks the fixed charge SA type characteristic
		// instead, so an SA type flagged for both would be returned by both methods.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", Integer.valueOf(-1));

		if (saQuery.listSize() > 0L) {

			List<QueryResultRow> rows = saQuery.list();

			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();

				if (serviceType.equalsIgnoreCase("E") && isValidSAType(saId, getFcSaTypeChar())) {
					eligibleSAId = saId;
					if (eligibleSAId.getEntity().getStatus().isActive())
						count++;
					break;

				}

			}

		}
		return eligibleSAId;
	}

	/**
	 * Method to post the Binder Code case char value as the account's bill cycle;
	 * shows an error message if it doesn't exist.
	 */
	public void postBillCycleInNC() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Reads the value of the Binder characteristic type from the stored case.
		String binderCharValue = commomBusinessComp.getCaseCharVal(getCharTypeForBinder(), toDoCase);
		// When the value is empty or null, only the missing-characteristic error is added and the
		// account's bill cycle is left unchanged.
		if (isEmptyOrNull(binderCharValue)) {
			addError(MessageRepository.missingCaseChar("Binder"));
		} else {
			BillCycle_Id billCycle_Id = new BillCycle_Id(binderCharValue);

			// An id that names no bill cycle adds an error, but the code still goes on to set that
			// id on the account below.
			if (isNull(billCycle_Id.getEntity())) {

				addError(MessageRepository.invalidEntity("Binder Code : " + binderCharValue));
			}

			Account account = this.toDoCase.getAccountId().getEntity();
			setAccountBillCycle(account, billCycle_Id);

		}

	}

	/**
	 * Method to post bill cycle in NC
	 */

	public void setAccountBillCycle(Account account, BillCycle_Id billCycle_Id) {
		// Read-modify-write through the DTO: the change only takes effect once setDTO writes it
		// back. Protecting the bill cycle is always switched on together with the new id.
		Account_DTO account_DTO = account.getDTO();
		account_DTO.setBillCycleId(billCycle_Id);
		account_DTO.setShouldProtectBillCycle(Bool.TRUE);
		account.setDTO(account_DTO);
	}
}
