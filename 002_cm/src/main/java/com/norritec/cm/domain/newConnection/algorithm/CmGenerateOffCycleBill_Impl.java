/*
 * Implements the enter-status spot by raising an off-cycle bill for the case's account. invoke
 * finds the establishment and meter security agreements for the account. It then collects an
 * adjustment for each listed type from the establishment agreement. genOffCycleBill adds a
 * C1-OffCycleBillGenerator object in PENDING status and keeps its id in offCycleGeneratorId.
 * setOffCycleBillStatus then moves that object to COMPLETE, and only then does invoke store the id
 * in a case characteristic.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmGenerateOffCycleBill_Impl extends CmGenerateOffCycleBill_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Stored by setCase and read by invoke and by both request builders, so setCase must run
	 * before invoke.
	 */
	ToDoCase toDoCase = null;
	Account_Id account_Id = null;
	ServiceAgreement_Id establishmentSA_Id = null;
	/**
	 * Null when getServiceAgreementId finds no agreement, and every use checks for that.
	 */
	ServiceAgreement_Id meterSecuritySA_Id = null;
	/**
	 * Rebuilt by each invoke, with one entry for each listed type for which checkFrozenAdjustment
	 * returns an id.
	 */
	List<Adjustment_Id> adjustmentIdList = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	private final static Logger logger = LoggerFactory.getLogger(CmGenerateOffCycleBill_Impl.class);
	/**
	 * Written by genOffCycleBill from the add response and read later by setOffCycleBillStatus and
	 * invoke.
	 */
	String offCycleGeneratorId=null;

	@Override
	public String getNextCaseStatus() {

		// Returns null, as do the other transition getters.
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

		this.toDoCase = paramToDoCase;
	}

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		account_Id = toDoCase.getAccountId();
		adjustmentIdList = new ArrayList<Adjustment_Id>();
		establishmentSA_Id = commomBusinessComp.getServiceAgreementId(
				getEstablishmentSAType(), account_Id);
		meterSecuritySA_Id = commomBusinessComp.getServiceAgreementId(
				getMeterSecuritySAType(), account_Id);

		if (notNull(establishmentSA_Id)) {
			if (notNull(getAdjustmentTypesList())) {
				// Each entry is used exactly as written between commas, so any surrounding spaces
				// become part of the type id.
				String[] adjtype = getAdjustmentTypesList().split(",");
				for (int i = 0; i < adjtype.length; i++) {
					AdjustmentType_Id adjType_Id = new AdjustmentType_Id(
							adjtype[i]);
					// A type that does not exist adds an invalidEntity error naming it. A type
					// that exists contributes whatever non-null id checkFrozenAdjustment returns
					// for it on the establishment agreement.
					if (notNull(adjType_Id.getEntity())) {
						Adjustment_Id adjustment_Id = commomBusinessComp
								.checkFrozenAdjustment(adjType_Id
										.getEntity(), establishmentSA_Id);
						if (notNull(adjustment_Id)) {
							adjustmentIdList.add(adjustment_Id);
						}
					} else {
						logger.info(new StringBuilder("::::Invalid Adjustment Type:::").append(adjtype[i]).toString());
						addError(MessageRepository
								.invalidEntity(new StringBuilder("AdjustmentType : ").append(adjtype[i]).toString()));
					}
				}
			}
		} else {
			logger.info("::::::::Establishment SA Id does not exists for mentioned Estb. SA Type");
			addError(MessageRepository.requiredValues("Establishment SA"));
		}

		// Later steps read the id produced by the add call, so this order is needed, and the
		// characteristic is written only when that id is present.
		genOffCycleBill();
		setOffCycleBillStatus("COMPLETE");
        if(notNull(offCycleGeneratorId)){
        	commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getOffCycleBillIdChar(), offCycleGeneratorId);
        }
	}

	private List<Adjustment_Id> getAdjustmentId(
			ServiceAgreement_Id serviceAgreement_Id, String adjustmentTypes) {

		List<Adjustment_Id> adjIdList = null;
		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj
				.append(new StringBuilder(" and adj.adjustmentType in(").append(adjustmentTypes).append(")").toString());

		Query<Adjustment_Id> getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", (SimpleKeyedBusinessEntity) serviceAgreement_Id.getEntity());
		getAdjId
				.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		adjIdList = getAdjId.list();
		return adjIdList;
	}

	private void genOffCycleBill() {

		Document offCycleBillDocReq = DocumentHelper
				.createDocument();
		Document offCycleBillDocRes = DocumentHelper
				.createDocument();
		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");

		// The bo element names the object that BusinessObjectDispatcher.add creates, and the
		// request starts it in PENDING status.
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(
				toDoCase.getAccountId().getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		Element adjInfo = reqRoot.addElement("adjustmentInfo");
		// The adjustmentInfo element is always present, with one adjustmentList child per
		// collected id and none when the list is empty.
		if (adjustmentIdList.size() > 0) {
			for (Adjustment_Id adjId : adjustmentIdList) {
				Element adjList = adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId.getIdValue());
			}
		}

		// Bill the meter security SA only when its amount to bill exceeds the absolute payoff balance
		if (notNull(meterSecuritySA_Id)) {

			Money payOffAmt = Money.ZERO;
			Money totalAmtToBill = Money.ZERO;
			payOffAmt = meterSecuritySA_Id.getEntity()
					.getPayoffBalance();
			if (payOffAmt.isNegative()) {
				payOffAmt = payOffAmt.negate();
			}
			totalAmtToBill = meterSecuritySA_Id.getEntity()
					.getTotalAmountToBill();

			// For example, a payoff balance of -50 is treated as 50, so a total to bill of 80 adds
			// the agreement. A total of exactly 50 fails the strict comparison.
			if (totalAmtToBill.compareTo(payOffAmt) > 0) {
				Element saInfo = reqRoot.addElement("saInfo");
				Element saList = saInfo.addElement("saList");
				saList.addElement("saId").addText(meterSecuritySA_Id.getIdValue());
			}

		}
		// The cutoff, accounting and bill dates all use the system date, and estimates are
		// disallowed.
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

		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		// dom4j's elementText returns null when the response lacks this element, which leaves the
		// id null.
		offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");
	}

	/**
	 * Any failure in the update, or a missing generator id, is logged and thrown on, so the case
	 * stops before invoke records the generator id.
	 */
	private void setOffCycleBillStatus(String boStatus){
		try{
		
		// The update request repeats the generator id, bo name, account and status time, with the
		// status given by the caller.
		Document offCycBillStatusReq = DocumentHelper.createDocument();
		Document offCycBillStatusRes = DocumentHelper.createDocument();
		Element reqRoot = offCycBillStatusReq
				.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(
				toDoCase.getAccountId().getIdValue());
		reqRoot.addElement("boStatus").addText(boStatus);
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);
		}
		catch(Exception e){
			logger.info(new StringBuilder("----------").append(e.getMessage()).toString());
			throw e;
		}
		
	}
}
