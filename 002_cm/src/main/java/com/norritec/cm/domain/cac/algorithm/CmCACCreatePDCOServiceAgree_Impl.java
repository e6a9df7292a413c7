package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.cm.domain.cac.businessComp.CmSaUtil_Impl;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Case enter-status algorithm that creates PDCO Service Agreements for the account
 * of the case and transfers the SA arrears balances to them.
 * Note:: eSA -> Energy Service Agreement , neSA -> Non Energy Service Agreement
 */
public class CmCACCreatePDCOServiceAgree_Impl extends CmCACCreatePDCOServiceAgree_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Working state is kept in fields and overwritten on every call, so one instance must not
	 * serve two invocations at once.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id;
	ServiceAgreement masterSA;
	ServiceAgreement newPDCOServiceAgree;
	ServiceAgreement newEachPDCOSA;
	ServiceAgreementRelationshipType SaRelationshipType;
	ServiceAgreementRelationship newPDCOSARelation;
	ServiceAgreement_Id masterServiceAgreeId;
	ServiceAgreement_Id pdcoServiceAgreeId;
	ServiceAgreement_Id eachEnergySA_IDSync;
	ServiceAgreement_Id eachEnergySA_ID;
	ServiceAgreement_Id adjPDCOSA_ID;
	ServiceAgreement_Id eachAdjustPDCOSA_ID;
	ServiceAgreementType masterSAType;
	ServiceAgreementType pdcoSAType;
	ServiceAgreementType eachpdcoSAType;
	ServiceAgreement serviceAgreement;
	String charValuePDCOSA = null;
	ServiceAgreement_Id lpsSA_Id;
	ServiceAgreement_Id est_ESA_Id;
	ServiceAgreement_Id est_NESA_Id;
	ServiceAgreement_Id corrPDCOSA_Id;
	PreparedStatement prepareStatement = null;
	String sqlQueryAllSA = null;
	Bool MustReturnCumulativeArrears = Bool.TRUE;
	Bool MustReturnTotalAmount = Bool.TRUE;
	Bool MustExcludeSaInSeverance = Bool.TRUE;
	Bool MustReturnNewDebits = Bool.TRUE;
	BigInteger oldestBucketAge = new BigInteger("9999");
	/**
	 * A field initialiser runs once when the object is built, so arrears are read as of that date
	 * rather than the date invoke() runs.
	 */
	Date referenceDate = getSystemDateTime().getDate();
	String arrAmount = null;
	Set setOfEnergySA = null;
	Set setOfPDCOSA = null;
	Adjustment tranAdjustmentEnergy;
	Adjustment tranAdjustmentPDCO;
	Adjustment syncAdjustmentEnergy;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	BigDecimal inOutStandAmount = BigDecimal.ZERO;
	int innoOfDebtDays = 0;

	/**
	 * Returning null names no next status, transition condition or auto-transition; the case keeps
	 * whatever the framework does by default.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	/**
	 * The original status is not needed, so it is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	public void invoke() {
		// Account passed in ToDoCase is Evaluated for Getting Master SA_ID
		// so that PDCO SA is Created for the same Premise SPID
		// based on Service Agreement Type of Master SA
		account_Id = toDoCase.getAccountId();
		// Without an account on the case nothing is created or transferred.
		if (notNull(account_Id)) {
			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
			masterServiceAgreeId = retrieveServiceAgree_Id.getServiceAgreementId(account_Id);
			masterSAType = masterServiceAgreeId.getEntity().getServiceAgreementType();
			masterSA = masterServiceAgreeId.getEntity();
			// retrieveServiceAgreementId() method is used to get the SA of the LPS SA type on the account
			lpsSA_Id = retrieveServiceAgreementId(getLpsSAType(), account_Id);
			// method is used to Retrieve the Master SA, the LPS SA and the SAs related to the Master SA
			// for transferring money to the PDCOSA.
			setOfEnergySA = RetrieveAllSAofMasterORPDCO(masterServiceAgreeId, lpsSA_Id);

			// Every SA in the set gets its SYNC adjustment before the due sum is read and before
			// any arrears are moved.
			for (Iterator energySAIterator = setOfEnergySA.iterator(); energySAIterator.hasNext();) {
				eachEnergySA_IDSync = (ServiceAgreement_Id) (energySAIterator.next());
				adjustmentSYNCForEnergySA(eachEnergySA_IDSync);
			}
			// This method is used to get the Sum of due amount of all SAs realted to the account
			CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
			// Debt days is passed as zero.
			sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);

			// Transfers happen only when the account's due sum is above zero; a null sum skips
			// them.
			if (notNull(sumDueAmount) && sumDueAmount.compareTo(inOutStandAmount) > 0) {

				// The Flow still needs to pass through this flow even though PDCOSA is
				// not already exists.
				// The Flow will be, Create the PDCOSA and transfer the SA arrears balance.
				for (Iterator eachEnergySAIterator = setOfEnergySA.iterator(); eachEnergySAIterator.hasNext();) {
					// A new PDCO SA is created for each SA in the set, with no check for an
					// existing one.
					eachEnergySA_ID = (ServiceAgreement_Id) (eachEnergySAIterator.next());
					// method is used to Get PDCO SA.
					pdcoSAType = getPDCOSATypeforEnergySAType(eachEnergySA_ID.getEntity()
							.getServiceAgreementType());
					// method is used to Create PDCO SA.
					newEachPDCOSA = notNull(pdcoSAType) ? createPDCOSA(pdcoSAType) : null;
					// method is used to Transfer SA arrears to PDCO SA.
					if (notNull(newEachPDCOSA)) {
						transferAdjustmentToPDCOSA(eachEnergySA_ID, newEachPDCOSA);
					}else{
						addError(MessageRepository.noPDCOSA_ToTransferMoney());
					}
				}

				// Estimated energy and non energy SAs of the account
				est_ESA_Id = retrieveServiceAgreementId(getEst_eSAType(), account_Id);
				// Either estimated SA may be null when the account has none of that type.
				est_NESA_Id = retrieveServiceAgreementId(getEst_neSAType(), account_Id);
				// method is used to do adjustment sync for the estimated ESA and NESA of the account.
				if (notNull(est_ESA_Id)) {
					adjustmentSYNCForEnergySA(est_ESA_Id);
				}
				if (notNull(est_NESA_Id)) {
					adjustmentSYNCForEnergySA(est_NESA_Id);
				}
				// method is used to Get PDCO SA.
				pdcoSAType = getPDCOSATypeforEnergySAType(masterSA.getServiceAgreementType());
				// The existing PDCO SA for the master's type is looked up here, not created; the
				// first match on the account is used.
				corrPDCOSA_Id = notNull(pdcoSAType) ? retrieveServiceAgreementId(pdcoSAType.getId().getSaType(), account_Id) : null;
				if (notNull(corrPDCOSA_Id)) {
					// Both estimated SAs move their arrears to the same PDCO SA.
					if (notNull(est_ESA_Id)) {
						transferAdjustmentToPDCOSA(est_ESA_Id,
								corrPDCOSA_Id.getEntity());
					}
					if (notNull(est_NESA_Id)) {
						transferAdjustmentToPDCOSA(est_NESA_Id,
								corrPDCOSA_Id.getEntity());
					}
				}else{
					addError(MessageRepository.noPDCOSA_ToTransferMoney());
				}
			}
		}
	}

	private void transferAdjustmentToPDCOSA(ServiceAgreement_Id eachEnergySA_ID,
			ServiceAgreement newEachPDCOSA) {

		try {
			// This method is used to get the Arrears amount remaining for the SA.
			CmSaUtil_Impl cmsaUtil = new CmSaUtil_Impl();
			List<ArrearsInfoArrearsCollection> listSADetail = cmsaUtil.getArrearsInfoOnSA(eachEnergySA_ID.getEntity(),
					MustReturnCumulativeArrears,
					MustReturnTotalAmount,// Must return Total Amount
					MustExcludeSaInSeverance, // SA to be excluded as in Severance
					MustReturnNewDebits, // Must return New Debit
					this.oldestBucketAge, // Oldest Bucket Age
					referenceDate // Reference Date is passed as system date
					);

			// With no arrears rows, no transfer adjustment is made.
			if (listSADetail.size() > 0) {
				for (ArrearsInfoArrearsCollection arrrow : listSADetail) {
					// Each row overwrites the amount, so only the last row's arrears are moved.
					arrAmount = arrrow.getArrearsAmount().toPlainString().trim();
					
				}
				// method is used to create the transfer adjustments
				// which in turn transfer the arrears.
				transferAdjustmentPDCOSA(eachEnergySA_ID, newEachPDCOSA.getId(), arrAmount);
			}
		} catch (Exception e) {
			throw e;
		}

	}

	private void adjustmentSYNCForEnergySA(ServiceAgreement_Id eachEnergySA_ID) {
		ServiceAgreement_Id sa_Id = eachEnergySA_ID;
		// Amounts are always built in INR, whatever the account currency.
		Currency_Id currencyId = new Currency_Id("INR");
		Money zero = new Money("0", currencyId);
		AdjustmentType_Id syncadjId = new AdjustmentType_Id("SYNC");
		// method is used to create a SYNC adjustment; it is deleted when its amount is zero,
		// otherwise it is generated and frozen
		Adjustment_DTO adjustmentSYNCENERGY = new Adjustment_DTO();
		adjustmentSYNCENERGY.setServiceAgreementId(sa_Id);
		adjustmentSYNCENERGY.setAdjustmentTypeId(syncadjId.getEntity().getId());
		adjustmentSYNCENERGY.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		syncAdjustmentEnergy = adjustmentSYNCENERGY.newEntity();
		// The base amount is filled in when the entity is created; a zero result leaves no SYNC
		// adjustment behind.
		if (syncAdjustmentEnergy.getBaseAmount().isEqualTo(zero)) {
			syncAdjustmentEnergy.deleteThis();
		} else {
			syncAdjustmentEnergy.generate(getSystemDateTime().getDate(), getSystemDateTime()
					.getDate());
			syncAdjustmentEnergy.freeze(getSystemDateTime().getDate());
			// Changes are saved only on the non-zero path.
			saveChanges();
		}
	}

	private void transferAdjustmentPDCOSA(ServiceAgreement_Id sourceSA_ID, ServiceAgreement_Id eachAdjustPDCOSA_ID, String arrAmount) {
		Currency_Id currencyId = new Currency_Id("INR");
		// arrAmount comes from toPlainString, e.g. "1250.50"; the source gets -1250.50 and the
		// PDCO SA +1250.50.
		Money money = new Money(arrAmount,currencyId);
		AdjustmentType_Id tranadjId = new AdjustmentType_Id("XFER");
		// method is used to create the Adjustment taking the money off the source SA.
		Adjustment_DTO adjustmentENERGY = new Adjustment_DTO();
		adjustmentENERGY.setServiceAgreementId(sourceSA_ID);
		adjustmentENERGY.setCurrentAmount(money.negate());
		adjustmentENERGY.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentENERGY.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentEnergy = adjustmentENERGY.newEntity();
		// method is used to create the Adjustment putting the money on the PDCO SA.
		Adjustment_DTO adjustmentPDCO = new Adjustment_DTO();
		adjustmentPDCO.setServiceAgreementId(eachAdjustPDCOSA_ID);
		adjustmentPDCO.setCurrentAmount(money);
		adjustmentPDCO.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentPDCO.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentPDCO = adjustmentPDCO.newEntity();
		// method is used to update both adjustments with transfer id of each other.
		Adjustment_DTO generateSANeedENER = tranAdjustmentEnergy.getDTO();
		generateSANeedENER.setTransferAdjustmentId(tranAdjustmentPDCO.getId());
		tranAdjustmentEnergy.setDTO(generateSANeedENER);

		Adjustment_DTO generateSANeedPDCO = tranAdjustmentPDCO.getDTO();
		generateSANeedPDCO.setTransferAdjustmentId(tranAdjustmentEnergy.getId());
		tranAdjustmentPDCO.setDTO(generateSANeedPDCO);
		// method to generate the adjustment which in turn creates the adjustment lines so
		// as to Transfer the money from one balance to another
		tranAdjustmentEnergy.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
		// method to freeze the adjustments.
		tranAdjustmentEnergy.freeze(getSystemDateTime().getDate());
		tranAdjustmentPDCO.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
		tranAdjustmentPDCO.freeze(getSystemDateTime().getDate());
		saveChanges();
	}
	/**
	 * Returns the given SA, the LPS SA when present and every SA sharing the given SA's
	 * relationship.
	 */
	private Set RetrieveAllSAofMasterORPDCO(ServiceAgreement_Id ServiceAgreeId,
			ServiceAgreement_Id lpsSA_Id) {
		// method is used to Retrieve the given SA, the LPS SA and the SAs sharing the SA relationship
		// of the given SA for transferring money to the PDCOSA.
		Set<ServiceAgreement_Id> allSAIdies = new HashSet<ServiceAgreement_Id>();
		// The id is bound as a trimmed string.
		String sa_id = ServiceAgreeId.getIdValue().toString().trim();
		allSAIdies.add(ServiceAgreeId);
		if(notNull(lpsSA_Id)){
			allSAIdies.add(lpsSA_Id);
		}
		
		// The subquery uses "=", so if the SA has several CI_SA_REL rows the statement fails; with
		// no row it matches nothing.
		sqlQueryAllSA = new StringBuilder(
				" SELECT SA_ID FROM CI_SA WHERE SA_REL_ID = (SELECT SA_REL_ID FROM CI_SA_REL  WHERE SA_ID = :saId ) ")
				.toString();

		try {
			prepareStatement = this.createPreparedStatement(sqlQueryAllSA);
			prepareStatement.bindString("saId", sa_id, "SA_ID");
			prepareStatement.execute();
			List<SQLResultRow> rowcases = prepareStatement.list();
			if (rowcases.size() > 0) {
				for (SQLResultRow row : rowcases) {
					String subSA_ID = row.getString("SA_ID");
					ServiceAgreement_Id serviceAgreeSub_Id = new ServiceAgreement_Id(subSA_ID);
					allSAIdies.add(serviceAgreeSub_Id);
				}
			}
		} catch (Exception e) {
			// on failure the SAs collected so far are returned
		} finally {
			// The statement is closed on both the success and the failure path.
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
		return allSAIdies;
	}

	/**
	 * The new SA starts today in pending-start status with zero to bill, on the case's account and
	 * premise, and is saved at once.
	 */
	private ServiceAgreement createPDCOSA(ServiceAgreementType eachpdcoSAType) {

		newPDCOServiceAgree = null;
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(toDoCase.getAccountId());
		sadto.setBusinessActivityDescription("PDCOSA");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		// The SA currency follows the account's currency.
		sadto.setCurrencyId(this.toDoCase.getAccountId().getEntity().getCurrency()
				.getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setId(null);
		sadto.setPremiseId(toDoCase.getPremiseId());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		// The type is keyed by the CIS division and the trimmed PDCO SA type code.
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), eachpdcoSAType
				.fetchIdSaType().toString().trim()));
		newPDCOServiceAgree = sadto.newEntity();
		saveChanges();
		return newPDCOServiceAgree;
	}

	/**
	 * The characteristic value whose code equals the given SA type holds the PDCO SA type code in
	 * its description.
	 */
	private ServiceAgreementType getPDCOSATypeforEnergySAType(ServiceAgreementType masterSAType) {
		charValuePDCOSA = null;
		// method is used to map the SA type to its PDCO SA type through the predefined
		// values of the SA type characteristic
		if (notNull(masterSAType)) {
			String masterSaType = masterSAType.fetchIdSaType().trim();
			CharacteristicType_Id saTypeChar = new CharacteristicType_Id(getCharTypeSAType()
					.getId().getIdValue().toString().trim());
			// Only characteristic types with predefined values are searched.
			if (saTypeChar.getEntity().getCharacteristicType()
					.isPredefinedValue()) {
				Set charValuesSet = saTypeChar.getEntity().getValues()
						.asSet();
				for (Iterator charIterator = charValuesSet.iterator(); charIterator.hasNext();) {
					CharacteristicValue charValueOfAllSA = (CharacteristicValue) charIterator
							.next();
					// Codes are compared trimmed and case-insensitively; if several match, the
					// last one iterated wins.
					if (charValueOfAllSA.fetchIdCharacteristicValue().trim()
							.equalsIgnoreCase(masterSaType)) {
						charValuePDCOSA = charValueOfAllSA.fetchLanguageDescription().toString()
								.trim();
					}
				}
			}
		}
		ServiceAgreementType_Id pdcoserviceagreeType_Id = new ServiceAgreementType_Id(getCisDiv(),
				charValuePDCOSA);
		return pdcoserviceagreeType_Id.getEntity();
	}


	/**
	 * Returns the first SA of the type on the account, or null when there is none; status is not
	 * filtered.
	 */
	private ServiceAgreement_Id retrieveServiceAgreementId(String saType, Account_Id account_Id) {
		ServiceAgreement_Id serviceAgreement_Id = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from ServiceAgreement sa where sa.account =:accountId and ");
		queryStr.append(" sa.serviceAgreementType.id.saType =:saType ");
		Query getSAQuery = createQuery(queryStr.toString());
		getSAQuery.bindId("accountId", account_Id);
		getSAQuery.bindStringProperty("saType", ServiceAgreementType.properties.saType, saType);
		getSAQuery.addResult("serviceAgreement", "sa.id");
		if (getSAQuery.listSize() > 0) {
			serviceAgreement_Id = ((ServiceAgreement_Id) (getSAQuery.firstRow()));
		}
		return serviceAgreement_Id;
	}
}
