/*
 * Builds an instalment-scheme amount breakdown for one account, read from the ACCT_ID header. read
 * first loads the account's principal and LPSC amounts from CM_ACCT_BALANCE, then looks up the
 * account's utility service agreement and its CMSTCD supply-type characteristic. It then sums the
 * account's financial transactions created after a fixed cutoff date. From these it derives a
 * processing fee of 30% of principal, a down payment and a remaining amount. All values are
 * written as strings into CHAR_FLD fields of one DataElement. The helpers talk to read through
 * instance fields, so the order of calls inside read matters.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmInstSchAmnts2020 extends CmInstSchAmnts2020_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CmInstSchAmnts2020.class);
	/**
	 * These instance fields carry state between read and its helpers. acctId must be set before
	 * getPrinciplaAndLpscAmt runs, and stTypeCode before getOutstngAmntUsingDate. They keep their
	 * values across calls on the same instance.
	 */
	String acctId = "";
	Account_Id acId = null;
	CCBUtils ccbUtils = new CCBUtils();
	DataElement root = new DataElement();
	String processFee = null;
	String cmDownPayment = null;
	String arrear = "";
	BigDecimal principalAmt = BigDecimal.ZERO;
	BigDecimal lpscAmt = BigDecimal.ZERO;
	/**
	 * These hold the balance-table amounts as strings. read parses them only when non-null, so
	 * with no balance row the matching BigDecimal amounts stay at ZERO.
	 */
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	BigDecimal standardPrincipalAmt = new BigDecimal("2000");
	BigDecimal totalOutStandingAmt = null;
	String purposeOfSupply="";
	/**
	 * This status filter is handed to ccbUtils.getSAId to limit the utility SA lookup to status
	 * flags 10, 20, 30, 40 and 50.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	ServiceAgreement utilitySa = null;
	String stTypeCode = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("****Latest changes made on 26/2/21 as per TI-993****");
		acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		acId = new Account_Id(acctId);
		logger.info("***---Account id Fetched ---***" + acctId);
		// This call has to come first, because it fills principalAmt31Dec and lpscAmt31Dec, which
		// are parsed below.
		getPrinciplaAndLpscAmt();
		String utilitySaStr = ccbUtils.getSAId(acId.getEntity(), sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);
		utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();
		
		// The supply type is read from the utility SA here, ahead of getOutstngAmntUsingDate,
		// which branches on it.
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id("CMSTCD");
		stTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,characteristicTypeId.getEntity());
		
		logger.info("Supply Type: " + stTypeCode);
		
		if (notNull(principalAmt31Dec)) {
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
			logger.info("***---PrincipalBigDeci Amount Fetched ---***" + principalBigDeciAmt);
			root.put(STRUCTURE.CHAR_FLD1, principalBigDeciAmt!=null ? principalBigDeciAmt.toString().trim() : principalBigDeciAmt.toString());

		}
		if (notNull(lpscAmt31Dec)) {
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			logger.info("***---lpscBigDeci Waiver Amount Fetched ---***" + lpscBigDeciAmt);
			root.put(STRUCTURE.CHAR_FLD2, lpscBigDeciAmt!=null ? lpscBigDeciAmt.toString().trim() : lpscBigDeciAmt.toString());
		}
		
		// The total is taken even if one amount was missing, with that amount counted as ZERO. For
		// example, principal 1000.00 plus LPSC 250.00 gives 1250.00 in CHAR_FLD3.
		totalOutStandingAmt=lpscBigDeciAmt.add(principalBigDeciAmt);
		logger.info("***---TotalOutStanding Amount Fetched ---***" + totalOutStandingAmt);
		root.put(STRUCTURE.CHAR_FLD3, totalOutStandingAmt!=null ? totalOutStandingAmt.toString().trim() : totalOutStandingAmt.toString());
		// arrear is just the principal as a string. The fee and remaining-amount steps below parse
		// it again.
		arrear = principalBigDeciAmt != null ? principalBigDeciAmt.toString(): principalBigDeciAmt.toString();
		logger.info("***---Arrear Amount Fetched ---***" + arrear);
		// processing fee is 30% of the principal arrear
		BigDecimal proccFee = new BigDecimal(arrear).multiply(new BigDecimal(30)).setScale(2);
		// Worked example with an arrear of 1000.00: multiplying by 30 gives 30000.00, and dividing
		// by 100 gives a fee of 300.00.
		proccFee=proccFee.divide(new BigDecimal(100)).setScale(2);
		processFee = proccFee != null ? proccFee.toString() : proccFee.toString();
		logger.info("***---processFee Fetched ---***" + processFee);
		root.put(STRUCTURE.CHAR_FLD5, processFee!=null ? processFee.trim() : processFee);
		BigDecimal cmPYAMTAf31 =new BigDecimal("0.00");
		// The 0.00 start value is replaced by the query total. The query's nvl makes that total 0
		// rather than null when no transaction matches.
		cmPYAMTAf31 =getOutstngAmntUsingDate(acctId);
		logger.info("***---Amnt Payable after 31st JAN 2021---***" + cmPYAMTAf31.toString());
		root.put(STRUCTURE.CHAR_FLD6, cmPYAMTAf31!=null ? cmPYAMTAf31.toString().trim() : cmPYAMTAf31.toString());
		// down payment is the processing fee plus the amount billed after 31 Jan 2021
		cmDownPayment =new BigDecimal(processFee).add(cmPYAMTAf31).toString();
		logger.info("***---DownPayement Amount---***" + cmDownPayment);
		root.put(STRUCTURE.CHAR_FLD7, cmDownPayment!=null ? cmDownPayment.toString().trim() : cmDownPayment.toString());
		BigDecimal arrearAmt = new BigDecimal(arrear);
		BigDecimal regAmount = new BigDecimal(processFee);
		// Principal minus the fee leaves 70% of principal: 1000.00 - 300.00 = 700.00.
		String remAmt = arrearAmt.subtract(regAmount).setScale(2).toString();
		logger.info("***---Remaining Amount Fetched ---***" + remAmt);
		root.put(STRUCTURE.CHAR_FLD8, remAmt);
		
		return root;
	}

	// total of the account's financial transactions created after 31 Jan 2021
	private BigDecimal getOutstngAmntUsingDate(String accountId) {
		// The aggregate query returns a single row, so the loop below assigns this once.
		BigDecimal totalAmnt = BigDecimal.ZERO;
		PreparedStatement preparedStatement=null;
		
	// Supply types 50, 51 and 52 take the second branch. Both branches run the same SQL with the
	// same binding, so the amount is the same either way and only the log line differs.
	if(!stTypeCode.trim().equalsIgnoreCase("50".trim())  && !(stTypeCode.trim().equalsIgnoreCase("51".trim())) && !(stTypeCode.trim().equalsIgnoreCase("52".trim()))){		
	// The query sums cur_amt over the account's SAs with status 10 to 50. It counts types BS and
	// AD only when a bill id is present, and types BX and AX always, limited to transactions
	// created after the cutoff.
	preparedStatement = createPreparedStatement(
		"select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('31-JAN-2021','DD-MON-YYYY')");
	preparedStatement.bindString("acctId", accountId, "acct_id");
	List<SQLResultRow> sqlRowList = preparedStatement.list();
	for (SQLResultRow row : sqlRowList) {
		totalAmnt = row.getBigDecimal("CUR_AMT");
	}
	logger.info("***---getOutstngAmnt for Account " + accountId + " is ---***" + totalAmnt);
	return totalAmnt;
	}
	
	else
	{
		logger.info("***----getting total amount when value of case CMSTCD char  found 50/51/52---***");

		preparedStatement = createPreparedStatement(
			"select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('31-JAN-2021','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		logger.info("***---getOutstngAmnt for Account " + accountId + " is --BX Stat -***" + totalAmnt);
		return totalAmnt;
	}
	
		
	}

	/**
	 * Loads the account's balance row for acctId. With several rows the last one wins, and with
	 * none every field keeps its prior value. The 31DEC amounts are stored as strings, which read
	 * later parses.
	 */
	private void getPrinciplaAndLpscAmt() {
		StringBuilder query = new StringBuilder(
				"SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , "
				+ "UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement=null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> lpscList = preparedStatement.list();
		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = (row.getBigDecimal("UTL_AMOUNT_31DEC")).toString();
			lpscAmt31Dec = (row.getBigDecimal("LPSC_AMOUNT_31DEC")).toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT");
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT");
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");
		}

	}


}
