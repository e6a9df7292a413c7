/*
 * When a case leaves a status, cancels a SYNC adjustment on the deposit agreements of the case's
 * account. setCase must come before invoke; the next status passed in is ignored. invoke takes
 * each agreement of service type M whose special role is cash deposit, fetches a SYNC adjustment
 * on it and cancels it with reason INAD unless it is already canceled.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CmNcCancelSYNCAdjustment_Impl extends CmNcCancelSYNCAdjustment_Gen
implements 	ExitStatusAlgorithmSpot {

	ToDoCase todoCase = null;
	/**
	 * Holds the matching agreement being processed, so after invoke it is the last one found.
	 */
	ServiceAgreement depositSA = null;

	public void setCase(ToDoCase arg0)
	{
		todoCase = arg0;
	}

	public void setNextCaseStatus(CaseStatus arg0)
	{

	}

	public void invoke()
	{
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity)todoCase.getAccountId().getEntity());
		for(ServiceAgreement serviceAgreement : saQuery.list()){
			// The service type id is trimmed and compared to M ignoring case.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")){
				if(serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					depositSA = serviceAgreement;

					// Cancel the SYNC adjustment of the deposit SA if it is not already canceled
					Query<Adjustment> qry =createQuery(" from Adjustment adj "
							+" where adj.adjustmentType = :adjType "
							+" and adj.serviceAgreement = :saId ");
					qry.bindId("adjType", new AdjustmentType_Id("SYNC"));
					qry.bindId("saId", depositSA.getId());
					if(qry.listSize()>0)
					{
						// Only the first SYNC adjustment returned is looked at; any others on the
						// same agreement are left as they are.
						Adjustment adj =qry.firstRow();

						if(!adj.getAdjustmentStatus().isCanceled())
							adj.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
					}
				}
			}
		}
	}
}
