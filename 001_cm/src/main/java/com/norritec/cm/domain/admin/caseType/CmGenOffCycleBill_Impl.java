/*
 * On entering a case status, finds the case account's process-fee service agreement and, when its
 * balance is positive and it holds a frozen adjustment, adds an off-cycle bill generator for that
 * one adjustment and then updates it to COMPLETE. setCase must run before invoke, since every step
 * reads the stored to-do case's account. invoke calls getProcessFeeSA, then generateOffCycleBill,
 * then completeOffCycleBill. These steps pass data through the instance fields ProcessSA, adjId
 * and offCycleGeneratorId rather than through arguments. The status getters all return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @BusinessComponent
 * 
 *                    After completing case
 * 
 * 
 **/
public class CmGenOffCycleBill_Impl extends CmGenOffCycleBill_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Generator id read from the add response in generateOffCycleBill; completeOffCycleBill sends
	 * it back so the update targets the record just created.
	 */
	String offCycleGeneratorId;
	ToDoCase todoCase = null;
	/**
	 * Written and returned by getProcessFeeSA. When no SA matches, that method returns whatever
	 * this field already holds, which is null on a fresh instance.
	 */
	ServiceAgreement ProcessSA = null;
	/**
	 * First frozen adjustment found by invoke; generateOffCycleBill puts its id into the request.
	 */
	Adjustment_Id adjId = null;

	@Override
	public void setCase(ToDoCase notNullNotInitializedYet) {
		todoCase = notNullNotInitializedYet;
	}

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
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		// Get the process fee SA of the case account
		ProcessSA = getProcessFeeSA();
		// Only bill when the process fee SA has a positive balance
		if (ProcessSA != null && ProcessSA.getCurrentBalance().getAmount()
				.compareTo(BigDecimal.ZERO) > 0) {
			@SuppressWarnings("unchecked")
			Query<Adjustment_Id> q = createQuery("from Adjustment adj "
					+ "where  adj.serviceAgreement=:saID and adj.adjustmentStatus=:status");

			// The projection through addResult makes each row an Adjustment_Id, so firstRow yields
			// an id rather than an entity.
			q.bindEntity("saID", (SimpleKeyedBusinessEntity) ProcessSA);
			q.bindLookup("status", AdjustmentStatusLookup.constants.FROZEN);
			q.addResult("adjId", "adj.id");
			// With no frozen adjustment nothing is generated. With several, only firstRow is
			// billed: two frozen adjustments on the SA give one generator holding just the first.
			if (q.listSize() > 0) {
				adjId = q.firstRow();
				// generateOffCycleBill must run first, because it stores offCycleGeneratorId,
				// which completeOffCycleBill sends in its update.
				generateOffCycleBill();
				completeOffCycleBill();
			}
		}
	}

	/* Generate Off Cycle Bill */
	private void generateOffCycleBill() {
		DateFormat sdf = new DateFormat("yyyy-mm-dd");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		// Builds the request for the C1-OffCycleBillGenerator business object in PENDING status,
		// with a single adjustmentList entry for adjId.
		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(
				todoCase.getAccountId().getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");
		saList.addElement("adjustmentId").addText(adjId.getIdValue());
		Element generateInfo = reqRoot.addElement("generateInfo");
		// Cutoff, accounting and bill dates each take the current system date, read by separate
		// getSystemDateTime calls.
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
		// Generate off cycle bill
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		// The add response carries the new offCycleBillGeneratorId. dom4j elementText returns null
		// if that element is missing.
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");
	}

	/* Complete Off Cycle Bill */
	private void completeOffCycleBill() {
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		// Builds the update request for the same business object: it is keyed by the generator id
		// from generateOffCycleBill and moves it to COMPLETE with a fresh status time.
		Element updateRequestRoot = completeOffCycBillreq
				.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(
				offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(
				todoCase.getAccountId().getIdValue());
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher
				.update(completeOffCycBillreq);
	}

	private ServiceAgreement getProcessFeeSA() {
		@SuppressWarnings("unchecked")
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1",
				(SimpleKeyedBusinessEntity) todoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery
				.list()) {
			// Rebuilds the SA type key from division and type code to load the type entity and its
			// characteristic collection.
			ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType()
							.fetchIdDivision().getId(), serviceAgreement
							.getServiceAgreementType().fetchIdSaType()
							.toString()).getEntity()).getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars
					.iterator();
			while (saTypeItr.hasNext()) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// An SA matches when its type has characteristic PROCFEE with value YES, service
				// type M and a blank special role. Values are trimmed and compared without case,
				// so " yes " also matches.
				if (saTypeChar.fetchIdCharacteristicType().getId()
						.getIdValue().trim()
                        .equalsIgnoreCase("PROCFEE")
						&& serviceAgreement.getServiceAgreementType()
								.getServiceType().getId().getIdValue()
								.toString().trim().equalsIgnoreCase("M")
						&& serviceAgreement.getServiceAgreementType()
								.getSpecialRole().isBlankLookupValue()
						&& saTypeChar.getCharacteristicValue().trim()
								.equalsIgnoreCase("YES")) {
					ProcessSA = serviceAgreement;
					// break ends only the scan of this type's characteristics. The outer loop goes
					// on, so if several SAs match, the last one in list order is returned.
					break;
				}
			}

		}

		return ProcessSA;
	}

}
