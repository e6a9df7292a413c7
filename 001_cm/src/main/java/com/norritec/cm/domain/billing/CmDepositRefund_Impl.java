/*
 * After a bill completes, moves a credit balance from a security deposit agreement to a stopped
 * electricity agreement on the same account. invoke first looks on this bill for a closing bill
 * segment whose agreement has one of the four configured deposit types. If that agreement's
 * balance is below zero, invoke finds a stopped agreement of service type E and books a frozen
 * transfer adjustment of the configured type on it. setBill must be called first.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

/**
 * This class is using a transfer Adjustment
 */
public class CmDepositRefund_Impl extends CmDepositRefund_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * Private field for the bill
	 */
	private Bill bill = null;
	/**
	 * Deposit agreement taken from the closing bill segment; its balance is the source of the
	 * transferred amount.
	 */
	private ServiceAgreement depositSA = null;
	private ServiceAgreement utilityStopSA = null;

	/**
	 * Default constructor
	 */
	public CmDepositRefund_Impl() {
		super();

	}

	/**
	 * This is the bill to process
	 * 
	 * @param bill
	 */
	public void setBill(Bill bill) {
		// save the bill in a private field
		this.bill = bill;
	}

	/**
	 * Main method
	 */
	public void invoke() {
		
		// The four configured type names are trimmed and quoted into the IN list; the bill,
		// account and closing flag are bound as parameters.
		Query query = createQuery("from BillSegment bseg where bseg.billId=:billId and bseg.serviceAgreement in (select sa.id from ServiceAgreement sa "
						+ " where sa.account=:acct and sa.serviceAgreementType.id.saType in ('"
						+ getMVVNLSecurityDepositSATypeName().trim() + "','"
						+ getDVVNLSecurityDepositSATypeName().trim() + "','"
						+ getPUVNLSecurityDepositSATypeName().trim() + "','"
						+ getPVVNLSecurityDepositSATypeName().trim() + "'))"
						+ " and bseg.isClosingBillSegment=:isClosingBS ");
		
		query.bindEntity("acct", bill.getAccount());

		query.bindId("billId", bill.getId());
		query.bindBoolean("isClosingBS", Bool.TRUE);

		// Selecting only the segment's agreement makes firstRow return a ServiceAgreement rather
		// than a BillSegment.
		query.addResult("bsegId", "bseg.serviceAgreement");		
		
		

		if (query.list().size() > 0) {
			depositSA = (ServiceAgreement) query.firstRow();
			if (notNull(depositSA)) {				
				
				// Only a negative balance, such as -350.00, continues; a zero or positive balance
				// leaves the bill untouched.
				if (depositSA.getCurrentBalance().getAmount().doubleValue() < 0) {
					
					Query q = createQuery(" from ServiceAgreement sa ,ServiceAgreementType sat where sa.account.id=:acctId "
							+ "and sa.serviceAgreementType.id.saType = sat.id.saType  "
							+ "and sat.serviceType=:serType and sa.status=:stat");
					q.bindId("acctId", bill.getAccount().getId());	
					
					// The service type code E is fixed here and is not a parameter.
					q.bindId("serType",new ServiceType_Id("E"));
					
					q.bindLookup("stat",ServiceAgreementStatusLookup.constants.STOPPED );
					
					// Selecting sa from the join makes each row an agreement; when there are
					// several stopped agreements, only the first row is used.
					q.addResult("SaId", "sa");
					if (q.listSize() > 0) {
						utilityStopSA = (ServiceAgreement) q.firstRow();
						AdjustmentType adjustmentType=null;
						String tranAdjType=getTransferAdjusntmentType().trim();
						// If the adjustment type is not found, the transfer is skipped.
						adjustmentType=new AdjustmentType_Id(tranAdjType).getEntity();
						
				
						if (notNull(adjustmentType))
						{
							if(notNull(utilityStopSA))
							{
							String transferAdjType = getTransferAdjusntmentType();
							CreateFrozenAdjustmentData frozenAdj = 	CreateFrozenAdjustmentData.Factory.newInstance();
							frozenAdj.setServiceAgreement(utilityStopSA);
							frozenAdj.setAdjustmentType(new AdjustmentType_Id(transferAdjType.trim()).getEntity());
							// The amount is the absolute balance, so -350.00 gives an adjustment
							// of 350.00, with the deposit agreement as the transfer partner.
							frozenAdj.setAdjustmentAmount(new Money(depositSA.getCurrentBalance().getAmount().abs()));
							frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
							// A zero amount is not allowed for this adjustment.
							frozenAdj.setAllowZeroAmount(Bool.FALSE);
							frozenAdj.setTransferServiceAgreement(depositSA);
							utilityStopSA.createFrozenAdjustment(frozenAdj);
							}
						
						}
							
						
						
						
					}

				}
			}
		}
	}
}
