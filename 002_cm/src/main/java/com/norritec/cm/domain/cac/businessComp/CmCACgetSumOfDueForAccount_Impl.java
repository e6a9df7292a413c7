package com.norritec.cm.domain.cac.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

import java.util.List;

/**
 * Adds up the current amounts of frozen, non-redundant financial transactions on the account's
 * ENRG debt-class SAs, leaving out SAs with status 05 or 10. Credits are negative, debits
 * positive, so the result is the net due.
 */
public class CmCACgetSumOfDueForAccount_Impl extends GenericBusinessComponent implements CmCACgetSumOfDueForAccount {
	
	/**
	 * These are fields, not locals; each call resets the amounts to zero before it starts.
	 */
	PreparedStatement prepareStatement = null;
	String sqlAllCreditDebtClass = null;
	String sqlMaxDebitDebtClass = null;
	/**
	 * Oracle adds this to SYSDATE as days, after implicitly converting the quoted string. 99999
	 * days is about 274 years, so the date filter admits practically every ARS_DT.
	 */
	int forFutureDay = 99999;
	BigDecimal creditDCAmount = BigDecimal.ZERO;
	BigDecimal debitDCAmount = BigDecimal.ZERO;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	/*
	 * Overload of getSumOfDueForAccount taking a number of due days
	 */
	public BigDecimal getSumOfDueForAccount(Account_Id account_Id, int noOfDaysForMAXDBDC) {
		creditDCAmount = BigDecimal.ZERO;
		debitDCAmount = BigDecimal.ZERO;
		sumDueAmount = BigDecimal.ZERO;
		// A null account runs no query and returns sumDueAmount, which has just been reset to
		// zero.
		if(notNull(account_Id)){
			String acctId = account_Id.getIdValue();

			// Credit side: only negative amounts. A null ARS_DT is included, as is one on or
			// before the horizon. NVL makes the aggregate return 0 rather than null when nothing
			// matches.
			sqlAllCreditDebtClass = new StringBuilder(" SELECT NVL(SUM(CUR_AMT),0) AS CRDCAMOUNT FROM CI_FT FT ")//start of sql query
							.append(" WHERE FT.SA_ID IN ")
							.append(" (SELECT SA.SA_ID ")
							.append(" FROM CI_SA SA, ")
							.append(" CI_SA_TYPE SAT ")//base table
							.append("  WHERE SA.ACCT_ID = :acctId AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ")//join for SA type
							.append("  AND SA.CIS_DIVISION = SAT.CIS_DIVISION AND SAT.DEBT_CL_CD = 'ENRG' ")//join for SA type
							.append("  AND  SA.SA_STATUS_FLG NOT IN ('05','10') )")//check status
							.append("  AND FT.REDUNDANT_SW = 'N' AND FT.CUR_AMT < 0 ")
							.append("  AND FT.FREEZE_SW = 'Y' AND  ( (ARS_DT IS NOT NULL AND ARS_DT <= SYSDATE + "+"'"+forFutureDay+"'"+") ")
							.append("  OR ARS_DT IS NULL )  ")//End of sql query
							.toString();
			
			// Debit side: only positive amounts, and ARS_DT must be set and strictly before the
			// horizon. Unlike credits, debits with no ARS_DT are excluded.
			sqlMaxDebitDebtClass = new StringBuilder("  SELECT NVL(SUM(CUR_AMT),0) AS DBDCAMOUNT ")//start of sql query
							.append(" FROM CI_FT FT  ")
							.append(" WHERE FT.SA_ID IN ")
							.append(" (SELECT SA.SA_ID ")
							.append(" FROM CI_SA SA, ")
							.append(" CI_SA_TYPE SAT ")//base table
							.append(" WHERE   SA.ACCT_ID = :acctId ")
							.append(" AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ")//join for SA type
							.append("  AND SA.CIS_DIVISION = SAT.CIS_DIVISION AND SAT.DEBT_CL_CD = 'ENRG'  ")//join for SA type and debt class
							.append("   AND  SA.SA_STATUS_FLG NOT IN ('05','10') ) ")//exclude SA statuses 05 and 10
							.append(" AND FT.REDUNDANT_SW = 'N' AND FT.CUR_AMT > 0  AND FT.FREEZE_SW = 'Y'  ")
							.append(" AND FT.ARS_DT IS NOT NULL  AND FT.ARS_DT < SYSDATE + "+"'"+forFutureDay+"'"+" ")//End of sql query
							.toString();
			
			try {
				prepareStatement = createPreparedStatement(sqlAllCreditDebtClass);
				prepareStatement.bindString("acctId", acctId, "ACCT_ID");
				prepareStatement.execute();
				List<SQLResultRow> crinrowcases =  prepareStatement.list();
				// An aggregate query yields exactly one row, so the loop assigns the sum once.
				if (crinrowcases.size() > 0)
				{
					for (SQLResultRow crinrow : crinrowcases) {
						creditDCAmount =   crinrow.getBigDecimal("CRDCAMOUNT");
					}
				}
			} finally{
				if(prepareStatement != null) {
					prepareStatement.close();
				}
			}
			// The debit query reuses the same statement field after the credit statement has been
			// closed.
			try {
				prepareStatement = createPreparedStatement(sqlMaxDebitDebtClass);
				prepareStatement.bindString("acctId", acctId, "ACCT_ID");
				prepareStatement.execute();
				List<SQLResultRow> dbinrowcases =  prepareStatement.list();
				if (dbinrowcases.size() > 0)
				{
					for (SQLResultRow dbinrow : dbinrowcases) {
						debitDCAmount =   dbinrow.getBigDecimal("DBDCAMOUNT");
						// The total is set only here, so a credit amount alone never reaches
						// sumDueAmount. Example: credits -300 and debits 500 give 200.
						sumDueAmount = creditDCAmount.add(debitDCAmount);
					}
				}
			} finally{
				if(prepareStatement != null) {
					prepareStatement.close();
				}
			}		
		}
		return sumDueAmount;
	}
	
	/**
	 * Same two queries without the ARS_DT condition, so every frozen, non-redundant transaction
	 * counts, whatever its date.
	 */
	public BigDecimal getSumOfDueForAccount(Account_Id account_Id) {
		creditDCAmount = BigDecimal.ZERO;
		debitDCAmount = BigDecimal.ZERO;
		sumDueAmount = BigDecimal.ZERO;
		if(notNull(account_Id)){
			String acctId = account_Id.getIdValue();

			sqlAllCreditDebtClass = new StringBuilder(" SELECT NVL(SUM(CUR_AMT),0) AS CRDCAMOUNT FROM CI_FT FT ")//start of sql query
							.append(" WHERE FT.SA_ID IN ")
							.append(" (SELECT SA.SA_ID ")
							.append(" FROM CI_SA SA, ")
							.append(" CI_SA_TYPE SAT ")//base table
							.append("  WHERE SA.ACCT_ID = :acctId AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ")//join for SA type
							.append("  AND SA.CIS_DIVISION = SAT.CIS_DIVISION AND SAT.DEBT_CL_CD = 'ENRG' ")//join for SA type
							.append("  AND  SA.SA_STATUS_FLG NOT IN ('05','10') )")//check status
							.append("  AND FT.REDUNDANT_SW = 'N' AND FT.CUR_AMT < 0 ")
							.append("  AND FT.FREEZE_SW = 'Y'")//End of sql query
							.toString();
			
			sqlMaxDebitDebtClass = new StringBuilder("  SELECT NVL(SUM(CUR_AMT),0) AS DBDCAMOUNT ")//start of sql query
							.append(" FROM CI_FT FT  ")
							.append(" WHERE FT.SA_ID IN ")
							.append(" (SELECT SA.SA_ID ")
							.append(" FROM CI_SA SA, ")
							.append(" CI_SA_TYPE SAT ")//base table
							.append(" WHERE   SA.ACCT_ID = :acctId ")
							.append(" AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ")//join for SA type
							.append("  AND SA.CIS_DIVISION = SAT.CIS_DIVISION AND SAT.DEBT_CL_CD = 'ENRG'  ")//join for SA type and debt class
							.append("   AND  SA.SA_STATUS_FLG NOT IN ('05','10') ) ")//exclude SA statuses 05 and 10
							.append(" AND FT.REDUNDANT_SW = 'N' AND FT.CUR_AMT > 0  AND FT.FREEZE_SW = 'Y'")//End of sql query
							.toString();
			
			try {
				prepareStatement = createPreparedStatement(sqlAllCreditDebtClass);
				prepareStatement.bindString("acctId", acctId, "ACCT_ID");
				prepareStatement.execute();
				List<SQLResultRow> crinrowcases =  prepareStatement.list();
				if (crinrowcases.size() > 0)
				{
					for (SQLResultRow crinrow : crinrowcases) {
						creditDCAmount =   crinrow.getBigDecimal("CRDCAMOUNT");
					}
				}
			} finally{
				if(prepareStatement != null) {
					prepareStatement.close();
				}
			}
			try {
				prepareStatement = createPreparedStatement(sqlMaxDebitDebtClass);
				prepareStatement.bindString("acctId", acctId, "ACCT_ID");
				prepareStatement.execute();
				List<SQLResultRow> dbinrowcases =  prepareStatement.list();
				if (dbinrowcases.size() > 0)
				{
					for (SQLResultRow dbinrow : dbinrowcases) {
						debitDCAmount =   dbinrow.getBigDecimal("DBDCAMOUNT");
						sumDueAmount = creditDCAmount.add(debitDCAmount);
					}
				}
			} finally{
				if(prepareStatement != null) {
					prepareStatement.close();
				}
			}		
		}
		return sumDueAmount;
	}
}
