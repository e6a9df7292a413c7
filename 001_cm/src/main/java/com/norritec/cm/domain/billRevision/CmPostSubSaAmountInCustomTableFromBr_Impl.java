/*
 * Enter-status algorithm for a business object that records a revised bill. invoke reads the
 * object's factDataArea to get the new bill id and account, and goes on only if that account
 * already has a row in cm_acct_balance. fetchSubSaFromBill then keeps the FC, EDC and MMC sub SA
 * ids of the bill in fields. updatecustomTable reads each one's current balance and writes it into
 * both the plain and the 31DEC amount columns, together with the current date. setBusinessObject
 * and setBusinessObjectKey must be called before invoke.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Posts the current balances of the FC, EDC and MMC sub SAs of the revised bill into CM_ACCT_BALANCE.
 */
public class CmPostSubSaAmountInCustomTableFromBr_Impl extends
		CmPostSubSaAmountInCustomTableFromBr_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {

	BusinessObject factBusinessObj = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CmPostSubSaAmountInCustomTableFromBr_Impl.class);
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	String factId;
	Bill bill=null;
	/**
	 * Filled only by fetchSubSaFromBill and not cleared in invoke; an empty value makes
	 * updatecustomTable write "0" for that kind.
	 */
	String fcsaId = "";
	String mmcsaId = "";
	String edcsaId = "";

	public CmPostSubSaAmountInCustomTableFromBr_Impl() {
		super();
	}

	/**
	 * No next status or condition is given, and the default next status is not requested.
	 */
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	public boolean getUseDefaultNextStatus() {
		return false;
	}

	public void setBusinessObject(BusinessObject paramBusinessObject) {
		this.factBusinessObj = paramBusinessObject;

	}

	public void setBusinessObjectKey(
			BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.bObjectInstanceKey = paramBusinessObjectInstanceKey;

	}

	@Override
	public void invoke() {
		logger.info("<<<<<<<<Start of the invoke method>>>>>>>");

		// fetching vlaue from bo instance key
		String boName = this.factBusinessObj.getId().getIdValue().trim();
		// The business object's id serves as the BO name, and factId from the instance key picks
		// the instance; if either setter has not run, these lines throw NullPointerException.
		this.factId = this.bObjectInstanceKey.getString("factId").toString();

		BusinessObjectInstance boInstance = BusinessObjectInstance
				.create(boName);

		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		// The read returns a new instance loaded from storage, and the newBillId and acctId fields
		// come from its factDataArea group.
		boInstance = BusinessObjectDispatcher.read(boInstance);
		
		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		
		String  newBillId = factDataGrp.getFieldAndMD("newBillId").getXMLValue().trim();
		String account =factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
		logger.info("revised Bill id is >>>>>" +newBillId);
		logger.info("account id is >>>>>>>" + account);	
		
		// Accounts without a row are only logged, because the code has only an update path and no
		// insert.
		if(checkAccount(account)){
			
			fetchSubSaFromBill(newBillId);
			
			updatecustomTable(account);
			
			
		}else{
			logger.info("no record found in cm_acct_balance table");
		}
		
	}

	/**
	 * Sets the three SA id fields from the sub SAs of the given bill; a bill with none of a kind
	 * leaves that field unchanged.
	 */
	private void fetchSubSaFromBill(String billId) {
		
		PreparedStatement preparedStatement= null;
		List<SQLResultRow> sqlResultRow= null;
		String saTypeStr = "";
		// Joins the bill's segments to their SAs and SA types and keeps only sub-SA types that
		// have financial transactions; distinct stops an SA with many transactions from repeating.
		String query=         " Select distinct(sa.sa_id) as SAID, sa.sa_type_cd as SATYPE "
							+ " from ci_ft ft, ci_bseg bg, ci_sa sa, ci_sa_type sat "
							+ " where bg.bill_id =:bilIdVal "
							+ " and sa.sa_id = ft.sa_id "
							+ " and bg.sa_id = sa.sa_id and sa.sa_type_cd = sat.sa_type_cd "
							+ " and sat.sub_sa_sw = 'Y' ";
		
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("bilIdVal", billId, "BILL_ID");
		
		logger.info("qyery >>>>>>>>"+ preparedStatement);
		
		sqlResultRow = preparedStatement.list();
		
		Iterator<SQLResultRow> sqlResultIterate = sqlResultRow.iterator();
		while(sqlResultIterate.hasNext()){
			
			SQLResultRow sqlrow = sqlResultIterate.next();
			
			saTypeStr = sqlrow.getString("SATYPE").trim();
			
			logger.info("saType is >>>>>" + saTypeStr);
			
			// The type code is compared from its fourth character on, ignoring case; for example
			// ABCFC sets fcsaId. A code of exactly three characters matches none, a shorter one
			// throws StringIndexOutOfBoundsException, and when two SAs share a kind the last row
			// wins.
			if (saTypeStr.substring(3).equalsIgnoreCase("FC")) {
				
				fcsaId =  sqlrow.getString("SAID").trim();
				
				logger.info("FC said >>>>>" +fcsaId);
			}
			
			if (saTypeStr.substring(3).equalsIgnoreCase("EDC")) {
				
				edcsaId =  sqlrow.getString("SAID").trim();
				
				logger.info("edcsaId  >>>>>" +edcsaId);
			}
			
			if (saTypeStr.substring(3).equalsIgnoreCase("MMC")) {
				
				mmcsaId =  sqlrow.getString("SAID").trim();
				
				logger.info("mmcsaId  >>>>>" +mmcsaId);
			}
		}
		
	}
	
	/**
	 * Returns true when at least one cm_acct_balance row exists for the account; only the row
	 * count is used.
	 */
	private boolean checkAccount(String acctId) {
		boolean check = false;
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(" Select * from cm_acct_balance where acct_id =:account ");
		preparedStatement.bindString("account", acctId, "ACCT_ID");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		
		
		if (sqlRowList.size()>0) {
			check = true;

		} 
		return check;
	}
	

	/**
	 * Writes the balances of the three sub SAs into the account's row, using "0" for any kind that
	 * has no SA.
	 */
	private void updatecustomTable(String account) {
		String mmcAmt = "0";
		String edcAmt = "0";
		String fcAmt = "0";

		if (!StringUtilities.isEmptyOrNull(fcsaId)) {

			// Loads the SA entity and keeps its current balance amount as text; for example a
			// balance of 125.50 becomes '125.50' in the update.
			fcAmt = new ServiceAgreement_Id(fcsaId).getEntity().getCurrentBalance().getAmount().toString();
			logger.info("fc amount "+fcAmt);
		}

		if (!StringUtilities.isEmptyOrNull(edcsaId)) {
			
			edcAmt = new ServiceAgreement_Id(edcsaId).getEntity().getCurrentBalance().getAmount().toString();
			logger.info("EDC amount "+edcAmt);
		}

		if (!StringUtilities.isEmptyOrNull(mmcsaId)) {
			
			mmcAmt = new ServiceAgreement_Id(mmcsaId).getEntity().getCurrentBalance().getAmount().toString();
			logger.info("fc amount "+mmcAmt);

		}

		// Amounts go into the SQL as quoted literals and only the account is bound. Each amount
		// fills both its plain and its 31DEC column. BR_DATE is today's date rendered as text and
		// parsed back with the YYYY-MM-DD format.
		String updateBalQuery = "UPDATE CM_ACCT_BALANCE SET FC_AMOUNT = '"
				+ fcAmt + "' ,MMC_AMOUNT = '" + mmcAmt + "' "
				+ " ,EDC_AMOUNT = '" + edcAmt
				+ "',FC_AMOUNT_31DEC = '" + fcAmt
				+ "' ,MMC_AMOUNT_31DEC = '" + mmcAmt + "' "
				+ " ,EDC_AMOUNT_31DEC = '" + edcAmt
				+ "' ,BR_DATE = "
				+ "TO_DATE('"+this.getSystemDateTime().getDate().toString()+"','YYYY-MM-DD')"
				+ " WHERE "
				+ " ACCT_ID = :account ";
		
		PreparedStatement prepStatement;
		
		prepStatement = this.createPreparedStatement(updateBalQuery.toString());
		prepStatement.bindString("account", account, "ACCT_ID");
		
		logger.info("***--- Executing Query---***");
		
		// Any exception from the update is logged and rethrown, and the updated row count is not checked.
		try {
			prepStatement.executeUpdate();
		} catch (Exception e) {
			logger.error("Update of CM_ACCT_BALANCE failed for account " + account, e);
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}

	
	}

}
