/*
 * Bill completion algorithm that finalizes a bill's unfrozen adjustments. The framework must call
 * setBillData before invoke, because invoke reads the bill id from billData. invoke selects the
 * bill's financial transaction rows that are not yet frozen. For each one it freezes every
 * transaction row sharing that SIBLING_ID, then updates the status flag of the adjustment with
 * that id. Each update runs in its own startChanges/saveChanges pair. The date and currency
 * setters discard their input.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmAdjustmentUsingBaseFeature_Impl extends CmAdjustmentUsingBaseFeature_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	BillData billData = null;
	Bill_Id currBillId = null;
	Bill_Id correctionBillId;
	private final static Logger logger = LoggerFactory.getLogger(CmAdjustmentUsingBaseFeature_Impl.class);

	@Override
	public Bool getAllowBillReopen() {

		return null;
	}

	@Override
	public BillData getBillData() {

		return billData;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {

	}

	@Override
	public void setBillData(BillData billData) {

		this.billData = billData;
	}

	@Override
	public void setBillDate(Date billDate) {

	}

	@Override
	public void setCurrency(Currency currency) {
	}

	@Override
	public void invoke() {
		logger.info("Invoke method called >>>>>>>...... ");

		// The active user's id is written as freeze_user_id on every transaction row frozen in
		// this run.
		String userName = getActiveContextUser().getId().getIdValue();
		
		currBillId = billData.getBillDTO().getId();
		logger.info(new StringBuilder().append("Current Bill  Id >>>>>>>>>> ").append(currBillId).toString());
		logger.info(new StringBuilder().append("Acount Id >>>>>>>>>> ").append(billData.getBillDTO().getAccountId())
				.toString());
		correctionBillId = currBillId.getEntity().getCrNoteFromBillId();
		
		// Returns one row per unfrozen transaction of the current bill. Its SIBLING_ID is taken as
		// the adjustment id for both updates below.
		PreparedStatement preparedStatement = createPreparedStatement(new StringBuilder().append(
				"select ft.SIBLING_ID ADJ_ID ")
				.append(" from ci_bill bill , CI_FT ft ")
				.append(" where bill.BILL_ID ='").append(currBillId.getIdValue()).append("' ").append(
						" and ft.FREEZE_SW = 'N' ").append(" and ft.BILL_ID = bill.BILL_ID  ").toString());
		
		List<SQLResultRow> adjList = preparedStatement.list();
		logger.info(new StringBuilder().append("Size of List >>>>> ").append(adjList.size()).toString());
		
		String adjId = null;
		String accountingDate = null;
		
		PreparedStatement accountingDateStatement = null;
		
		// The order per adjustment is: read the accounting date, freeze the transaction rows, then
		// set the adjustment status. An empty result leaves the bill's transactions and
		// adjustments untouched.
		for (SQLResultRow row : adjList) {
			
			adjId 					= row.get("ADJ_ID").toString().trim();
			logger.info(new StringBuilder().append("Adjustmet Id >>>>>>>>>>>>>>> ").append(adjId).toString());
			
			accountingDateStatement = createPreparedStatement(new StringBuilder().append(
					"SELECT TO_CHAR(ACCOUNTING_DT,'YYYY-MM-DD') ACCOUNTING_DT  from ci_ft where SIBLING_ID ='")
					.append(adjId).append("' ").toString());
			// Only the first transaction row with this SIBLING_ID supplies the accounting date,
			// which is logged and not passed to the updates.
			SQLResultRow accountingRow = accountingDateStatement.firstRow();
			accountingDate = accountingRow.getString("ACCOUNTING_DT");
			
			logger.info(new StringBuilder().append("Accounting Date >>>>>>>>>>>>>>> ").append(accountingDate).toString());
			accountingDateStatement = null;
			updateFT(adjId, userName);
			updateAdjustmentStatus(adjId);
		}
		 
	}

	/**
	 * Flags every ci_ft row with this SIBLING_ID as frozen and not a correction, records the user,
	 * and sets GL_DISTRIB_STATUS to 'G'. Both freeze_dttm and sched_distrib_dt are set from the
	 * system date-time.
	 */
	private void updateFT(String ftId, String userId) {
		
		try{
		logger.info("Start Changes in upateFT method >>>>>>>>>>>>>>> ");
		startChanges();
		PreparedStatement preparedStatement = createPreparedStatement(new StringBuilder().append(
				" update ci_ft set CORRECTION_SW ='N' , NEW_DEBIT_SW = 'Y' , NOT_IN_ARS_SW = 'N', FREEZE_SW ='Y' , " +
				"freeze_user_id= '")
				.append(userId)
				.append("' , freeze_dttm = '")
				.append(getSystemDateTime())
				.append("' ")
				.append(" , GL_DISTRIB_STATUS = 'G' , sched_distrib_dt = '")
				.append(getSystemDateTime())
				.append("' ")
				.append("  where SIBLING_ID = '")
				.append(ftId)
				.append("' ").toString());
		
		int noOfEffectedRecord = preparedStatement.executeUpdate();
		saveChanges();
		logger.info(new StringBuilder().append("No of Effected Record >>>>>>>>>>>>>>>>>>  ").append(noOfEffectedRecord).toString());
		} catch (RuntimeException e){
			logger.info(e.getMessage());
			throw e;
		}
	}
	
	/**
	 * Sets the ci_adj status flag for one adjustment id in a separate change block. Failures
	 * propagate to invoke without being caught here.
	 */
	private void updateAdjustmentStatus(String adjId){

		logger.info("Start Changes in upateFT method >>>>>>>>>>>>>>> ");
		startChanges();
		PreparedStatement preparedStatement = createPreparedStatement(new StringBuilder().append(
				" update ci_ADJ set adj_status_flg = '50' where adj_id = '")
				.append(adjId)
				.append("' ").toString());
		int noOfEffectedRecord = preparedStatement.executeUpdate();
		saveChanges();
		logger.info(new StringBuilder().append("No of Effected Record >>>>>>>>>>>>>>>>>>  ").append(noOfEffectedRecord).toString());
	}

}
