/*
 * Works out an amount for the bill revision whose revisionBillId equals the REVISED_BILL_ID header
 * and returns it as the string BR_ADJ_AMT. It takes the revision's revised bill id and account,
 * then picks the account's utility agreement and LPSC agreement. The result is the balance
 * snapshot sum of both agreements on the revised bill, plus their AD, AX, PS and PX transactions
 * on the all-space or header bill, plus segment calculated amounts on the header bill. From that
 * it subtracts the segment amounts on the revised bill and the frozen LPC-parented adjustments on
 * the revised bill. For example, 100 + 10 + 120 − 90 − 5 gives 135.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmGetBillRevisionBillAmount extends CmGetBillRevisionBillAmount_Gen {
	
	private String billId; 
	private Account brAccId = null;
	String utilitySA =null;
	String lpscSA =null;
	BillRevision billRevision = null;
	String revisedBillId = null;
	private static final Logger logger = LoggerFactory.getLogger(CmGetBillRevisionBillAmount.class);
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("inside get bill revision bill amount.............");
		// ICU BigDecimal is immutable, so each add and subtract below must be assigned back to
		// brBillAmount or its result is lost.
		BigDecimal brBillAmount = new BigDecimal(0);
		DataElement root = new DataElement();
		billId = getInputHeader().get(STRUCTURE.HEADER.REVISED_BILL_ID).trim();  
			
		//Fetch BR - Account
		Query brquery = createQuery(" from 	BillRevision br where br.revisionBillId=:revisionBillId");
		// billId, the header value, is matched against revisionBillId; revisedBillId is a separate
		// value read from the entity and is used for the revised bill queries below.
		brquery.bindLikableStringProperty("revisionBillId", BillRevision.properties.revisionBillId, billId);
		// When several revisions match, only the first row is used; when none match, nothing here
		// is set and the amount queries below still run.
		if(brquery.listSize()>0) {
			billRevision = (BillRevision)brquery.firstRow();
			revisedBillId = billRevision.getRevisedBillId();
			brAccId = billRevision.getAccount();
		}
		if(notNull(brAccId)) {
			//Determine Active Utility Service Agreement for BR Account and LPSC SA
			Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) brAccId);
			List<ServiceAgreement> saList = saQuery.list();
			if(notNull(saList)) {
				for(ServiceAgreement sa : saList) {
					// There is no break here, so of several active or reactivated "E" agreements
					// the last one in list order is kept.
					if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) {
						if(sa.getStatus().isActive() || sa.getStatus().isReactivated()) {
							utilitySA = sa.getId().getIdValue().trim();
						}
					} 
					// An agreement counts as LPSC when its service type is "M" and its SA type is
					// one of the four listed codes; here too the last match wins.
					if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("M")) {
						if(sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-LPSC") || 
								sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-LPSC") || 
								sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-LPSC") || 
									sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-LPSC")) {
								lpscSA = sa.getId().getIdValue().trim();
								
						}
					}
				}
			}
		}
			// Fetch Revised Bill Amount
				Query query = createQuery("from BillSaBalanceSnapshot bsabs where bsabs.id.bill=:billId "
											  + " and bsabs.id.serviceAgreement in ('"+utilitySA+"','"+lpscSA+"')");
				// The snapshot sum is taken on the revised bill, not on the header bill.
				query.bindId("billId", (StringId)new Bill_Id(revisedBillId));
				query.addResult("curAmnt", "sum(bsabs.currentAmount)");
				// A sum over no rows is null, so the snapshot amount is added only when present.
				if(query.listSize() > 0) {
					Money calcAmnt =((Money)query.firstRow());
					if(notNull(calcAmnt)) {
						brBillAmount = brBillAmount.add(calcAmnt.getAmount());
					}
				}
				
				// Add adjustment and payment amounts of the utility and LPSC SAs
				Query faAdjqry = createQuery("from FinancialTransaction ft where ft.financialTransactionType in ('AD','AX','PS','PX')"
			            + " and (ft.billId=:billid or ft.billId=:bId) "
			            + " and ft.serviceAgreement in ('"+utilitySA+"','"+lpscSA+"')"); 
				// Transactions qualify when their bill id is either the all-space Bill_Id or the
				// header bill.
				faAdjqry.bindId("billid", (StringId)new Bill_Id("         "));
				faAdjqry.bindId("bId", (StringId)new Bill_Id(billId));
				faAdjqry.addResult("adjAmount", "sum(ft.currentAmount)");
				if(faAdjqry.list().size()>0) {
					Money curAmnt =(Money)faAdjqry.firstRow();
					if(notNull(curAmnt)) {
						brBillAmount = brBillAmount.add(curAmnt.getAmount());
					}
				}
				
				
				// Sum frozen LPSC adjustments on the revised bill
				BigDecimal lpscRevAmt = new  BigDecimal("0");
				Query<FinancialTransaction> lpcRevQuery= createQuery("from FinancialTransaction finTran WHERE finTran.billId = :billId and finTran.isFrozen = :yes "
						+ "and finTran.isRedundant = :redundantNo and finTran.financialTransactionType in (:ftType1 , :ftType2)");
				// Only frozen, non-redundant adjustments and adjustment cancellations on the
				// revised bill are fetched.
				lpcRevQuery.bindBoolean("yes", Bool.TRUE);
				lpcRevQuery.bindBoolean("redundantNo", Bool.FALSE);
				lpcRevQuery.bindId("billId",(StringId) new Bill_Id(revisedBillId));
				lpcRevQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
				lpcRevQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);
				List<FinancialTransaction> quer=	lpcRevQuery.list();
				// Only rows whose trimmed parentId is LPC, LPCCY or LPCPY add to lpscRevAmt; their
				// currentAmount is added with its sign, so cancellations offset adjustments.
				for(FinancialTransaction ft : quer) {
					if(ft.getParentId().trim().equals("LPC") ||
							ft.getParentId().trim().equals("LPCCY") ||
							ft.getParentId().trim().equals("LPCPY")) {
						lpscRevAmt = lpscRevAmt.add(ft.getCurrentAmount().getAmount());
					}
				}
				
				// fetch bill segment calculation amounts: revised bill's are deducted, current bill's are added
				Query bsqry = createQuery("from BillSegmentCalculationHeader bseg_calc, BillSegment bseg "
						+ "where bseg_calc.id.billSegment = bseg.id and  bseg.billId  in (:revisedBillId, :billid)");
				// Segment amounts for both bills come from one query, and each row carries its
				// calculated amount and the bill it belongs to.
				bsqry.bindId("revisedBillId", (StringId)new Bill_Id(revisedBillId));
				bsqry.bindId("billid", (StringId)new Bill_Id(billId));
				bsqry.addResult("calcAmnt", "bseg_calc.calculatedAmount");
				bsqry.addResult("billId", "bseg.billId");
				
				Money calcAmnt = new Money("0");
				if(bsqry.listSize()>0) {
					Iterator map = bsqry.iterate();
					while (map.hasNext()) {
						QueryResultRow resultRow = (QueryResultRow) map.next();
						Money amount = (Money)resultRow.get("calcAmnt");
						Bill_Id bId = (Bill_Id)resultRow.get("billId");
						// Revised bill rows collect in calcAmnt and header bill rows go straight
						// into brBillAmount; if both ids are equal, the first branch takes every
						// row.
						if(bId.getIdValue().equals(revisedBillId)) {
							calcAmnt= calcAmnt.add(amount);
						}else if(bId.getIdValue().equals(billId)) {
							brBillAmount=brBillAmount.add(amount.getAmount());
						}
						
					}
				}
				// With snapshot 100, transactions 10, header segments 120, revised segments 90 and
				// LPSC 5, this yields 100 + 10 + 120 − 90 − 5 = 135.
				brBillAmount = brBillAmount.subtract(calcAmnt.getAmount()).subtract(lpscRevAmt);
				// The amount is written as text from the ICU BigDecimal, not as Money.
				root.put(STRUCTURE.BR_ADJ_AMT,brBillAmount.toString());
				logger.info("End get bill revision bill amount.............");
				return root;
	}

}
