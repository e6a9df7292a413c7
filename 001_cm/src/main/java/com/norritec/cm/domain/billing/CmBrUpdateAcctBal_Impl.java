/*
 * Keeps an account's row in CM_ACCT_BALANCE in line with its service agreement balances when the
 * business object enters a status. invoke reads the fact id from the key and reads the
 * CM_BILLREVISION business object to get the account id. It then selects a utility service
 * agreement through CCBUtils.getSAId with a status filter and looks for an LPSC service agreement
 * on the same account. With both balances it updates the existing balance row, or, when
 * checkAccount finds none, inserts a new row using the SDO and division codes from the account's
 * mailing premise characteristics. setBusinessObjectKey must run before invoke.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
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
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmBrUpdateAcctBal_Impl extends CmBrUpdateAcctBal_Gen implements BusinessObjectEnterStatusAlgorithmSpot {
	/**
	 * Set by the framework, but only boKey is read, because invoke declares its own local
	 * boInstance for the revision object.
	 */
	BusinessObject boInstance = null;
	BusinessObjectInstanceKey boKey = null;

	Logger logger = LoggerFactory.getLogger(CmBrUpdateAcctBal_Impl.class);
	/**
	 * Status filter passed to getSAId, so only service agreements with one of these five status
	 * codes can become the utility service agreement.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	CCBUtils ccbUtils = null;

	/**
	 * Returns null, and the two methods below return null and false, so this algorithm proposes no
	 * next status and does not ask for the default one.
	 */
	@Override
	public com.norritec.base.api.businessObject.BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public void setBusinessObject(BusinessObject paramBusinessObject) {
		this.boInstance = paramBusinessObject;

	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.boKey = paramBusinessObjectInstanceKey;

	}

	@Override
	public void invoke() {
		logger.info("***--- Start of Invoke Function ---***");
		ccbUtils = new CCBUtils();
		// The key must carry factId, because its trimmed value identifies the revision business
		// object read next.
		String factId = boKey.getString("factId").toString().trim();
		logger.info("***--- Fact Id Fetched---***" + factId);
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
		boInstance.getFieldAndMD("factId").setXMLValue((factId.trim()));
		// The read replaces the local instance with the stored object, whose factDataArea group
		// supplies the account id.
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode factDataArea = boInstance.getGroup("factDataArea");
		String acctId = factDataArea.getFieldAndMD("acctId").getXMLValue().trim();
		logger.info("***--- Account Id Fetched---***" + acctId);
		// Its result is trimmed, so getSAId must return a non-null id.
		String utilitySaStr = ccbUtils.getSAId(new Account_Id(acctId).getEntity(), sqQueryCon).trim();
		logger.info("***--- Utility Sa Id Fetched---***" + utilitySaStr);
		ServiceAgreement UtilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();
		// Search For LPSC..........
		Query SAQuery = createQuery("from ServiceAgreement sa " + "WHERE sa.account = :accId ");
		SAQuery.bindId("accId", new Account_Id(acctId) );
		ServiceAgreement lpscSa = null;
		// The first service agreement whose type code contains LPSC is taken, so when several
		// match, the order the query returns decides which one.
		List<ServiceAgreement> saList = SAQuery.list();
		for (ServiceAgreement sa : saList) {
			if (sa.getServiceAgreementType().getId().getSaType().trim().contains("LPSC")) {
				lpscSa = sa;
				break;
			}
		}
		// With no LPSC service agreement the amount is zero and the total equals the utility
		// balance; a utility balance of 1200.50 and an LPSC balance of 35.00 give a total of
		// 1235.50.
		BigDecimal lpscAmount = (lpscSa == null) ? BigDecimal.ZERO : lpscSa.getCurrentBalance().getAmount();
		logger.info("***--- LPSC Sa Id Fetched---***" + (lpscSa == null ? null : lpscSa.getId().getIdValue()));
		// checkAccount decides between updating the account's existing rows and inserting a new
		// one.
		if (checkAccount(acctId)) {
			logger.info("***-- Account Id is present in CM_ACCT_BALANCE--***");
			// Amounts and the system date are built into the SQL text as literals while the
			// account id is bound, and BR_DATE receives today's date through TO_DATE in YYYY-MM-DD
			// form.
			String updateBalQuery = "UPDATE CM_ACCT_BALANCE SET UTL_AMOUNT = " + UtilitySa.getCurrentBalance().getAmount().toString() + " ,LPSC_AMOUNT = "
					+ lpscAmount.toString() + " " + " ,TOTAL_OUTSTANDING = "
					+ UtilitySa.getCurrentBalance().getAmount().add(lpscAmount) + "  ,BR_DATE = TO_DATE('" + getSystemDateTime().getDate().toString()
					+ "','YYYY-MM-DD') " + "WHERE " + " ACCT_ID = :account ";

			PreparedStatement prepStatement = createPreparedStatement(updateBalQuery.toString());
			prepStatement.bindString("account", acctId, "ACCT_ID");
			logger.info("***--- Executing Query---***");
			prepStatement.executeUpdate();
			logger.info("***--- End of Invoke Function ---***");

		} else {
			logger.info("***-- Account Id is not present in CM_ACCT_BALANCE--***");
			// Each helper returns an empty string when the mailing premise lacks the
			// characteristic, and that empty code is then inserted.
			String sdoCode = getsdo(acctId);
			sdoCode = sdoCode.trim();
			logger.info("***--- SDOCODE Fetched---***" + sdoCode);
			String cisCode = getCisdivId(acctId);
			cisCode = cisCode.trim();
			logger.info("***--- CISCODE Fetched---***" + cisCode);
			logger.info("***---Inserting New Row In Table CM_ACCT_BALANCE---****");
			// MONTH gets the upper-case month abbreviation and YEAR the year as text; CRE_DTTM and
			// BR_DATE both get today's date, and the two _31dec amount columns start at 0.
			String insertNewRow = "INSERT INTO cm_acct_balance (Acct_Id,Opr_Flg,Sdo_Code,Div_Code,Utl_Amount,Lpsc_Amount,Total_Outstanding,Month,Year,Cre_Dttm,Utl_Amount_31dec,Lpsc_Amount_31dec,Br_Date)"
					+ "  VALUES" + "(:account, 'Y', :sdo, :div, " + UtilitySa.getCurrentBalance().getAmount().toString() + " , " + " "
					+ lpscAmount.toString() + " , " + UtilitySa.getCurrentBalance().getAmount().add(lpscAmount) + " , "
					+ " '" + getSystemDateTime().getMonthValue().getMonthAbbreviation().trim().toUpperCase() + "' , " + "'" + String.valueOf(getSystemDateTime().getYear()).trim()
					+ "' , " + " TO_DATE('" + getSystemDateTime().getDate().toString() + "','YYYY-MM-DD') ,0,0, TO_DATE('" + getSystemDateTime().getDate().toString()
					+ "','YYYY-MM-DD'))";
			PreparedStatement prepStatement = createPreparedStatement(insertNewRow.toString());
			prepStatement.bindString("account", acctId, "ACCT_ID");
			// Both codes are bound under the CHAR_VAL_FK1 field name, the premise characteristic
			// column they were read from.
			prepStatement.bindString("sdo", sdoCode, "CHAR_VAL_FK1");
			prepStatement.bindString("div", cisCode, "CHAR_VAL_FK1");
			// A failing insert is caught and its stack trace printed, so invoke still returns
			// normally.
			try {
				prepStatement.executeUpdate();
				logger.info("***---ROW INSERTED---****");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * True when at least one CM_ACCT_BALANCE row has this account id; the row contents are not
	 * examined.
	 */
	private boolean checkAccount(String acctId) {
		boolean check = false;
		PreparedStatement preparedStatement = null;
		preparedStatement = this.createPreparedStatement(" Select * from cm_acct_balance where acct_id =:account ");
		preparedStatement.bindString("account", acctId, "ACCT_ID");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		if (sqlRowList.size() > 0) {
			check = true;
		}
		return check;
	}

	/**
	 * Reads the DIV characteristic of the account's mailing premise, giving an empty string when
	 * there is no row and the first returned row's value when there are several.
	 */
	private String getCisdivId(String acctId) {
		PreparedStatement preparedStatement = null;
		String cisDiv = "";
		preparedStatement = this.createPreparedStatement(
				"SELECT PREM.CHAR_VAL_FK1 AS AB FROM CI_ACCT AC, CI_PREM_CHAR PREM WHERE AC.MAILING_PREM_ID=PREM.PREM_ID AND PREM.CHAR_TYPE_CD = 'DIV' AND AC.ACCT_ID=:account ");
		preparedStatement.bindString("account", acctId, "ACCT_ID");
		SQLResultRow sqlrow = preparedStatement.firstRow();
		if (notNull(sqlrow)) {
			cisDiv = sqlrow.getString("AB").trim();
		}
		return cisDiv;
	}

	/**
	 * Same lookup as getCisdivId, but for the SDOFICE characteristic type.
	 */
	private String getsdo(String acctId) {
		PreparedStatement preparedStatement = null;
		String sdo = "";
		preparedStatement = this.createPreparedStatement(
				"SELECT PREM.CHAR_VAL_FK1 AS AB FROM CI_ACCT AC, CI_PREM_CHAR PREM WHERE AC.MAILING_PREM_ID=PREM.PREM_ID AND PREM.CHAR_TYPE_CD = 'SDOFICE' AND AC.ACCT_ID=:account ");
		preparedStatement.bindString("account", acctId, "ACCT_ID");
		SQLResultRow sqlrow = preparedStatement.firstRow();
		if (notNull(sqlrow)) {
			sdo = sqlrow.getString("AB").trim();
		}
		return sdo;
	}

}
