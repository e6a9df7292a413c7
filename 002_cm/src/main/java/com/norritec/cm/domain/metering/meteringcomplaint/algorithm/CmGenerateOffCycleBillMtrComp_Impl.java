/*
 * Generates an off-cycle bill when a to-do case enters a status, then records the generator's id
 * back on the case. invoke reads case characteristics, resolves the account and its service
 * agreements, and collects one adjustment per configured adjustment type on the establishment
 * agreement. It sums the payoff and to-bill amounts of two meter security agreements to decide
 * whether the meter security agreement joins the bill. genOffCycleBill then adds a
 * C1-OffCycleBillGenerator business object and stores its id in a field. setOffCycleBillStatus and
 * setOffCycleId read that field, so they must run after it.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmGenerateOffCycleBillMtrComp_Impl extends CmGenerateOffCycleBillMtrComp_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Case set by setCase before invoke runs; invoke reads its characteristics and account, and
	 * setOffCycleId attaches the new characteristic to it.
	 */
	ToDoCase toDoCase = null;

	/**
	 * Account chosen in invoke from the new account flag; also written into every business object
	 * request sent.
	 */
	Account_Id account_Id = null;

	ServiceAgreement_Id establishmentSA_Id = null;

	ServiceAgreement_Id meterSecuritySA_Id = null;

	/**
	 * Adjustment ids found on the establishment agreement; created fresh on each invoke and listed
	 * in the generator request.
	 */
	List<Adjustment_Id> adjustmentIdList = null;

	CmCommonBusinessComp_Impl commomBusinessComp;

	ServiceAgreement_Id mSecSaType1_Id = null;

	ServiceAgreement_Id mSecSaType2_Id = null;

	/**
	 * The payoff fields hold the summed payoff balance of the two meter security agreements, kept
	 * as an unsigned amount for comparison.
	 */
	BigDecimal finalPayoffAmount = null;

	String totalPayOff = null;

	Money saFinalPayOffAmount = Money.ZERO;

	/**
	 * Summed total amount to bill of the same two agreements; unlike the payoff, its sign is kept.
	 */
	BigDecimal finalTotalToPayAmount = null;

	String totalToPayPay = null;

	Money saFinalTotalToPayAmount = Money.ZERO;

	/**
	 * When true, the meter security agreement is added under saInfo in the generator request.
	 */
	Boolean offCycleFlag = false;

	private static final Logger logger = LoggerFactory.getLogger(CmGenerateOffCycleBillMtrComp_Impl.class);

	/**
	 * Id returned by the generator add call; the status update and the case characteristic both
	 * depend on it.
	 */
	String offCycleGeneratorId = null;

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

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	@Override
	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();

		adjustmentIdList = new ArrayList<>();

		String caseCharType = null;

		String newAccountId = null;

		String meterSecSASelection = null;

		String com = null;

		// If a characteristic type occurs more than once, the value seen last in set iteration
		// order wins.
		Set<CaseCharacteristic> caseSet = toDoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseIterator = caseSet.iterator();

		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = caseIterator.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())) {
				// The new account id comes from the characteristic's first foreign key value, not
				// its plain value.
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
			}
			if (caseCharType.equalsIgnoreCase(getMeterSecuritySASelectionChar().getId().getIdValue().trim())) {
				meterSecSASelection = caseCharacteristic.getCharacteristicValue();
			}
			if (caseCharType.equalsIgnoreCase(getCom().getId().getIdValue().trim())) {
				com = caseCharacteristic.getCharacteristicValue();
			}
		}

		// Flag Y takes the account from the new account characteristic, N from the case itself;
		// any other value, or none, leaves account_Id unchanged.
		if ((getNewAccountCharFlag() != null) && getNewAccountCharFlag().trim().equalsIgnoreCase("Y")) {
			account_Id = new Account_Id(newAccountId);
		}
		if ((getNewAccountCharFlag() != null) && getNewAccountCharFlag().trim().equalsIgnoreCase("N")) {
			account_Id = toDoCase.getAccountId();
		}

		if (isNull(account_Id)) {
			addError(MessageRepository.requiredValues("Account ID"));
		}

		establishmentSA_Id = commomBusinessComp.getServiceAgreementId(getEstablishmentSAType(), account_Id);
		meterSecuritySA_Id = commomBusinessComp.getServiceAgreementId(getMeterSecuritySAType(), account_Id);

		if (isNull(meterSecuritySA_Id)) {
			logger.info("::::::::Meter Security SA Id does not exists for mentioned Meter Security SA Type");
			addError(MessageRepository.requiredValues("Meter Security SA"));
		}

		if (notNull(establishmentSA_Id)) {

			// The adjustment types parameter is a comma-separated list; each entry is trimmed and
			// looked up separately.
			String adjtype[] = getAdjustmentTypesList().split(",");
			for (int i = 0; i < adjtype.length; i++) {
				AdjustmentType_Id adjType_Id = new AdjustmentType_Id(adjtype[i].trim());
				if (notNull(adjType_Id.getEntity())) {
					// The helper returns at most one adjustment for the type on the establishment
					// agreement; only non-null results are collected.
					Adjustment_Id adjustment_Id = commomBusinessComp.getAdjForOffCycleBillGen(adjType_Id.getEntity(),
							establishmentSA_Id);
					if (notNull(adjustment_Id)) {
						adjustmentIdList.add(adjustment_Id);
					}
				} else {
					logger.info(new StringBuilder("::::Invalid Adjustment Type:::").append(adjtype[i]).toString());
					addError(MessageRepository.invalidEntity(new StringBuilder("AdjustmentType : ").append(adjtype[i]).toString()));
				}
			}

			if (isNull(adjustmentIdList) || adjustmentIdList.isEmpty()) {
				addError(MessageRepository.requiredValues("Adjustment Id"));
			}
		} else {
			logger.info("::::::::Establishment SA Id does not exists for mentioned Estb. SA Type");
			addError(MessageRepository.requiredValues("Establishment SA"));

		}

		mSecSaType1_Id = commomBusinessComp.getServiceAgreementId(getMSecSaType1(), account_Id);
		mSecSaType2_Id = commomBusinessComp.getServiceAgreementId(getMSecSaType2(), account_Id);

		if (isNull(mSecSaType1_Id) || isNull(mSecSaType2_Id)) {
			addError(MessageRepository.requiredValues("Meter Security SA"));
		}

		// MathContext(50) keeps up to 50 significant digits in the additions, so the sums are
		// exact before rounding.
		MathContext mc = new MathContext(50);

		BigDecimal payOffAmt1 = mSecSaType1_Id.getEntity().getPayoffBalance().getAmount();

		BigDecimal payOffAmt2 = mSecSaType2_Id.getEntity().getPayoffBalance().getAmount();

		// setScale(2, 4) rounds half up to two decimals; for example, payoffs of -300.005 and -200
		// give -500.01.
		finalPayoffAmount = payOffAmt1.add(payOffAmt2, mc).setScale(2, 4);

		totalPayOff = finalPayoffAmount.toString();

		// drop the sign so the payoff is compared as an absolute amount
		if (totalPayOff.charAt(0) == '-') {
			totalPayOff = totalPayOff.substring(1, totalPayOff.length());
		}

		// Both monetary amounts are built in INR currency so that they can be compared.
		saFinalPayOffAmount = new Money(totalPayOff, new Currency_Id("INR"));

		BigDecimal totalToPayAmt1 = mSecSaType1_Id.getEntity().getTotalAmountToBill().getAmount();

		BigDecimal totalToPayAmt2 = mSecSaType2_Id.getEntity().getTotalAmountToBill().getAmount();

		// To-bill totals of 300 and 400 give 700.00, which is compared against the unsigned
		// payoff.
		finalTotalToPayAmount = totalToPayAmt1.add(totalToPayAmt2, mc).setScale(2, 4);

		totalToPayPay = finalTotalToPayAmount.toString();

		saFinalTotalToPayAmount = new Money(totalToPayPay, new Currency_Id("INR"));

		// With payoff 500.00 and to-bill 700.00, selection NE sets the flag true and E leaves it
		// false; equal amounts match no case and keep the prior value.
		if (saFinalTotalToPayAmount.isLessThan(saFinalPayOffAmount)) {
			offCycleFlag = false;
		}

		if (saFinalPayOffAmount.isLessThan(saFinalTotalToPayAmount) && (meterSecSASelection != null)
				&& meterSecSASelection.trim().equalsIgnoreCase("NE")) {
			offCycleFlag = true;
		}

		if (saFinalPayOffAmount.isLessThan(saFinalTotalToPayAmount) && (meterSecSASelection != null)
				&& meterSecSASelection.trim().equalsIgnoreCase("E")) {
			offCycleFlag = false;
		}

		// A com characteristic of Y overrides every earlier decision and keeps the meter security
		// agreement off the bill.
		if (!isBlankOrNull(com) && com.trim().equalsIgnoreCase("Y")) {

			offCycleFlag = false;

		}

		// Order matters: generation sets offCycleGeneratorId, which the status update and the case
		// characteristic then use.
		genOffCycleBill();

		setOffCycleBillStatus("COMPLETE");

		setOffCycleId();
	}

	/**
	 * Builds a query for frozen adjustments on the agreement whose type is in the given list; the
	 * list text is placed inside the IN clause as given.
	 */
	private List<Adjustment_Id> getAdjustmentId(ServiceAgreement_Id serviceAgreement_Id, String adjustmentTypes) {

		logger.info(new StringBuilder("*** Start TimeStamp- getAdjustmentId***").append(this.getSystemDateTime().getTime()).toString());
		List<Adjustment_Id> adjIdList = null;
		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(new StringBuilder(" and adj.adjustmentType in(").append(adjustmentTypes).append(")").toString());
		Query<Adjustment_Id> getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", serviceAgreement_Id.getEntity());
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		adjIdList = getAdjId.list();
		logger.info(new StringBuilder("*** End TimeStamp- getAdjustmentId***").append(this.getSystemDateTime().getTime()).toString());
		return adjIdList;

	}

	/**
	 * Builds the generator request in PENDING status with the adjustment list, an optional saInfo
	 * block, and cutoff, accounting and bill dates all set to today's date, with estimates not
	 * allowed.
	 */
	private void genOffCycleBill() {

		System.out.println();
		logger.info(new StringBuilder("*** Start TimeStamp- genOffCycleBill***").append(this.getSystemDateTime().getTime()).toString());
		org.dom4j.Document offCycleBillDocReq = DocumentHelper.createDocument();
		org.dom4j.Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(account_Id.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(this.getSystemDateTime().toString());
		Element adjInfo = reqRoot.addElement("adjustmentInfo");
		if (adjustmentIdList.size() > 0) {
			for (Adjustment_Id adjId : adjustmentIdList) {
				Element adjList = adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId.getIdValue());

			}
		}
		if (offCycleFlag) {
			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(meterSecuritySA_Id.getIdValue());
		}
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		// The add call returns the stored business object; its offCycleBillGeneratorId element
		// identifies the generator for later calls.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		logger.info(new StringBuilder("*** End TimeStamp- genOffCycleBill***").append(this.getSystemDateTime().getTime()).toString());

	}

	/**
	 * Updates the same generator, identified by offCycleGeneratorId and the account, to the given
	 * status with the current timestamp.
	 */
	private void setOffCycleBillStatus(String boStatus) {

		logger.info(new StringBuilder("*** Start TimeStamp- setOffCycleBillStatus***").append(this.getSystemDateTime().getTime()).toString());
		org.dom4j.Document offCycBillStatusReq = DocumentHelper.createDocument();
		org.dom4j.Document offCycBillStatusRes = DocumentHelper.createDocument();
		Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(account_Id.getIdValue());
		reqRoot.addElement("boStatus").addText(boStatus);
		reqRoot.addElement("statusDateTime").addText(this.getSystemDateTime().toString());
		offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);
		logger.info(new StringBuilder("*** End TimeStamp- setOffCycleBillStatus***").append(this.getSystemDateTime().getTime()).toString());

	}

	private void setOffCycleId() {
		// Stores the generator id on the case as an ad hoc characteristic value with sequence 1
		// under the configured characteristic type.
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(getOffCycleBillIdChar().getId(), this.toDoCase.getId(),
				new BigInteger("1"));
		CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
		caseChar_DTO.setId(caseChar_id);
		caseChar_DTO.setAdhocCharacteristicValue(offCycleGeneratorId);
		caseChar_DTO.newEntity();
	}

}
