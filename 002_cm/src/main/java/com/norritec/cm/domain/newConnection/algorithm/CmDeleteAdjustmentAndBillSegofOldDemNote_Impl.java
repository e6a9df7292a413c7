/*
 * Cancels frozen adjustments and, when asked, bill segments for the account of a case. invoke
 * first loads the account's service agreements, ordered by start date, and keeps in estnesa the
 * last one in that order whose SA type equals the SAType parameter. It then lists that agreement's
 * frozen adjustments and cancels each one whose type is named in the comma-separated
 * AdjustmentTypeList. When BillSegCancellationRequired is Y, it cancels every segment of the bill
 * returned by getLatestOffcyleOrNonOffcyleCompletedBill. setCase must run before invoke, since
 * both queries start from the case's account.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.adjustment.CancelAdjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CmDeleteAdjustmentAndBillSegofOldDemNote_Impl extends CmDeleteAdjustmentAndBillSegofOldDemNote_Gen implements ExitStatusAlgorithmSpot  {

	ToDoCase tToDoCase;
	Account_Id accountId = null;
	/**
	 * saId is only the loop cursor; estnesa keeps the matched agreement, and each later match
	 * replaces it.
	 */
	ServiceAgreement_Id saId;
	ServiceAgreement_Id estnesa;
	CmPostCaseCharToEntityCharBusinessComp_Impl postCaseCharToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
	CmAccountIdSearch_Impl getLatestCompleteBills = new  CmAccountIdSearch_Impl();
	
	@Override
	public void setCase(ToDoCase thtoDoCase) {
		this.tToDoCase = thtoDoCase;
	}

	/**
	 * This algorithm does not use the next status.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		accountId = tToDoCase.getAccountId();
		
		// Starts as an empty list so the loop below does nothing when the account has no
		// agreements.
		List<ServiceAgreement_Id> saIdList = Collections.emptyList();
		Query<QueryResultRow> fetchSA = createQuery("from ServiceAgreement sa where sa.account =:accountId ");
		fetchSA.bindId("accountId", (StringId)tToDoCase.getAccountId());
		fetchSA.addResult("saId","sa.id");
		fetchSA.addResult("startdate","sa.startDate");
		fetchSA.orderBy("startdate" , -1);
		if (fetchSA.listSize()>0) {
			saIdList = fetchSA.list("saId" , ServiceAgreement_Id.class);
		}
		Iterator <ServiceAgreement_Id> saListItr = saIdList.iterator();
		while(saListItr.hasNext()){
			saId = saListItr.next();
			// The type comparison trims both sides and ignores case, so ' abc ' matches 'ABC';
			// with a null SAType no agreement is chosen.
			if (notNull(getSAType()) && (saId.getEntity().getServiceAgreementType().fetchIdSaType().trim()).equalsIgnoreCase(getSAType().trim())){ 
				estnesa =saId;
			}
		}
		
		List<Adjustment_Id> frozenadj = null;
		 Query<Adjustment_Id> AdjList = createQuery(
			      "from Adjustment adj where adj.serviceAgreement.id=:estnesaid and adj.adjustmentStatus=:frozen ");
			    AdjList.bindId("estnesaid", (StringId) estnesa);
			    AdjList.bindLookup("frozen", AdjustmentStatusLookup.constants.FROZEN);
			    AdjList.addResult("adjId", "adj.id");

			    frozenadj = AdjList.list();
			    if (notNull(getAdjustmentTypeList())){
					// Entries are not trimmed before the id is built. Each type that resolves to
					// an entity is matched against every frozen adjustment, and a type that does
					// not resolve is passed to addError.
					String[] adjtype = getAdjustmentTypeList().split(",");
					for (int i =0; i<adjtype.length; i++) {
						AdjustmentType_Id adjType_Id = new AdjustmentType_Id(adjtype[i]);
						if(notNull(adjType_Id.getEntity())){
							Iterator<Adjustment_Id> adjitr = frozenadj.iterator();
							while(adjitr.hasNext()){
								Adjustment_Id adjid = adjitr.next();
				
								if((adjid.getEntity().getAdjustmentType().getId().getIdValue().trim()).equalsIgnoreCase(adjType_Id.getIdValue().trim())){ 
									CancelAdjustment canceladj =  CancelAdjustment.Factory.newInstance();
				
									// Matched adjustments are cancelled with the cancel reason id
									// SYST.
									canceladj.cancelAdjustment(adjid.getEntity(), new AdjustmentCancelReason_Id("SYST").getEntity());
								}
							}
				
							}
						else {
							addError(MessageRepository.invalidEntity("AdjustmentType : "+adjtype[i]));
						}
					}
				}
			    
			    // Only Y, in any case and with surrounding spaces, starts bill segment
			    // cancellation; any other value skips it.
			    if (getBillSegCancellationRequired().trim().equalsIgnoreCase("Y")) {
			    	Bill LatestCompleteBill = getLatestCompleteBills.getLatestOffcyleOrNonOffcyleCompletedBill(tToDoCase.getAccountId(), "NE");
			    	List<BillSegment_Id> bseglist=null;
			    	Query<BillSegment_Id> bseg = createQuery("from BillSegment bs where bs.billId= :billids ");
					 bseg.bindId("billids", (StringId) LatestCompleteBill.getId());
					 bseg.addResult("bsegid", "bs.id");
					 bseglist =bseg.list();
					 Iterator<BillSegment_Id> bsegitr = bseglist.iterator();
						while(bsegitr.hasNext()){
							BillSegment_Id bsegmentid = bsegitr.next();
							 // Each segment is first put into cancel initiation with reason PNM
							 // and then cancelled, both dated with the system date. Changes are
							 // saved once per segment.
							 bsegmentid.getEntity().initiateCancel(getSystemDateTime().getDate(), new BillCancelReason_Id("PNM").getEntity());
							 bsegmentid.getEntity().cancel(getSystemDateTime().getDate());
							 this.saveChanges();
						}
			    }
	}
}
