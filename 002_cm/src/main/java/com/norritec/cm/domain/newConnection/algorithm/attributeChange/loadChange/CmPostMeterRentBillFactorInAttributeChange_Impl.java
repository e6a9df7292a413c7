/*
 * Computes a meter rent amount for a to-do case and posts it as a contract-value term, under a
 * configured bill factor, on a master service agreement of the case's account. invoke first picks
 * the account from either a case characteristic or the case itself, and does more only when the
 * premise's consumer-meter characteristic is "N". In that case it adds a feature-configuration
 * option amount to two adjustment amounts read from an establishment service agreement.
 * validatePremiseChar loads the equipment characteristics that invoke then tests.
 * getLatestMasterSA, with isValidSAType, picks the master agreement that receives the new term;
 * for an existing account, open terms for the same bill factor are closed first.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmPostMeterRentBillFactorInAttributeChange_Impl
extends
	CmPostMeterRentBillFactorInAttributeChange_Gen
	implements
		EnterStatusAlgorithmSpot {
	final private static Logger logger = LoggerFactory
			.getLogger(CmPostMeterRentBillFactorInAttributeChange_Impl.class);
	ToDoCase todoCase;
	Premise_Id premise_Id = null;
	Account_Id account_Id = null;
	String featConfigOptType = null;
	ServiceAgreement_Id mstId;
	/**
	 * meterBox, ctEquipment, ltct, ptEquipment and mcbCost are set only by validatePremiseChar and
	 * read by invoke's equipment test, so that call has to come before the test.
	 */
	String meterBox = null;
	String ctEquipment = null;
	String ltct = null;
	String ptEquipment = null;
	String mcbCost = null;

	/**
	 * Both helpers are created again at the start of each invoke, so they hold nothing from one
	 * run to the next.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	/**
	 * Returns null, as do the next two methods, so this algorithm supplies no next status,
	 * transition condition or auto-transition flag.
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

	/**
	 * Must be called before invoke, which reads the premise, characteristics and account from this
	 * case.
	 */
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;

	}

	/**
	 * The original status is not stored; invoke needs only the case.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		String characteristicType = null;
		String newAccountId = null;
		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String billFact = null;
		Money finalMtrRntAmt=Money.ZERO;
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		premise_Id = todoCase.getPremiseId();

		ToDoCaseCharacteristics casechar = todoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();

		// Stops at the first characteristic whose trimmed type matches the new-account type,
		// ignoring case; if none matches, newAccountId stays null.
		while (i.hasNext()) {
			caseChar = ((CaseCharacteristic) i.next());
			caseCharId = caseChar.getDTO().getId().getCharacteristicType()
					.getId();
			characteristicType = caseCharId.getIdValue().trim();
			if (characteristicType
					.equalsIgnoreCase(getNewAccountChar().getId().getIdValue()
							.trim())) {
				newAccountId = caseChar.getCharacteristicValueForeignKey1()
						.trim();
				break;
			}
		}

		// Only an exact "Y" or "N" flag, after trimming and ignoring case, sets account_Id; any
		// other value leaves the field as it was, which is null on a new instance.
		if (getNewAccountYesOrNo().trim().equalsIgnoreCase("Y"))
			account_Id = new Account_Id(newAccountId);
		if (getNewAccountYesOrNo().trim().equalsIgnoreCase("N"))
			account_Id = todoCase.getAccountId();
		if (isNull(account_Id)) {
			addError(MessageRepository.requiredValues("Account Id"));
		}

		String consumerMeter = commomBusinessComp.getPremiseCharVal(
				getConsumerMeterChar(), premise_Id);
		isBlankOrNull(consumerMeter);
		// Any other consumer-meter value skips the whole calculation and only logs the message in
		// the else branch.
		if (consumerMeter.equalsIgnoreCase("N")) {
			Money meterSecAmt = Money.ZERO;
			Money adjMeterEqpAmt = Money.ZERO;
			Money adjMeterInsAmt = Money.ZERO;

			validatePremiseChar();
			String meterType = commomBusinessComp.getPremiseCharVal(
					getMeterTypeChar(), premise_Id);
			logger.info("Meter Type :::::: " + meterType);
			isBlankOrNull(meterType);
			// Matching ignores case, so a meter type of "3-ph-mtr" matches key "3-PH-MTR" and
			// gives option type "MS2"; with no match, featConfigOptType keeps its previous value.
			HashMap<String, String> mtrTypeMap = setMeterType();
			Iterator<String> itr = mtrTypeMap.keySet().iterator();
			String mtrKeys = "";
			while (itr.hasNext()) {
				mtrKeys = itr.next();
				if (meterType.equalsIgnoreCase(mtrKeys)) {
					featConfigOptType = (mtrTypeMap.get(mtrKeys)).toString()
							.trim();
					break;
				}
			}
			logger.info("Meter Type :::::" + mtrKeys
					+ " and Option Type:::::" + featConfigOptType);
			// The option value becomes the base amount in the INR currency; if it is null, the
			// base stays zero and an error is added.
			String optionValue = commomBusinessComp.getFeatureConfigOptVal(
					getFeatureConfigurationName(), featConfigOptType);
			if (notNull(optionValue))
				meterSecAmt = new Money(optionValue, new Currency_Id("INR"));
			else {
				logger.info(":::::::Check Feature Configuration Name or Option Type ");
				addError(MessageRepository.featureConfigCheck());
			}
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(
					getEstablishmentSAType().trim(), account_Id);
			if (notNull(saId)) {
				// The equipment adjustment is read when any one item is present: meter box or MCB
				// cost equal to "Y", or an LTCT, CT or PT value other than "NA". For example, "N",
				// "N" and three "NA" values leave adjMeterEqpAmt at zero.
				if (meterBox.equalsIgnoreCase("Y") || !ltct.equalsIgnoreCase("NA")
						|| !ctEquipment.equalsIgnoreCase("NA")
						|| !ptEquipment.equalsIgnoreCase("NA")
						|| mcbCost.equalsIgnoreCase("Y")) {
					adjMeterEqpAmt = commomBusinessComp.getAdjustmentAmount(
							getAdjForMeterEqpAmt().getId(), saId);
					logger.info("-------------Adj Amount for meter equipment(Y): "
							+ adjMeterEqpAmt);

				}

				// The installation adjustment is read for every found establishment agreement,
				// whatever the equipment values.
				adjMeterInsAmt = commomBusinessComp.getAdjustmentAmount(
						getAdjForMeterInstallation().getId(), saId);
				logger.info("-------------Adj Amount meter installation(Z): "
						+ adjMeterInsAmt);
				if (adjMeterInsAmt.isZero()) {

				}
			} else
				addError(MessageRepository.requiredValues("SA Id for SA Type: "
						+ getEstablishmentSAType().trim()));
			
			// With an option value of 500, an equipment adjustment of 200 and an installation
			// adjustment of 100, the rent is 500 + 200 + 100 = 800.
			finalMtrRntAmt = meterSecAmt.add(adjMeterEqpAmt).add(adjMeterInsAmt);
			logger.info("-------------Adjustment Amount : "+adjMeterInsAmt);

			ServiceAgreement_Id masterSAId = null;
			List<ServiceAgreement_Id> saIdList = postDataToEntityChar
					.getServiceAgreementIdList(account_Id);

			// Only a null list raises this error; an empty list passes.
			if (isNull(saIdList)) {
				addError(MessageRepository.requiredValues(" SA Found "));
			}

			billFact = getMeterRentBillFactor().getId().getIdValue().trim();

			// For an existing account, open terms for the same bill factor are ended before the
			// new term is added; the "Y" branch below adds the term without closing anything.
			if (getNewAccountYesOrNo().trim().equalsIgnoreCase("N")) {
				mstId = getLatestMasterSA(account_Id);
				if (isNull(mstId)) {
					addError(MessageRepository
							.requiredValues("Master Service Agreement Id"));
				}
				if (notNull(billFact)) {
					if (notNull(mstId)) {

					// Selects this agreement's terms for the bill factor that have no end date or
					// end today or later.
					Query<ServiceAgreementContractTerm> billFactQuery = createQuery("from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:mstId and sact.id.billFactor=:billFact and (sact.endDate is null or sact.endDate >= :today)");
					billFactQuery.bindDate("today", getSystemDateTime().getDate());
					billFactQuery.bindId("mstId", mstId);
					billFactQuery.bindId("billFact", new BillFactor_Id(
							billFact.trim()));
					billFactQuery.firstRow();
					List<ServiceAgreementContractTerm> openTerms = billFactQuery.list();
					if (openTerms.size() > 0) {

						// End the open contract terms for this bill factor before adding the new one
						for (ServiceAgreementContractTerm openTerm : openTerms) {
							ServiceAgreementContractTerm_DTO sactDto = openTerm.getDTO();
							// Ending old terms on the day before today keeps them from overlapping
							// the new term, which starts today.
							sactDto.setEndDate(getSystemDateTime().getDate()
									.addDays(-1));
							openTerm.setDTO(sactDto);
						}
						ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
						// The term key is the master agreement, the bill factor, the
						// contract-value term type, an empty string and today's date as its start.
						ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
								mstId, new BillFactor_Id(billFact),
								ContractTermTypeLookup.constants.CONTRACT_VALUE,
								"", getSystemDateTime().getDate());
						saConTermDto.setId(saConTermId);
						// The money amount is passed to the ICU BigDecimal through its string
						// form, so 800 is stored as the value 800.
						saConTermDto.setValue(new com.ibm.icu.math.BigDecimal(
								finalMtrRntAmt.getAmount().toString().trim()));
						// A fixed far-future end date keeps the new term open.
						saConTermDto.setEndDate(new Date(2100, 12, 12));
						saConTermDto.newEntity();

					} else {
						// With no open terms, the same contract-value term is created directly.
						ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
						ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
								mstId, new BillFactor_Id(billFact),
								ContractTermTypeLookup.constants.CONTRACT_VALUE,
								"", getSystemDateTime().getDate());
						saConTermDto.setId(saConTermId);
						saConTermDto.setValue(new com.ibm.icu.math.BigDecimal(
								finalMtrRntAmt.getAmount().toString().trim()));
						saConTermDto.setEndDate(new Date(2100, 12, 12));
						saConTermDto.newEntity();
					}
					}else{
						addError(MessageRepository
								.requiredValues(" Master Sa "));
					}
				} else {
					addError(MessageRepository
							.requiredValues(" bill factor MTRRNT "));
				}

			}
			// For a new account, the term is posted to that account's master agreement without
			// looking for existing terms.
			if (getNewAccountYesOrNo().trim().equalsIgnoreCase("Y")) {
				mstId = getLatestMasterSA(account_Id);
				if (notNull(mstId)) {

					ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
					ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
							mstId, new BillFactor_Id(billFact),
							ContractTermTypeLookup.constants.CONTRACT_VALUE,
							"", getSystemDateTime().getDate());
					saConTermDto.setId(saConTermId);
					saConTermDto.setValue(new com.ibm.icu.math.BigDecimal(finalMtrRntAmt
							.getAmount().toString().trim()));
					saConTermDto.setEndDate(new Date(2100, 12, 12));
					saConTermDto.newEntity();
				} else {
					addError(MessageRepository
							.requiredValues(" Master Sa "));
				}

			}

		} else {
			logger.info(":::::::Meter Rent Bill Factor will not be post at master SA");
		}
	}

	// Maps the premise meter type to the feature configuration option type
	private HashMap<String, String> setMeterType() {
		// A new map is built on each call; invoke compares meter types with these keys while
		// ignoring case.
		HashMap<String, String> mTypeMap = new HashMap<String, String>();
		mTypeMap.put("1-PH-MTR", "MS1");
		mTypeMap.put("3-PH-MTR", "MS2");
		mTypeMap.put("3-PHLTCT", "MS3");
		mTypeMap.put("HT-MTR", "MS4");
		mTypeMap.put("EHT-MTR", "MS5");
		mTypeMap.put("PRODGEY", "MS6");
		mTypeMap.put("MWH", "MS7");
		return mTypeMap;
	}

	/**
	 * Each of the five premise characteristics is read in turn and stored in its field for
	 * invoke's equipment test.
	 */
	private void validatePremiseChar() {
		meterBox = commomBusinessComp.getPremiseCharVal(getMeterBoxCharType(), premise_Id);
		isBlankOrNull(meterBox);
		
		ltct = commomBusinessComp.getPremiseCharVal(getLTCTCharType(), premise_Id);
		isBlankOrNull(ltct);
		
		ctEquipment = commomBusinessComp.getPremiseCharVal(getCTEquipment(), premise_Id);
		isBlankOrNull(ctEquipment);
		

		ptEquipment = commomBusinessComp.getPremiseCharVal(getPTEquipment(), premise_Id);
		isBlankOrNull(ptEquipment);
		

		mcbCost = commomBusinessComp.getPremiseCharVal(getMCBCostCharType(), premise_Id);
		isBlankOrNull(mcbCost);

	}

	/**
	 * Lists the account's agreements sorted on start date with direction -1, and returns the first
	 * row that qualifies, so that sort order decides which agreement is chosen. Returns null when
	 * none qualifies.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId) {

		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0L) {
			final List<QueryResultRow> rows = saQuery.list();
			for (final Iterator iterator = rows.iterator(); iterator.hasNext();) {
				final QueryResultRow row = (QueryResultRow) iterator.next();
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType()
						.getServiceType().getId().getIdValue().trim();
				// A row qualifies only if its service type is "E" and its agreement type flags the
				// master characteristic with "Y".
				if (serviceType.equalsIgnoreCase("E")) {
					if (isValidSAType(saId, getMasterSATypeChar())) {
						eligibleSAId = saId;
						if (eligibleSAId.getEntity()
								.getStatus().isActive()) {
							count++;
						}

						// The loop stops at the first qualifying agreement, and that agreement is
						// returned whether or not its status is active.
						break;
					}
				}
			}
		}
		return eligibleSAId;
	}

	/**
	 * Scans the characteristics of the agreement's type and returns true on the first one whose
	 * type matches charType and whose value is "Y", comparing trimmed values and ignoring case.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,
			CharacteristicType charType) {
		boolean found = false;
		for (Iterator iterator = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet()
				.iterator(); iterator.hasNext();) {
			final ServiceAgreementTypeCharacteristic saTypeChar = (ServiceAgreementTypeCharacteristic) iterator
					.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				// A matching type with a value other than "Y" does not end the scan; later
				// characteristics are still checked.
				if (saTypeChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("Y")) {
					found = true;
					break;
				}
			}
		}
		return found;
	}
}
