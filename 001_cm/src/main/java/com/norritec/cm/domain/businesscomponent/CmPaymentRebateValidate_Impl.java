/*
 * Tracks the payment status of an account's rebate details, using the I-flagged rebate with the
 * latest due date as the candidate. validateRebate finds that rebate and decides whether it
 * qualifies. updateStatus reuses that check to mark the rebate P with the payment event, while
 * updatePaymentRebateStatusToReject skips the check and sets the same rebate to R with a direct
 * SQL update. Each method logs and swallows exceptions.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_DTO;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPaymentRebateValidate_Impl extends GenericBusinessComponent implements CmPaymentRebateValidate {

	private static Logger logger = LoggerFactory.getLogger(CmPaymentRebateValidate.class);
	/**
	 * Returns the candidate row only if its due date is not before acctDate and its rebate amount
	 * is positive; otherwise it returns null. Example: a due date of the 15th, an acctDate of the
	 * 12th and an amount of 40 return the row, while an acctDate of the 16th or an amount of 0
	 * give null. An equal date passes.
	 */
	public QueryResultRow validateRebate(Account_Id account_Id, Date acctDate) {
		logger.info("Entering CmPaymentRebateValidate_Impl-validateRebate()");
	getSystemDateTime().getDate();
	String status = "I";
	QueryResultRow resultRow = null;
	try{
		
		Query<QueryResultRow> cmRbtQuery =
                createQuery(" from Rebatedtl rbt where rbt.accountId = :acct_id and rbt.payStatusFlag = :flag");
		cmRbtQuery.bindId("acct_id", (StringId) account_Id);
		cmRbtQuery.bindStringProperty("flag",Rebatedtl.properties.payStatusFlag, status);
		cmRbtQuery.addResult("billDueDate", "rbt.dueDate");
		cmRbtQuery.addResult("payRebate", "rbt.payRebateAmt");
		cmRbtQuery.addResult("rebateId", "rbt.id");
		cmRbtQuery.addResult("status", "rbt.payStatusFlag");
		// Descending order puts the latest due date first, so only that rebate is judged even if
		// older I-flagged ones exist.
		cmRbtQuery.orderBy("billDueDate",-1);
	
		if (cmRbtQuery.listSize() <= 0) {
			return null;
		}
		resultRow=cmRbtQuery.firstRow();
		BigDecimal amount;
		Date cmbillDttm= (Date)resultRow.get("billDueDate");
		amount = (BigDecimal)resultRow.get("payRebate");
		 logger.info (" Bill Due Date is "+cmbillDttm);
		 logger.info (" Status is "+status);
	if ((cmbillDttm.compareTo(acctDate) < 0 ) || ((amount.compareTo(BigDecimal.ZERO) <=0)))
		{
		return null;
		}
	else
		{
		return resultRow;
		}
		
	}
	catch (Exception ex) {
        logger.error((Object)ex);
    }
	return null;
	}
	/**
	 * Passes the payment event date as acctDate, so a payment after the rebate's due date, or a
	 * zero rebate, leaves the record unchanged. An eligible rebate gets flag P plus the event's
	 * date and id.
	 */
	@Override
	public void updateStatus(Account_Id acct, String paymentEventId, Date paymentEventDate) {
		
		try{
		QueryResultRow resultRow = validateRebate(acct, paymentEventDate);
		if (resultRow != null) {
			Rebatedtl_Id rbtDtlId = (Rebatedtl_Id)resultRow.get("rebateId");
			Rebatedtl_DTO rbtDtlDTO = rbtDtlId.getEntity().getDTO();
			logger.info(" In updateStatus, updating Status - P , event id and event status "+ paymentEventId+" "+paymentEventDate);
			rbtDtlDTO.setPayStatusFlag("P");
			rbtDtlDTO.setPaymentDate(paymentEventDate);
			rbtDtlDTO.setPaymentEventId(paymentEventId);
			rbtDtlId.getEntity().setDTO(rbtDtlDTO);
		}
		}
	 catch (Exception ex) 
	 {
		 logger.error((Object)ex);
	   }
	}
	@Override
	public void updatePaymentRebateStatusToReject(Account_Id acct,
			String paymentEventId, Date paymentEventDate) {
		String status = "I";
		try{
			
			Query<QueryResultRow> cmRbtQuery =
	                createQuery(" from Rebatedtl rbt where rbt.accountId = :acct_id and rbt.payStatusFlag = :flag");
			cmRbtQuery.bindId("acct_id", (StringId) acct);
			cmRbtQuery.bindStringProperty("flag",Rebatedtl.properties.payStatusFlag, status);
			cmRbtQuery.addResult("billDueDate", "rbt.dueDate");
			cmRbtQuery.addResult("rebateId", "rbt.id");
			cmRbtQuery.orderBy("billDueDate",-1);
			
			if(cmRbtQuery.listSize() > 0){
				
				QueryResultRow resultRow = cmRbtQuery.firstRow();
				Rebatedtl_Id rbtDtlId = (Rebatedtl_Id)resultRow.get("rebateId");
				// Writes to the table directly by rebate id rather than through the entity, so the
				// rebate is set to R whatever its due date or amount.
				String updtRebateFlg = "update CM_PAY_REBATE_DTL set PAY_STATUS_FLAG='R' where REB_ID =:REB_ID";	
				PreparedStatement updateRebateDtl = createPreparedStatement(updtRebateFlg);
				updateRebateDtl.bindString("REB_ID", rbtDtlId.getIdValue().trim(), "REB_ID");
				updateRebateDtl.executeUpdate();
				updateRebateDtl.close();
				
				
			}
			
		}
		 catch (Exception ex) 
		 {
			 logger.error((Object)ex);
		   }		
		
	}


	}
