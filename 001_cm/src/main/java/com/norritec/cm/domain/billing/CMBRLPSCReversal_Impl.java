/*
 * When the current bill was raised as a credit note from an earlier bill, this bill-completion
 * step reverses the late payment surcharge that the earlier bill carried. invoke sums the earlier
 * bill's frozen, non-redundant adjustment and adjustment-cancellation financial transactions whose
 * parent id is LPC, LPCCY or LPCPY. It then finds the account's surcharge service agreement with
 * getSurchargeSA. If the total is positive and such an agreement exists,
 * createLPSCReversalAdjustment posts an adjustment for the negated total through a business
 * service, and updateAdjustmentId moves that adjustment's financial transaction onto the current
 * bill. The fields billData, serviceAgreementId, amt and adjustmentId carry state between these
 * calls.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMBRLPSCReversal_Impl extends
		CMBRLPSCReversal_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Set by setBillData before invoke runs; invoke and updateAdjustmentId both read the bill id
	 * from it, so it must be set first.
	 */
	BillData billData = null;

	/**
	 * Filled by invoke from getSurchargeSA; createLPSCReversalAdjustment reads its id value, so it
	 * must be non-null before that call.
	 */
	ServiceAgreement_Id serviceAgreementId = null;

	/**
	 * Running surcharge total; it starts at zero when the instance is created, invoke adds to it,
	 * and createLPSCReversalAdjustment sends its negation.
	 */
	BigDecimal amt = new BigDecimal("0");

	/**
	 * Holds the adjustment id read from the business service response, which is then passed to
	 * updateAdjustmentId.
	 */
	String adjustmentId = null;

	private static final Logger logger = LoggerFactory.getLogger(CMBRLPSCReversal_Impl.class);

	public Bool getAllowBillReopen() {
		
		return null;
	}

	public BillData getBillData() {

		return billData;
	}

	/**
	 * The accounting date is not kept; nothing in this class reads it.
	 */
	public void setAccountingDate(Date accountingDate) {

	}

	public void setBillData(BillData billData) {

		this.billData = billData;

	}

	public void setBillDate(Date billDate) {
		

	}

	public void setCurrency(Currency currency) {

	}

	public void invoke() {

		logger.debug("In invoke of CMBRLPSCReversal------------------------------------------");
		
		Bill_Id currBillId = this.billData.getBillDTO().getId();

		Bill_Id oldBillId = null;

		// The bill this one was credited from; only when it is set does invoke go on to look for
		// surcharge transactions, otherwise it just logs.
		oldBillId = currBillId.getEntity().getCrNoteFromBillId();

		if (notNull(oldBillId)) {

			// Only frozen, non-redundant adjustments and adjustment cancellations of the earlier
			// bill are read, so a cancellation's amount is summed along with the adjustment it
			// cancels.
			Query<FinancialTransaction> query = createQuery("from FinancialTransaction finTran WHERE finTran.billId = :billId and finTran.isFrozen = :yes and finTran.isRedundant = :redundantNo and "
					+ "(finTran.financialTransactionType = :ftType1 or finTran.financialTransactionType = :ftType2)");

			query.bindBoolean("yes", Bool.TRUE);
			query.bindBoolean("redundantNo", Bool.FALSE);
			query.bindId("billId", (StringId) oldBillId);
			query.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
			query.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);

			List<FinancialTransaction> quer = query.list();

			for (FinancialTransaction ft : quer) {
								
				// Parent ids are trimmed so that padded values still match, and compared
				// case-sensitively. For example, amounts of 120.00 and -20.00 on two matching
				// transactions give a total of 100.00.
				if (ft.getParentId().trim().equals("LPC") || ft.getParentId().trim().equals("LPCCY") || ft.getParentId().trim().equals("LPCPY")) {
					
					amt = amt.add(ft.getCurrentAmount().getAmount());

				}

			}
			
			this.serviceAgreementId = getSurchargeSA(currBillId.getEntity().getAccount().getId());
			
			// A zero or negative total, or an account with no surcharge agreement, leaves nothing
			// posted. A total of 100.00 produces an adjustment of -100.00.
			if (amt.compareTo(BigDecimal.ZERO) > 0 && !isNull(this.serviceAgreementId)) {
				
				this.createLPSCReversalAdjustment();

			}

		}

		logger.debug("currBill id=" + currBillId + "old Bill Id=" + oldBillId);

	}

	/**
	 * Scans every service agreement of the account and compares its type, trimmed and ignoring
	 * case, against four surcharge types. When several agreements match, the last one in the list
	 * wins. It returns null when none match.
	 */
	public ServiceAgreement_Id getSurchargeSA(Account_Id acctId) {

		ServiceAgreement_Id servAgreementId = null;

		logger.debug("In getSurchargeSA(String acct) of LPSC Reversal algo-CMBRLPSCReversal.java");

		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");

		SAQuery.bindId("accId", (StringId) acctId);

		List<ServiceAgreement> saList = SAQuery.list();

		for (ServiceAgreement saId : saList) {

			if (saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-LPSC")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-LPSC")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-LPSC")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-LPSC")) {

				logger.debug("LPSC said: " + saId);
				servAgreementId = saId.getId();
			
			}

		}
	
		return servAgreementId;
	
	}

	/**
	 * Builds a C1-CreateAdjustmentWithAppr request carrying the surcharge agreement, the reversal
	 * adjustment type from getReversalAdjType and the amount, then runs it synchronously through
	 * BusinessServiceDispatcher.
	 */
	public void createLPSCReversalAdjustment() {

		logger.debug("createLPSCReversalAdjustment() starts---");

		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");

		root.addElement("saId").addText(serviceAgreementId.getIdValue());
		logger.debug("said is---------" + serviceAgreementId);

		root.addElement("adjustmentType").addText(getReversalAdjType());

		// The amount is negated so that the adjustment offsets the surcharge; a total of 100.00 is
		// sent as -100.00.
		root.addElement("adjustmentAmount").addText(amt.negate().toString());
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		// The new adjustment id is taken from the response's adjustmentId element and used at once
		// to re-point its financial transaction.
		adjustmentId = root.valueOf("adjustmentId");
		logger.debug("lpsc reversal adjustment created******" + adjustmentId);
		updateAdjustmentId(new Adjustment_Id(adjustmentId));

	}

	/**
	 * Sets bill_id to the current bill on the ci_ft rows whose sibling_id is the new adjustment
	 * and whose type is adjustment, so the reversal is tied to the bill being completed.
	 */
	private void updateAdjustmentId(Adjustment_Id adjId) {

		PreparedStatement preparedStatement = createPreparedStatement("update ci_ft set bill_id =:billId where sibling_id =:adjId and ft_type_flg = :ftTypeAdj");

		preparedStatement.bindId("billId", (StringId) this.billData.getBillDTO().getId());
		preparedStatement.bindLookup("ftTypeAdj", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		preparedStatement.bindId("adjId", (StringId) adjId);
		preparedStatement.executeUpdate();

	}

}
