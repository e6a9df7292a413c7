/*
 * An enter-status algorithm that creates a charge adjustment when a temporary extended demand case
 * enters a status. The framework passes the case through setCase before invoke, and invoke depends
 * on it. invoke finds the account's service agreement of the configured SA type and the account's
 * sanctioned load. It reads the case's extension and load-unit characteristics, then creates one
 * adjustment: a per-unit rate times the load rounded up, capped by extension type. The private
 * helpers build off-cycle bill generator requests through the business object dispatcher.
 * genOffCycleBill stores the returned generator id in a field that setOffCycleBillStatus later
 * sends, so the two must be called in that order.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates an adjustment for a temporary extended demand case, based on the sanctioned load
 * and the extension period characteristics of the case.
 * 
 *         Soft parameters:
 *         saType - SA type of the temporary extended demand
 *         adjustmentType - adjustment type to create
 *         extenForThreeMonth - characteristic used at entry for extension for 3 months
 *         extenForSixMonth - characteristic used at entry for extension for 6 months
 *         extenForMoreThanThreeMonth - characteristic used at entry for extension for more than 3 months
 */

public class NewConnectionAdjustmentForExtDemand_Impl extends NewConnectionAdjustmentForExtDemand_Gen implements
		EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase; invoke reads the account, status and characteristics from it, so it must be
	 * set before invoke runs.
	 */
	ToDoCase toDoCase;

	CmCommonBusinessComp_Impl commonBusiness;

	ServiceAgreement_Id saId = null;

	/**
	 * Replaced by a new list on each invoke; genOffCycleBill writes one adjustmentList element for
	 * each id held here.
	 */
	List<Adjustment_Id> adjustmentIdList = null;

	/**
	 * Filled from the add response in genOffCycleBill and sent as the record key by
	 * setOffCycleBillStatus.
	 */
	String offCycleGeneratorId = null;

	/**
	 * invoke never resets this, so when no extension branch matches, createAdjustment gets the
	 * value left from an earlier call, or 0 on a fresh instance.
	 */
	int adjustmentAmount = 0;

	Adjustment_Id adId = null;

	String STATUS_COMPLETE = "COMPLETE";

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
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		Account_Id acctId = toDoCase.getAccountId();

		commonBusiness = new CmCommonBusinessComp_Impl();

		adjustmentIdList = new ArrayList<Adjustment_Id>();

		String serviceAgreementType = toDoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue()
				.toString().trim();
		
		String caseStatus = toDoCase.getCaseStatus().getId().getStatus().trim();

			String temp_ext_dem_prop = getSaType().trim();
			
			
			// Looks up the service agreement of the configured SA type on the case's account;
			// every adjustment below is created against it.
			saId =  commonBusiness.getServiceAgreementId(temp_ext_dem_prop,acctId);	
			BigDecimal load = commonBusiness.getSanctionLoad(acctId);
			

			// The LOADUNIT case characteristic decides whether a load above 50 is converted from
			// kW to kVA.
			CharacteristicType_Id unitcharId = new CharacteristicType_Id("LOADUNIT");
			// An optional parameter left empty leaves its value null.
			String extenForThreeMonth = notNull(getExtenForThreeMonth()) ? commonBusiness.getCaseCharVal(getExtenForThreeMonth(), toDoCase) : null;
			String extenForSixMonth = notNull(getExtenForSixMonth()) ? commonBusiness.getCaseCharVal(getExtenForSixMonth(), toDoCase) : null;
			String extenForMoreThanThreeMonth = notNull(getExtenForMoreThanThreeMonth()) ? commonBusiness.getCaseCharVal(getExtenForMoreThanThreeMonth(), toDoCase) : null;
			String loadUnit = commonBusiness.getCaseCharVal(unitcharId.getEntity(), toDoCase);
			Adjustment_Id adId= null;

			// Loads of 50 or less take this branch without unit conversion; for example 12.3
			// rounds up to 13 on the next line.
			if(load.compareTo(new BigDecimal("50")) <= 0) {
				load = load.setScale(0, BigDecimal.ROUND_CEILING);
				// With no more-than-three-month value, the three-month characteristic must read
				// THREE (any case) to get 100 per unit, else SIX gives 300 per unit; a load of 13
				// gives 1300 or 3900.
				if(isNullOrBlank(extenForMoreThanThreeMonth)) {
					if(notNull(extenForThreeMonth) && extenForThreeMonth.trim().equalsIgnoreCase("THREE")) {
						adjustmentAmount = (load.intValue() * 100);
						if(adjustmentAmount > 100000)
							adjustmentAmount=100000;
					}else if (notNull(extenForSixMonth) && extenForSixMonth.trim().equalsIgnoreCase("SIX")) {
						adjustmentAmount = (load.intValue() * 300);
						if(adjustmentAmount > 300000)
							adjustmentAmount=300000;
					}
				}else {
					// Only the value THREE sets an amount here, at 200 per unit, capped at 200000.
					if (extenForMoreThanThreeMonth.trim().equalsIgnoreCase("THREE")) {
						adjustmentAmount = (load.intValue() * 200);
						if(adjustmentAmount > 200000)
							adjustmentAmount=200000;
					}
				}
				
				// createAdjustment returns the new adjustment's id as text; it is wrapped and kept
				// for the off-cycle bill request.
				adId =new Adjustment_Id(commonBusiness.createAdjustment(getAdjustmentType(), saId, Integer.toString(adjustmentAmount)));
				adjustmentIdList.add(adId);
			}
			else {
				
				// A kW load is turned into kVA before rounding, for example 90 kW becomes 100 kVA.
				if("KW".equalsIgnoreCase(loadUnit)) {
					load = convertKWToKVA(load);
				}
				load = load.setScale(0, BigDecimal.ROUND_CEILING);
				// Above 50, a characteristic's presence alone picks the rate, whatever its value,
				// tried in the order three, six, more than three; 600 kVA at 200 gives 120000,
				// capped to 100000.
				if (notNull(extenForThreeMonth)) {
					adjustmentAmount = (load.intValue() * 200);
					if(adjustmentAmount>100000)
						adjustmentAmount = 100000;
				} else if (notNull(extenForSixMonth)) {
					adjustmentAmount = (load.intValue() * 400);
					if(adjustmentAmount>300000)
						adjustmentAmount = 300000;
				} else if (notNull(extenForMoreThanThreeMonth)) {
					adjustmentAmount = (load.intValue() * 200);
					if(adjustmentAmount>200000)
						adjustmentAmount = 200000;
				}
				// The id returned here is not added to adjustmentIdList.
				commonBusiness.createAdjustment(getAdjustmentType(), saId, Integer.toString(adjustmentAmount));
			}
	}

	/**
	 * Builds a PENDING off-cycle bill generator for the case's account with today's system date as
	 * cutoff, accounting and bill date, estimates off, and the collected adjustment ids; it keeps
	 * the generated id.
	 */
	private void genOffCycleBill() {
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		Element adjInfo = reqRoot.addElement("adjustmentInfo");
		// An empty list leaves adjustmentInfo with no children.
		if (adjustmentIdList.size() > 0) {
			for (Adjustment_Id adjId : adjustmentIdList) {
				Element adjList = adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId.getIdValue());
			}
		}
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		// The response document's root carries the new generator's offCycleBillGeneratorId, read
		// next.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		this.offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

	}

	/**
	 * Moves the generator created by genOffCycleBill to the given status, keyed by
	 * offCycleGeneratorId, so genOffCycleBill must run first.
	 */
	private void setOffCycleBillStatus(String boStatus) {

		Document offCycBillStatusReq = DocumentHelper.createDocument();
		Document offCycBillStatusRes = DocumentHelper.createDocument();

		Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
		reqRoot.addElement("boStatus").addText(boStatus);
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);

	}

	// Converts a load in kW to kVA using a power factor of 0.9
	private BigDecimal convertKWToKVA(BigDecimal apLoad) {
		BigDecimal totLoadKV = BigDecimal.ZERO;
		// Divides at scale 10, rounding up; 50.5 kW gives 56.1111111112 kVA.
		totLoadKV = apLoad.divide(new BigDecimal("0.9"), 10, BigDecimal.ROUND_CEILING);
		return totLoadKV;
	}

}
