/*
 * Runs when a to-do case enters a status and raises an off-cycle bill for the case's account.
 * invoke reads the case's ACD posting characteristic and finds the account's establishment and
 * advance consumption deposit service agreements. It collects one processing fee adjustment from
 * the establishment agreement, then genOffCycleBill adds a C1-OffCycleBillGenerator business
 * object. setOffCycleBillStatus moves that object to COMPLETE, and setOffCycleId writes its id
 * onto the case. The object's state lives in fields that invoke fills, so setCase must come before
 * invoke, and genOffCycleBill must run before the two steps that read offCycleGeneratorId.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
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

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmGenOffCycleBillLoadChange_Impl extends
		CmGenOffCycleBillLoadChange_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set only by setCase; invoke dereferences it at once, so it must be set before invoke runs.
	 */
	ToDoCase todoCase = null;
	Account_Id account_Id = null;
	ServiceAgreement_Id establishmentSA_Id = null;
	/**
	 * Filled by invoke and read later by genOffCycleBill for the deposit amount check and the
	 * saInfo element.
	 */
	ServiceAgreement_Id advanceConsDepositSA_Id = null;
	/**
	 * Recreated empty on each invoke, so adjustments from an earlier run are not carried into the
	 * next bill request.
	 */
	List<Adjustment_Id> adjustmentIdList = null;
	CmCommonBusinessComp_Impl commomBusinessComp = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CmGenOffCycleBillLoadChange_Impl.class);
	/**
	 * Holds the id from the add response in genOffCycleBill; both the status update and the case
	 * characteristic use it afterwards.
	 */
	String offCycleGeneratorId = null;
	Account_Id accountId = null;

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
	public void setCase(ToDoCase paramToDoCase) {
		todoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {


	}

	@Override
	public void invoke() {
		String caseCharType = null;
		String acdCharValue = null;
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		adjustmentIdList = new ArrayList<Adjustment_Id>();
		// There is no break in this loop, so if several characteristics match the ACD posting
		// type, the one met last in the set's iteration order supplies the value.
		Set CaseSet = todoCase.getCharacteristics().asSet();
		accountId = todoCase.getAccountId();

		for (Iterator caseIterator2 = CaseSet.iterator(); caseIterator2
				.hasNext();) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2
					.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim();

			// Both ids are trimmed and compared ignoring case, so a case value of "abc " matches a
			// parameter id of "ABC".
			if (getAmountAcdPostingChar().getId().getIdValue().trim()
					.equalsIgnoreCase(caseCharType)) {

				acdCharValue = caseCharacteristic.getCharacteristicValue()
						.trim();

			}
		}
		// Reported when no characteristic of the configured ACD posting type exists on the case.
		if(isNull(acdCharValue)){
			addError(MessageRepository.requiredValues(" acd Char Value"));
		}
		
		// Both agreements are looked up by the SA types configured in the soft parameters, always
		// for the case's own account.
		establishmentSA_Id = commomBusinessComp.getServiceAgreementId(
				getEstablishmentSAType(), accountId);
		advanceConsDepositSA_Id = commomBusinessComp.getServiceAgreementId(
				getACDSAType(), accountId);
		if(isNull(advanceConsDepositSA_Id)){
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit SA"));
		}
		// The adjustment lookup runs only when the establishment agreement exists, and it adds at
		// most one id, so the bill request lists zero or one adjustment.
		if(notNull(establishmentSA_Id)){
			Adjustment_Id adjustment_Id = commomBusinessComp.getAdjForOffCycleBillGen(
					getProcessFeeAdjType(),establishmentSA_Id);
		if (notNull(adjustment_Id)) {
			adjustmentIdList.add(adjustment_Id);
		}
		}
		else{	
			addError(MessageRepository.requiredValues(" Establishment SA"));
		}
		// The order matters: the add sets offCycleGeneratorId, which the status update and the
		// characteristic write both read.
		genOffCycleBill(acdCharValue);
		setOffCycleBillStatus("COMPLETE");
		setOffCycleId();

	}


	private List getAdjustmentId(ServiceAgreement_Id serviceAgreement_Id) {

		Adjustment_Id adjId = null;

		CmCommonBusinessComp_Impl commonCompObj = new CmCommonBusinessComp_Impl();
		String adjType = commonCompObj.getSplitData(getProcessFeeAdjType()
				.getId().getIdValue());

		List adjIdList = new ArrayList();
		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(" and adj.adjustmentType in( " + adjType + "  ) ");
		Query<QueryResultRow> getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId",
				(SimpleKeyedBusinessEntity) serviceAgreement_Id.getEntity());
		getAdjId.bindLookup("adjStatus",
				AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		getAdjId.addResult("start_date", "adj.creDt");
		getAdjId.orderBy("start_date", -1);

		if (getAdjId.listSize() > 0) {
			List<QueryResultRow> rows = getAdjId.list();
			// Only the most recently created adjustment is taken
			for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
				QueryResultRow row = (QueryResultRow) iterator.next();
				adjId = (Adjustment_Id) row.get("adjId");
				break;

			}

		}
		if (isNull(adjId)) {

			addError(MessageRepository.requiredValues("Adjustment Id"));

		}

		adjIdList.remove(adjId);
		adjIdList.add(adjId);
		return adjIdList;
	}

	private void genOffCycleBill(String acdCharVAlue) {

		
		try {
			// The session's startChanges and saveChanges calls bracket the business object add, so
			// the generator is created within that change set.
			Session initialSession = SessionHolder.getSession();
			initialSession.startChanges();
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element reqRoot = offCycleBillDocReq
					.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(accountId.getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statusDateTime").addText(
					getSystemDateTime().toString());
			Element adjInfo = reqRoot.addElement("adjustmentInfo");
			// Adds one adjustmentList entry per collected id; when the list is empty,
			// adjustmentInfo is left as an empty element.
			if(adjustmentIdList.size()>0){
				for (Adjustment_Id adjId : adjustmentIdList) {
					Element adjList = adjInfo.addElement("adjustmentList");
					adjList.addElement("adjustmentId").addText(adjId.getIdValue());
				}
			}
		// The deposit SA is billed only when its amount to bill exceeds its payoff balance
		if (acdCharVAlue.equalsIgnoreCase("NE")) {
			BigDecimal PayOffAmount = advanceConsDepositSA_Id.getEntity().getPayoffBalance().getAmount();
			BigDecimal totalAmountToBill = advanceConsDepositSA_Id.getEntity().getTotalAmountToBill().getAmount();
			BigDecimal PayOffAmountabs = PayOffAmount.abs();
		
			// The payoff balance is made absolute and both amounts are cut to whole units before
			// the comparison. For example, 100.75 to bill against a payoff of -100.40 gives 100
			// against 100, so no saInfo is added.
			int totalToBillAmountt = totalAmountToBill.intValue();
			int PayOffAmountInt = PayOffAmountabs.intValue();
			
			if(totalToBillAmountt>PayOffAmountInt){
			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			
			saList.addElement("saId").addText(advanceConsDepositSA_Id.getIdValue());
			}
		}

			// Cutoff, accounting and bill dates all take the current system date. allowEstimate is
			// false and billingOption is true.
			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(
					getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(
					getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(
					Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(
					Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(
					getSystemDateTime().getDate().toString());
			// The dispatcher returns the stored document, and the generator id is read from its
			// offCycleBillGeneratorId element.
			offCycleBillDocRes = BusinessObjectDispatcher
					.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot
					.elementText("offCycleBillGeneratorId");
			
			initialSession.saveChanges();
		} catch (Exception e) {			
			throw e;
		}

	}

	/**
	 * Sends an update for the generator created by genOffCycleBill, matched through
	 * offCycleGeneratorId. It repeats the bo name and the account and sets the given status with a
	 * fresh timestamp.
	 */
	private void setOffCycleBillStatus(String boStatus) {

			try {
				Document offCycBillStatusReq = DocumentHelper.createDocument();
				Document offCycBillStatusRes = DocumentHelper.createDocument();
				Element reqRoot = offCycBillStatusReq
						.addElement("C1-OffCycleBillGenerator");
				reqRoot.addElement("offCycleBillGeneratorId").addText(
						offCycleGeneratorId);
				reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
				reqRoot.addElement("accountId").addText(accountId.getIdValue());
				reqRoot.addElement("boStatus").addText(boStatus);
				reqRoot.addElement("statusDateTime").addText(
						getSystemDateTime().toString());
				offCycBillStatusRes = BusinessObjectDispatcher
						.update(offCycBillStatusReq);

			} catch (Exception e) {
				throw e;
			}

	}

	/**
	 * Stores the generated off-cycle bill generator id on the case,
	 * updating the existing characteristic or inserting a new one.
	 */
	private void setOffCycleId() {
		// "I" means insert a new characteristic; the search below switches it to "U" when the case
		// already has one of this type.
		String OffcycleBillCharAction = "I";
		CaseCharacteristic caseCharId = null;

		// The key built here uses sequence 1 and is used only on the insert path.
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(
				getOffCycleBillChar().getId(), todoCase.getId(),
				new BigInteger("1"));

		for (com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic caseChar : todoCase
				.getCharacteristics().asSet()) {
			// The first characteristic whose type entity equals the configured parameter is kept,
			// and the loop stops there.
			if (caseChar.fetchIdCharacteristicType().equals(
					getOffCycleBillChar())) {

				OffcycleBillCharAction = "U";
				caseCharId = caseChar;
				break;
			}
		}
		if (OffcycleBillCharAction.equalsIgnoreCase("U")) {
			// Only the value on the existing characteristic's DTO is replaced, and the DTO is
			// written back, so its key and sequence stay as they were.
			CaseCharacteristic_DTO caseCharDto = caseCharId.getDTO();
			caseCharDto.setAdhocCharacteristicValue(offCycleGeneratorId);
			caseCharId.setDTO(caseCharDto);

		} else {
			// Builds a new characteristic with sequence 1 that holds the generator id, and creates
			// it through newEntity.
			CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
			caseChar_DTO.setId(caseChar_id);
			caseChar_DTO.setAdhocCharacteristicValue(offCycleGeneratorId);
			caseChar_DTO.newEntity();
		}

	}
}
