/*
 * Attaches a bill's account's unbilled adjustments to that bill when the bill has a linked
 * credit-note bill id. invoke reads the bill id from the stored bill data and loads the bill to
 * get that linked id. It then queries adjustments whose financial transactions belong to the
 * account's service agreements and have no bill id. Each adjustment that still resolves to an
 * entity has its transactions stamped with the current bill id. setBillData must be called before
 * invoke, since invoke dereferences billData.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;

import java.util.List;

public class CmIncludeAdj_Impl extends CmIncludeAdj_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Set only through setBillData and read by both invoke and updateAdjustmentId, so the two
	 * share one bill for a whole call.
	 */
	BillData billData;
	Bill_Id bill_Id;
	Bill_Id correctionBill_Id;

	@Override
	public BillData getBillData() {
		return billData;
	}

	@Override
	public Bool getAllowBillReopen() {
		return null;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {
	}

	@Override
	public void setBillDate(Date billDate) {

	}

	@Override
	public void setCurrency(Currency currency) {

	}

	@Override
	public void setBillData(BillData billData) {
		this.billData = billData;
	}

	@Override
	public void invoke() {
		bill_Id = billData.getBillDTO().getId();
		// A null result means the bill has no credit-note link, and then nothing is queried or
		// updated.
		correctionBill_Id = bill_Id.getEntity().getCrNoteFromBillId();

		if (notNull(correctionBill_Id)) {

			// adjustments of the account whose financial transactions are not yet linked to a bill
			PreparedStatement preparedStatement = createPreparedStatement("select adj_id from ci_adj adj "
					+" where exists (select 1 from ci_ft ft, ci_sa sa "
					+" where ft.sibling_id = adj.ADJ_ID "
					+" and ft.sa_id = sa.sa_id and "
					+" sa.acct_id =:acctId "
					+" and trim(bill_id) IS NULL) ");

			// The account id from the bill is cast to StringId so that it can be bound as an id
			// parameter.
			preparedStatement.bindId("acctId", (StringId) billData
					.getBillDTO().getAccountId());
			
			List<SQLResultRow> adjList = preparedStatement.list();
			
			for (SQLResultRow row : adjList){
				// The column value is trimmed before it is wrapped, which removes the padding of
				// fixed-width keys so the id can be looked up.
				Adjustment_Id adjustment_Id = new Adjustment_Id(row.get("ADJ_ID").toString().trim());
				
				// Ids with no matching adjustment entity are skipped.
				if (notNull(adjustment_Id.getEntity())) {

					updateAdjustmentId(adjustment_Id);
				}
			}
		}
	}

	private void updateAdjustmentId(Adjustment_Id adjId) {

		// Stamps every transaction row with this sibling id, without filtering on whether bill_id
		// is already set.
		PreparedStatement preparedStatement = createPreparedStatement("update ci_ft set bill_id =:billId where sibling_id =:adjId");

		preparedStatement.bindId("billId", (StringId) billData.getBillDTO()
				.getId());
		preparedStatement.bindStringProperty("adjId",
				FinancialTransaction.properties.siblingId, adjId.getIdValue()
						.trim());
		preparedStatement.executeUpdate();

	}

}
