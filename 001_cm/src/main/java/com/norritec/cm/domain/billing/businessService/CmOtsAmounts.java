/*
 * For the account in the page header, reads the stored principal and LPSC balances from
 * CM_ACCT_BALANCE and derives from them a total, a processing fee and a remaining amount. It also
 * sums financial transactions created after a fixed cutoff, and returns all six values as strings
 * in one data element. read drives the flow: getPrinciplaAndLpscAmt fills instance fields that
 * read and getProcessingFee then use, so it must run first. getOutstngAmnt1 and getLPSCSA are
 * public lookups that read does not call.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmOtsAmounts extends CmOtsAmounts_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmOtsAmounts.class);
	String acctId = "";
	Account_Id acId = null;
	CCBUtils ccbUtils = new CCBUtils();
	DataElement root = new DataElement();
	String processFee = null;
	String cmDownPayment = null;
	String arrear = "";
	BigDecimal principalAmt = BigDecimal.ZERO;
	BigDecimal lpscAmt = BigDecimal.ZERO;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	/**
	 * getProcessingFee uses this value twice: as the principal threshold and as the minimum fee.
	 */
	BigDecimal standardPrincipalAmt = new BigDecimal("2000");
	BigDecimal totalOutStandingAmt = null;

	String purposeOfSupply = "";
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	ServiceAgreement utilitySa = null;
	String stTypeCode = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		// The trimmed id is bound into both the balance query and the transaction-sum query.
		acctId = getInputHeader().getString(CmOtsAmounts_Gen.STRUCTURE.HEADER.ACCT_ID).trim();

		acId = new Account_Id(acctId);
		logger.info("***---Account id Fetched ---***" + acctId);

		// If no balance row exists, principalAmt31Dec and lpscAmt31Dec stay null. CHAR_FLD1 and
		// CHAR_FLD2 are then left unset, and the later amounts are computed from zero.
		getPrinciplaAndLpscAmt();

		if (notNull(principalAmt31Dec)) {
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
			logger.info("***---PrincipalBigDeci Amount Fetched ---***" + principalBigDeciAmt);
			root.put(CmOtsAmounts_Gen.STRUCTURE.CHAR_FLD1, principalBigDeciAmt.toString().trim());
		}

		if (notNull(lpscAmt31Dec)) {
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			logger.info("***---lpscBigDeci Waiver Amount Fetched ---***" + lpscBigDeciAmt);
			root.put(CmOtsAmounts_Gen.STRUCTURE.CHAR_FLD2, lpscBigDeciAmt.toString().trim());
		}

		// Both addends start as ZERO, so a missing balance yields "0". For example, principal
		// 10000 plus LPSC 500 gives 10500.
		totalOutStandingAmt = lpscBigDeciAmt.add(principalBigDeciAmt);
		logger.info("***---TotalOutStanding Amount Fetched ---***" + totalOutStandingAmt);
		root.put(CmOtsAmounts_Gen.STRUCTURE.CHAR_FLD3, totalOutStandingAmt.toString().trim());

		// Worked cases: principal 10000 gives 30% = 3000.00, so the fee is 3000.00; principal 5000
		// gives 1500.00, so the fee is raised to 2000; principal 1500 is not above 2000, so the
		// fee is 1500.
		BigDecimal proccFee = getProcessingFee();
		processFee = proccFee.toString();
		logger.info("***---processFee Fetched ---***" + processFee);
		root.put(CmOtsAmounts_Gen.STRUCTURE.CHAR_FLD4, processFee.trim());

		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");
		cmPYAMTAf31 = getOutstngAmntUsingDate(acctId);// charges created after 29 Feb 2020
		logger.info("***---Amnt Payable after 31st April 2020---***" + cmPYAMTAf31.toString());
		root.put(CmOtsAmounts_Gen.STRUCTURE.CHAR_FLD5, cmPYAMTAf31.toString().trim());

		BigDecimal regAmount = new BigDecimal(processFee);
		// Principal minus processing fee at two decimals. For example, 10000 - 3000.00 = 7000.00,
		// and a principal of 1500 leaves 0.00 because the fee takes it whole.
		String remAmt = principalBigDeciAmt.subtract(regAmount).setScale(2).toString();
		logger.info("***---Remaining Amount Fetched ---***" + remAmt);
		root.put(CmOtsAmounts_Gen.STRUCTURE.CHAR_FLD6, remAmt);

		return root;
	}

	/**
	 * Sums cur_amt over transactions of the account's service agreements in status 10 to 50. Types
	 * BS and AD count only when they carry a bill id, while BX and AX always count, and only rows
	 * created after the cutoff in the query are included.
	 */
	public BigDecimal getOutstngAmntUsingDate(String accountId) {
		BigDecimal totalAmnt = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		logger.info("***----getting total amount when value of case CMSTCD char  found 50/51/52---***");
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in "
				+ " (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat "
				+ "where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') "
				+ ")" + "  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR "
				+ "ft.ft_type_flg in ('BX', 'AX'))" + " and to_date(ft.CRE_DTTM) > to_date('29-FEB-2020','DD-MON-YYYY')");

		preparedStatement.bindString("acctId", accountId, "acct_id");

		List<SQLResultRow> sqlRowList = preparedStatement.list();

		// nvl(sum(...),0) makes the query return exactly one row, so this loop sets the total
		// once, to zero when nothing matches.
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		logger.info("***---getOutstngAmnt for Account " + accountId + " is --BX Stat -***" + totalAmnt);
		return totalAmnt;
	}

	/**
	 * Returns the id value of a service agreement on the account whose trimmed type code ends with
	 * "-LPSC", or null if none does.
	 */
	public String getLPSCSA(Account_Id acct) {

		ServiceAgreement lpscSa = null;
		ServiceAgreement serviceAgreement = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", ((SimpleKeyedBusinessEntity) acct.getEntity()));
		// The break keeps the first match in the order the query lists them.
		for (Iterator saIterator = saQuery.list().iterator(); saIterator.hasNext();) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if ((serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim()).endsWith("-LPSC")) {
				lpscSa = serviceAgreement;
				break;
			}
		}
		return lpscSa == null ? null : lpscSa.getId().getIdValue();
	}

	/**
	 * Fills the shared balance fields from CM_ACCT_BALANCE for acctId. The principal and LPSC
	 * amounts as of 31 December are kept as strings for read and getProcessingFee.
	 */
	private void getPrinciplaAndLpscAmt() {

		StringBuilder query = new StringBuilder(
				"SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");

		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "acct_id");

		List<SQLResultRow> lpscList = preparedStatement.list();

		// Each row overwrites the fields, so if several rows match, the last one listed wins.
		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT");
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT");
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");
		}
	}

	/**
	 * Like getOutstngAmntUsingDate, but limited to one service agreement, with PS and PX also
	 * counted and no creation-date filter. The sum is returned as a string.
	 */
	public String getOutstngAmnt1(String accountId, String saId) {

		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement(
				"SELECT  NVL(SUM(cur_amt),0) cur_amt " + "FROM  ci_ft ft " + "WHERE  sa_id IN " + " ( SELECT sa.sa_id "
						+ "FROM cisadm.ci_sa sa, ci_sa_type sat "
						+ "WHERE sa.acct_id = :acctId AND sat.sa_type_cd = sa.sa_type_cd "
						+ "AND ( sa.sa_status_flg  ='10' OR sa.sa_status_flg ='20' OR sa.SA_STATUS_FLG ='30' OR sa.SA_STATUS_FLG ='40' OR sa.SA_STATUS_FLG ='50' )"
						+ " and SA.SA_ID=:saId"
						+ " ) AND  ( ( ft.ft_type_flg IN ('BS', 'AD') AND trim(ft.bill_id) IS NOT NULL ) "
						+ " OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') )");

		preparedStatement.bindString("acctId", accountId, "acct_id");
		preparedStatement.bindString("saId", saId, "saId");

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}

		return totalAmnt.toString();
	}

	// 30% of the principal with a minimum of 2000; a principal of 2000 or less is taken whole
	private BigDecimal getProcessingFee() {
		BigDecimal principalAmtBigDec = null;
		BigDecimal processFee = BigDecimal.ZERO;
		// With no balance row the fee stays ZERO.
		if (notNull(principalAmt31Dec)) {
			principalAmtBigDec = new BigDecimal(principalAmt31Dec);
			if (principalAmtBigDec.compareTo(standardPrincipalAmt) > 0) {
				BigDecimal principalAmt30Per = new BigDecimal(principalAmt31Dec).multiply(new BigDecimal("0.3"));
				// Rounded half-up to two decimals before comparison, so 3333.335 becomes 3333.34.
				principalAmt30Per = principalAmt30Per.setScale(2, BigDecimal.ROUND_HALF_UP);

				if (principalAmt30Per.compareTo(standardPrincipalAmt) > 0) {
					processFee = principalAmt30Per;
				} else {
					processFee = new BigDecimal("2000");
				}
			} else {
				processFee = principalAmtBigDec;
			}
		}
		return processFee;
	}
}
