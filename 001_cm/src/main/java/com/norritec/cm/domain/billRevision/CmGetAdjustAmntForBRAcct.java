/*
 * Reads the BR_ID header, loads that bill revision and, only if it exists, looks for the utility
 * service agreement of its account: the first one whose service type id is "E" and whose status is
 * active or reactivated. It then sums currentAmount over the ADJUSTMENT financial transactions of
 * that agreement that carry the all-space bill id, leaving out the revision's LPSC, arrear and
 * misc adjustment ids. The sum is returned as the string BR_ADJ_AMT.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.common.ApplicationError;

import java.util.List;

public class CmGetAdjustAmntForBRAcct extends CmGetAdjustAmntForBRAcct_Gen {
	
	private String brId  = null;
	ServiceAgreement serviceAgreement = null;
	ServiceAgreement utilitySA = null;
	String arrAdjId = null;
	String miscAdjId = null;
	String lpscAdjId = null;
	String adjAmount =null;
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		String brId = null;
		DataElement root = new DataElement();
		brId = getInputHeader().get(STRUCTURE.HEADER.BR_ID).trim();
		BillRevision_Id billRevision_Id  = new BillRevision_Id(brId);
		// Everything below runs only when the id resolves to an entity; otherwise the root is
		// returned with no BR_ADJ_AMT.
		if(notNull(billRevision_Id.getEntity())) {
			
			//Determine Active Utility Service Agreement for BR Account
			Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) billRevision_Id.getEntity().getAccount());
			List<ServiceAgreement> saList = saQuery.list();
			if(notNull(saList)) {
				for(ServiceAgreement sa : saList) {
					// The first agreement that has service type "E" and is active or reactivated
					// is kept, and break ends the search there.
					if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) {
						if(sa.getStatus().isActive() || sa.getStatus().isReactivated()) {
							utilitySA = sa;
							break;
						}
					}
				}
			}
			// These three ids from the revision are placed in the query text as the siblingId
			// exclusion list.
			arrAdjId=billRevision_Id.getEntity().getArrearAdj_Id();
			miscAdjId=billRevision_Id.getEntity().getMiscAdj_Id();
			lpscAdjId=billRevision_Id.getEntity().getLpscAdj_Id();
			
			//Calculate BR Adjustment Amount
			Query qry = createQuery("from FinancialTransaction ft where ft.financialTransactionType =:ftType and ft.billId=:billid and ft.serviceAgreement =:saId "
					 + " and ft.siblingId not in('"+lpscAdjId+"','"+arrAdjId+"','"+miscAdjId +"')"); 
			// Stays null when no utility agreement was found or the sum is null, and BR_ADJ_AMT is
			// then put as null.
			String adjAmount = null;
			qry.bindLookup("ftType",FinancialTransactionTypeLookup.constants.ADJUSTMENT);
			if(notNull(utilitySA)) {
			qry.bindId("saId", (StringId)utilitySA.getId());
			// billid is bound to a Bill_Id made only of spaces, the same value
			// CmGetBillRevisionBillAmount uses in its transaction query.
			qry.bindId("billid", (StringId)new Bill_Id("         "));
			// The single aggregate result comes back from firstRow as Money; a SQL sum over no
			// matching rows is null, hence the notNull check.
			qry.addResult("adjAmount", "sum(ft.currentAmount)");
			if(qry.list().size()>0) {
				Money curAmnt =(Money)qry.firstRow();
				if(notNull(curAmnt)) {
					adjAmount = curAmnt.getAmount().toString();	
				}
			}
			}
			root.put(STRUCTURE.BR_ADJ_AMT,adjAmount);
		}
		return root;
	}
	
}
