/*
 * Charges a processing fee when a case enters a status. It finds the account's utility service
 * agreement and a processing-fee service agreement, and sums the utility agreement's sanctioned
 * contract quantities into one load. From that load and the account's consumer type it picks a fee
 * band code, reads the amount for that band from a feature configuration, and posts it as an
 * adjustment on the processing-fee agreement through a business service. For TRASFER_CONN cases
 * the processing-fee agreement and consumer type come from a new account named in a case
 * characteristic; for CATCC and CAT-CHANGE they come from the case's own account. setCase must run
 * before invoke, which keeps its findings in instance fields for the private helpers.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMAcProcessingFee_Impl extends CMAcProcessingFee_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase todoCase;
	Account_Id accId;
	/**
	 * Set only for TRASFER_CONN cases, from the case characteristic whose type matches the
	 * charAccountId parameter.
	 */
	Account_Id newAcctId;
	ServiceAgreement serviceAgreement;
	/**
	 * Processing-fee agreement chosen in invoke; a later match overwrites an earlier one, so the
	 * last match in query order wins.
	 */
	ServiceAgreement ProcessSA;
	ServiceAgreement utilitySA;
	String custType;
	String contQTypeKW;
	String contQTypeKVA;
	int totLoad;

	int pfOptionValue = 0;

	String proFeeAdjType;
	String featureNamePF;
	CMFeatureConfigurationValue_Impl featureConfigValue;
	String cosumerType;
	String utilitySAFlag;
	String procFeeSAFlag;
	String procFeeCharId;
	String ps;
	String caseType;
	String charAccountId;
	String personID;
	PreparedStatement selectStatement;
	String orderId;

	String typePhase;
	String loadUnit;
	String sanLoad;
	String loadUTypeSD;
	double sanLoadSD;
	/**
	 * Summed contract quantity from invoke, read by getProcessFeeOptionTypeValue to pick the fee
	 * band.
	 */
	double sanctionLoad;

	Logger logger = LoggerFactory.getLogger(CMAcProcessingFee_Impl.class);

	/**
	 * Returns null, as do the next two getters, so this algorithm names no next status, transition
	 * condition or auto-transition flag.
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

	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		accId = todoCase.getAccountId();

		// Service type id that marks an agreement as the utility agreement.
		utilitySAFlag = "E"; // Utility
		procFeeSAFlag = getProcFeeSAFlag().trim();
		procFeeCharId = getProcFeeCharId().getId().getIdValue().trim();


		charAccountId = getCharAccountId().getId().getIdValue().trim();
		// For transfers the target account id is foreign key value 1 of the first case
		// characteristic whose type equals the charAccountId parameter; the loop stops at that
		// first match.
		if (todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("TRASFER_CONN")) {
			String caseCharValue1 = "";
			String newAcctIdString = "";
			Set caseSet2 = todoCase.getCharacteristics().asSet();
			Iterator caseIterator2 = caseSet2.iterator();

			while (caseIterator2.hasNext()) {
				CaseCharacteristic caseCharacteristic1 = (CaseCharacteristic) caseIterator2.next();
				String caseCharType2 = caseCharacteristic1.fetchIdCharacteristicType().getId().getIdValue().trim();
				if (caseCharType2.equalsIgnoreCase(charAccountId)) {
					caseCharValue1 = caseCharacteristic1.getCharacteristicValueForeignKey1();
					newAcctIdString = caseCharValue1;
					logger.info("caseCharValue account id----->" + caseCharValue1);
					break;
				}

			}
			newAcctId = new Account_Id(newAcctIdString);
		}


		proFeeAdjType = getAdjType().getId().getIdValue().trim();
		custType = getCustType().getId().getIdValue().trim();
		featureNamePF = getFeatureConfName().getId().getIdValue().trim();

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accId.getEntity());
		List saList1 = (List) saQuery.list();
		Iterator saIterator = saList1.iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			ServiceAgreementType saType = serviceAgreement.getServiceAgreementType();
			// The type is fetched again by division and type code to read its characteristics,
			// which the processing-fee test below scans.
			ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(saType.fetchIdDivision().getId(),
					saType.fetchIdSaType().toString());
			ServiceAgreementType sAType = saTypeId.getEntity();

			ServiceAgreementTypeCharacteristics saTypeChars = sAType.getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();

			// Service Agreement Type test
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(utilitySAFlag)
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
				// An agreement with service type E and a blank special role becomes the utility
				// agreement; a later match replaces an earlier one.
				utilitySA = serviceAgreement;
				logger.info("utilitySA :" + utilitySA);
			}

			// Only CATCC and CAT-CHANGE cases search the case's own account for the processing-fee
			// agreement; for one type characteristic all four must hold: its type equals
			// procFeeCharId, its value is YES ignoring case, the agreement's service type equals
			// procFeeSAFlag and its special role is blank.
			if (todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CATCC")
					|| (todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("CAT-CHANGE"))) {
				while (saTypeItr.hasNext()) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
					if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
							.equalsIgnoreCase(procFeeCharId)
							&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
									.toString().trim().equalsIgnoreCase(procFeeSAFlag)
							&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
							&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
						ProcessSA = serviceAgreement;
					}
				}
			}
		}
		// Transfers take the utility agreement, and so the load, from the case's own account, but
		// search the new account's agreements for the processing-fee agreement with the same
		// four-part test.
		if (todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("TRASFER_CONN")) {
			if (isNull(utilitySA)) {
				addError(MessageRepository.utilitySA_exist("UtilitySA"));
			}

			Query saQuery1 = createQuery("from ServiceAgreement sa where sa.account=:account1");
			saQuery1.bindEntity("account1", newAcctId.getEntity());
			List saList2 = (List) saQuery1.list();
			Iterator saIterator1 = saList2.iterator();
			while (saIterator1.hasNext()) {
				serviceAgreement = (ServiceAgreement) saIterator1.next();
				ServiceAgreementType saType = serviceAgreement.getServiceAgreementType();
				ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(saType.fetchIdDivision().getId(),
						saType.fetchIdSaType().toString());
				ServiceAgreementType sAType = saTypeId.getEntity();
				ServiceAgreementTypeCharacteristics saTypeChars = sAType.getCharacteristics();
				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
				while (saTypeItr.hasNext()) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
					if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
							.equalsIgnoreCase(procFeeCharId)
							&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
									.toString().trim().equalsIgnoreCase(procFeeSAFlag)
							&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
							&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
						ProcessSA = serviceAgreement;
					}
				}

			}
		}

		// Checked after both searches, so it runs whatever the case type.
		if (ProcessSA == null) {
			addError(MessageRepository.processSA_required("ProcessFee"));
		}

		// Each sanctioned quantity type adds to the load with its own factor: SANCBHP times 0.746,
		// SANCKW times 1, SANCKVA times 0.9; other types add nothing. For example, 10 of SANCKW
		// and 20 of SANCKVA give 10 + 18 = 28.
		Set contractSet = utilitySA.getContractQuantities().asSet();
		Iterator contractIterator = contractSet.iterator();
		Double conQuantity = 0.0;
		while (contractIterator.hasNext()) {
			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator
					.next();
			String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
			if (quantityTypeString.equalsIgnoreCase("SANCBHP")) { 
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 0.746);
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKW")) { 
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 1);
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKVA")) { 
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 0.9);
			}
		}
		logger.info("conQuantity------->" + conQuantity);

		
		// A zero total, from no matching quantity types or zero quantities, is reported as a
		// missing contract quantity.
		if (conQuantity.doubleValue() == 0)
			addError(MessageRepository.contractQty_required("ContrQty"));

		sanctionLoad = conQuantity;

		// Runs after sanctionLoad is set, because the band choice reads it.
		setProcessFee();

	}

	// -- Used in invoke method
	private void setProcessFee() {
		// Looks up the fee amount for the band, then posts it as an adjustment of type
		// proFeeAdjType on ProcessSA.
		int OptionValue = 0;
		OptionValue = getProcessFeeOptionTypeValue();
		setAdjustment(ProcessSA, proFeeAdjType, OptionValue);
	}

	// -- Used in Set Process Fee
	private int getProcessFeeOptionTypeValue() {
		Set accountSet = null;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		// The consumer type comes from the case's own account for CATCC and CAT-CHANGE, and from
		// newAcctId's account for any other case type.
		if (todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CATCC")
				|| todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
						.equalsIgnoreCase("CAT-CHANGE")) {
			accountSet = todoCase.getAccountId().getEntity().getCharacteristics().asSet();
		} else {
			accountSet = newAcctId.getEntity().getCharacteristics().asSet();
		}

		Iterator accountIterator = accountSet.iterator();
		String accCharValue = "";
		// Takes the value of the first account characteristic whose type equals the custType
		// parameter; if none matches, the value stays empty and a consumer-type error is reported.
		while (accountIterator.hasNext()) {
			AccountCharacteristic accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			String accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (accCharType.toString().trim().equalsIgnoreCase(custType)) {
				accCharValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();

				break;
			}
		}
		if (accCharValue.length() == 0) {
			addError(MessageRepository.consumerType_required("CustType"));
		}
		cosumerType = accCharValue;

		// Bands by load: up to 1 gives PFC1 for consumer type BPL and PFC2 otherwise, then PFC3
		// below 25, PFC4 from 25 to 50, PFC5 to 450, PFC6 to 2700, PFC7 to 9000 and PFC8 above.
		// The load of 28 from invoke falls in PFC4; exactly 25 also gives PFC4, since the PFC3
		// test is strictly below 25.
		String PF = null;
		if (sanctionLoad <= 1 && cosumerType.equals("BPL")) {
			PF = "PFC1";
		} else if (sanctionLoad <= 1) {
			PF = "PFC2";
		} else if (sanctionLoad > 1 && sanctionLoad < 25) {
			PF = "PFC3";
		} else if (sanctionLoad >= 25 && sanctionLoad <= 50) {
			PF = "PFC4";
		} else if (sanctionLoad > 50 && sanctionLoad <= 450) {
			PF = "PFC5";
		} else if (sanctionLoad > 450 && sanctionLoad <= 2700) {
			PF = "PFC6";
		} else if (sanctionLoad > 2700 && sanctionLoad <= 9000) {
			PF = "PFC7";
		} else if (sanctionLoad > 9000) {
			PF = "PFC8";
		}

		if (PF.length() == 0)
			addError(MessageRepository.pf_required("PF"));
		// The string getOptionValue returns for the feature name and band code is parsed as an
		// int; a non-numeric value makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(featureConfigValue.getOptionValue(featureNamePF, PF));
	}

	// -- Used in Set Process Fee
	private void setAdjustment(ServiceAgreement adjSA, String adjType, int adjFee) {
		// Builds a C1-CreateAdjustmentWithAppr request holding the agreement id, the adjustment
		// type and the whole-number amount, and runs it through BusinessServiceDispatcher.
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA.getId().getIdValue());
		root.addElement("adjustmentType").addText(adjType);
		root.addElement("adjustmentAmount").addText(Integer.toString(adjFee));
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();

	}

}
