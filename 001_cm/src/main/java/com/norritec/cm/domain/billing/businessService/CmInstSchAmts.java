/*
 * Builds one account's set of principal, LPSC, fee and payment figures as strings in a query page
 * response; the account comes from the ACCT_ID input header. read drives the whole flow. It loads
 * balance columns into instance fields, finds the utility service agreement and two of its
 * characteristics, and sums contract quantities into a sanction load. It then adds two financial
 * transaction sums and puts each result, trimmed, into one DataElement. The helpers share state
 * with read through instance fields such as acctId, acId and the 31Dec strings, so
 * getPrinciplaAndLpscAmt has to run after acctId is set.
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
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Every field below is instance state that read and its helpers fill in turn, and they leave a
 * field unchanged when a step finds nothing.
 */
public class CmInstSchAmts extends CmInstSchAmts_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmInstSchAmts.class);

	String acctId = "";
	Account_Id acId = null;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * The single response object: read makes every put on it and returns it.
	 */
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
	BigDecimal standardPrincipalAmt = new BigDecimal("2000");
	BigDecimal totalOutStandingAmt = null;

	String purposeOfSupply = "";
	/**
	 * Extra condition text handed to getSAId. It holds the same five status flags that
	 * getOutstngAmntUsingDate filters on.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	ServiceAgreement utilitySa = null;
	String stTypeCode = null;
	Date billDt = null;
	String wssFlg = "";
	boolean waiveOffFlg = false;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		logger.info("****Latest changes made on 1/3/21 as per TI-993****");
		// trim() needs a non-null header value. acctId is kept in a field because
		// getPrinciplaAndLpscAmt binds it from there.
		acctId = getInputHeader().getString(CmInstSchAmts_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		acId = new Account_Id(acctId);
		logger.info(new StringBuilder("***---Account id Fetched ---***").append(acctId).toString());

		// Has to come before the 31Dec checks below, because it is the only step that fills
		// principalAmt31Dec and lpscAmt31Dec.
		getPrinciplaAndLpscAmt();
		// Getting Utility SA from account id
		String utilitySaStr = ccbUtils.getSAId(acId.getEntity(), sqQueryCon);
		logger.info(new StringBuilder("***---Utility Sa Id ---***").append(utilitySaStr).toString());
		utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();

		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id("CMSTCD");
		stTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
				characteristicTypeId.getEntity());
		// purposeOfSupply decides the processing fee case further down.
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
				new CharacteristicType_Id("PUROFSUP").getEntity());

		logger.info(new StringBuilder("Supply Type: ").append(stTypeCode).toString());
		logger.info(new StringBuilder("purpose Of Supply Type: ").append(purposeOfSupply).toString());

		logger.info("validation to indentify ots/installment");

		// Getting sanction load of the utility SA
		sanctionLoad = getSanctionLoad(utilitySa.getId().getIdValue());
		logger.info(new StringBuilder("sanction load is ").append(sanctionLoad).toString());

		// With no balance row the string stays null, so CHAR_FLD1 is left unset and
		// principalBigDeciAmt keeps zero. The LPSC check below works the same way.
		if (notNull(principalAmt31Dec)) {
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
			logger.info(new StringBuilder("***---PrincipalBigDeci Amount Fetched ---***").append(principalBigDeciAmt)
					.toString());
			root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD1, principalBigDeciAmt.toString().trim());
		}
		if (notNull(lpscAmt31Dec)) {
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			logger.info(new StringBuilder("***---lpscBigDeci Waiver Amount Fetched ---***").append(lpscBigDeciAmt)
					.toString());
			root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD2, lpscBigDeciAmt.toString().trim());
		}

		// For example, principal 1500.00 and LPSC 300.00 give "1800.00" in CHAR_FLD3, and a
		// missing amount counts as zero.
		totalOutStandingAmt = lpscBigDeciAmt.add(principalBigDeciAmt);
		logger.info(new StringBuilder("***---TotalOutStanding Amount Fetched ---***").append(totalOutStandingAmt)
				.toString());
		root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD3, totalOutStandingAmt.toString().trim());

		// The arrear is the principal alone. It is kept as text and parsed again when the
		// remaining amount is worked out.
		arrear = principalBigDeciAmt.toString();
		logger.info(new StringBuilder("***---Arrear Amount Fetched ---***").append(arrear).toString());

		// Picks the processing fee from purposeOfSupply, and every branch that sets it sets "0".
		// LMV2 sets it only for a sanction load above 0 and at most 5: 4.8 sets it, 6.0 does not.
		if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
			logger.info("installment scheme case");
			processFee = "0";
		} else if (purposeOfSupply.equalsIgnoreCase("LMV2")) {
			logger.info("scheme case");
			if (sanctionLoad.compareTo(BigDecimal.ZERO) > 0 && sanctionLoad.compareTo(new BigDecimal(5)) <= 0) {
				logger.info("load is b/w 0 and 5");
				processFee = "0";
			}
		} else if (purposeOfSupply.equalsIgnoreCase("LMV5")) {
			logger.info("OTS scheme case");

			processFee = "0";
		}

		logger.info(new StringBuilder("***---processFee Fetched ---***").append(processFee).toString());
		root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD5, processFee.trim());

		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");
		// Adds the bill and adjustment sum to the payment sum. ICU setScale(2) with no rounding
		// mode needs the result to have at most two decimals, or it throws ArithmeticException.
		cmPYAMTAf31 = getOutstngAmntUsingDate(acctId).add(getPaymenyAmount(acctId)).setScale(2);
		logger.info(new StringBuilder("***---Amnt Payable after 31st Aug 2021---***").append(cmPYAMTAf31.toString())
				.toString());

		BigDecimal sum = new BigDecimal(processFee).add(cmPYAMTAf31);

		// For example, 1200.00 plus -500.00 is 700.00, which gives "700.00". A zero or negative
		// total gives "0".
		if (cmPYAMTAf31.compareTo(BigDecimal.ZERO) > 0) {
			logger.info(new StringBuilder("payment after 31 is greater than zero >>").append(cmPYAMTAf31).toString());
			root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD6, cmPYAMTAf31.toString().trim());

		} else {
			logger.info(new StringBuilder("payment after 31 is less than zero >>").append(cmPYAMTAf31).toString());
			root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD6, "0");
		}
		BigDecimal arrearAmt = new BigDecimal(arrear);

		BigDecimal regAmount = new BigDecimal(processFee);
		// The remaining amount is principal minus fee. A fee of "0" and a principal of 1500 give
		// "1500.00".
		String remAmt = arrearAmt.subtract(regAmount).setScale(2).toString();
		logger.info(new StringBuilder("***---Remaining Amount Fetched ---***").append(remAmt).toString());
		root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD8, remAmt);

		// Wave Off
		logger.info("calculating wave off");
		// The waiver equals the whole LPSC amount, so remainglpsc below comes out as zero.
		BigDecimal lpscWaveOff = lpscBigDeciAmt;
		logger.info(new StringBuilder("<<<<<<<<<<<<100% of ").append(lpscAmt31Dec).append(" is ").append(lpscWaveOff)
				.append(">>>>>>>>>>>>>").toString());

		BigDecimal remainingprinciple = arrearAmt.subtract(regAmount).setScale(2);
		BigDecimal remainglpsc = (lpscBigDeciAmt.subtract(lpscWaveOff)).setScale(2);
		// downpayment is fixed at zero, so the branch below always puts "0" in CHAR_FLD7.
		BigDecimal downpayment = BigDecimal.ZERO;
		logger.info(new StringBuilder("***---DownPayement in wave off---***").append(downpayment).toString());
		logger.info(new StringBuilder("***Remaining lpsc****").append(remainglpsc).toString());
		logger.info(new StringBuilder("***Remaining principle****").append(remainingprinciple).toString());

		if ((downpayment).compareTo(BigDecimal.ZERO) > 0) {
			root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD7, (downpayment).toString().trim());

		} else {
			root.put(CmInstSchAmts_Gen.STRUCTURE.CHAR_FLD7, "0");
		}
		return root;
	}

	/**
	 * Sums cur_amt over transactions of the account's SAs with status '10' to '50'. BS and AD
	 * count only with a bill id, BX and AX count always, and only rows created on or after a fixed
	 * cutoff are taken. Transactions whose bill from that cutoff has an OFFCYC_BGEN_ID are
	 * dropped.
	 */
	public BigDecimal getOutstngAmntUsingDate(String accountId) {
		BigDecimal totalAmnt = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(
				" select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat  where sa.acct_id=:acctId  and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20'  or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) "
						+ " and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) "
						+ " OR ft.ft_type_flg in ('BX', 'AX'))  and to_date(ft.CRE_DTTM) >= to_date('30-APR-2022','DD-MON-YYYY') "
						+ " AND NOT EXISTS (SELECT 1 FROM CI_BILL BILL WHERE BILL.BILL_ID=trim(ft.bill_id)  "
						+ "AND BILL.BILL_DT>='30-APR-2022' AND TRIM(OFFCYC_BGEN_ID) IS NOT NULL) ");
		preparedStatement.bindString("acctId", accountId, "acct_id");

		logger.info(new StringBuilder("query is").append(preparedStatement).toString());

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		// The aggregate with nvl gives exactly one row, 0 when nothing matches, so the loop just
		// picks up that value.
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		logger.info(new StringBuilder("***---getOutstngAmnt for Account ").append(accountId).append(" is ---***")
				.append(totalAmnt).toString());

		return totalAmnt;
	}

	/**
	 * Walks the account's SAs in query order and returns the id of the first one whose trimmed SA
	 * type code ends with "-LPSC".
	 */
	public String getLPSCSA(Account_Id acct) {
		ServiceAgreement lpscSa = null;
		ServiceAgreement serviceAgreement = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());

		Iterator saIterator = saQuery.list().iterator();
		do {
			if (!saIterator.hasNext()) {
				break;
			}
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if (!serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
				continue;
			}
			lpscSa = serviceAgreement;

			break;
		} while (true);
		return lpscSa.getId().getIdValue();
	}

	/**
	 * Reads the CM_ACCT_BALANCE row for the acctId field. The 31Dec amounts become strings for
	 * read, and the rest stay BigDecimal or Date. With several rows the last one wins, and with
	 * none every field keeps its prior value.
	 */
	private void getPrinciplaAndLpscAmt() {
		StringBuilder query = new StringBuilder(
				"SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");

		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> lpscList = preparedStatement.list();

		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = (row.getBigDecimal("UTL_AMOUNT_31DEC")).toString();
			lpscAmt31Dec = (row.getBigDecimal("LPSC_AMOUNT_31DEC")).toString();

			principalAmt = row.getBigDecimal("UTL_AMOUNT");
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT");
			outStandingAmt = (row.getBigDecimal("TOTAL_OUTSTANDING")).toString();
			brDate = row.getDate("BR_DATE");
		}

	}

	/**
	 * Works like getOutstngAmntUsingDate but for one SA of the account, adds the PS and PX types,
	 * has no date filter, and returns the sum as text.
	 */
	public String getOutstngAmnt1(String accountId, String saId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement(
				"SELECT  NVL(SUM(cur_amt),0) cur_amt FROM  ci_ft ft WHERE  sa_id IN  ( SELECT sa.sa_id FROM cisadm.ci_sa sa, ci_sa_type sat WHERE sa.acct_id = :acctId AND sat.sa_type_cd = sa.sa_type_cd AND ( sa.sa_status_flg  ='10' OR sa.sa_status_flg ='20' OR sa.SA_STATUS_FLG ='30' OR sa.SA_STATUS_FLG ='40' OR sa.SA_STATUS_FLG ='50' ) and SA.SA_ID=:saId ) AND  ( ( ft.ft_type_flg IN ('BS', 'AD') AND trim(ft.bill_id) IS NOT NULL )  OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') )");

		preparedStatement.bindString("acctId", accountId, "acct_id");
		preparedStatement.bindString("saId", saId, "saId");

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		return totalAmnt.toString();
	}

	/**
	 * Counts installments from a bill in the current month whose segment status is '50': month 12
	 * gives 3, 1 gives 2 and 2 gives 1. With no such bill it uses the system month with one more:
	 * 12 gives 4, 1 gives 3 and 2 gives 2. Any other month gives 0.
	 */
	private int noOfInstallment() {
		logger.info("***************** CHANGES MADE ON 02-12-2020 ***********************");
		int noOfInstall = 0;
		int month = 0;
		StringBuilder noOfInstallSb = new StringBuilder(
				"SELECT BILL_DT FROM CI_BSEG BSEG " + " , CI_BILL BILL WHERE BILL.BILL_ID = BSEG.BILL_ID ");
		noOfInstallSb.append(" AND BILL.ACCT_ID = :acctId"
				+ " AND trunc(bill_Dt,'YYYY') = trunc(sysdate,'YYYY')");
		noOfInstallSb.append(" AND trunc(bill_Dt,'MM') = trunc(sysdate,'MM') ");
		noOfInstallSb.append(" AND bseg.bseg_stat_flg='50' ");

		logger.info(new StringBuilder("No Of Installment Query >>>>>>>> ").append(noOfInstallSb.toString()).toString());
		PreparedStatement selectStatement = null;

		selectStatement = createPreparedStatement(noOfInstallSb.toString());
		selectStatement.bindString("acctId", acId.getIdValue(), "ACCT_ID");
		List<SQLResultRow> rows = selectStatement.list();

		if (rows.size() > 0) {

			for (SQLResultRow seqrow1 : rows) {
				// With several matching rows, the last BILL_DT read is the one kept.
				billDt = seqrow1.getDate("BILL_DT");
			}
		}

		if (notNull(billDt)) {

			month = billDt.getMonth();
			logger.info(new StringBuilder("Month fetched from BILL_DT >>>>>>>> ").append(month).toString());
			if (month == 12) {

				noOfInstall = 3;
			}
			if (month == 1) {
				noOfInstall = 2;
			}
			if (month == 2) {
				noOfInstall = 1;
			}
		} else {
			month = getSystemDateTime().getDate().getMonth();
			logger.info(new StringBuilder("Month fetched from SYSDATE >>>>>>>> ").append(month).toString());
			if (month == 12) {

				noOfInstall = 4;
			}
			if (month == 1) {
				noOfInstall = 3;
			}
			if (month == 2) {
				noOfInstall = 2;
			}
		}
		logger.info(new StringBuilder("No Of Installment >>>>>>>> ").append(noOfInstall).toString());
		return noOfInstall;
	}

	/**
	 * Sums the SA's contract quantities after passing each through setValToKVAOrKW. Zero results,
	 * negative results and unknown types add nothing, and the running total is rounded half up to
	 * one decimal. For example, SANCKW 3 and SANCKVA 2 give 3.00 + 1.80 = 4.8.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;

		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			// Rows with a blank type code after trimming are skipped.
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			}
		}

		return load;
	}

	/**
	 * SANCKW passes through unchanged, SANCKVA is multiplied by 0.9 and SANCBHP by 0.746. Any
	 * other type gives 0. The result is rounded half up to two decimals, so 10 SANCBHP gives 7.46.
	 * The checks are separate ifs, but the codes differ, so at most one matches.
	 */
	public BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {
		BigDecimal totLoadKW = BigDecimal.ZERO;
		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}
		if (UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		if (UType.trim().equalsIgnoreCase("SANCBHP")) {
			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}
		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Sums cur_amt of PS and PX transactions for the account's SAs whose status is not '70' and
	 * that were created on or after the same cutoff as getOutstngAmntUsingDate. nvl gives 0 when
	 * nothing matches.
	 */
	private BigDecimal getPaymenyAmount(String accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalPayAmnt = BigDecimal.ZERO;
		preparedStatement = createPreparedStatement(
				" select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in (select sa.sa_id from ci_sa sa, ci_sa_type sat  where sa.acct_id=:acctId  and sat.sa_type_cd = sa.sa_type_cd and sa.sa_status_flg <> '70') "
						+ " and ( (ft.ft_type_flg in ('PS'))  OR ft.ft_type_flg in ('PX')) "
						+ " and to_date(ft.CRE_DTTM) >= to_date('30-APR-2022','DD-MON-YYYY') ");

		preparedStatement.bindString("acctId", accountId, "acct_id");

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalPayAmnt = row.getBigDecimal("CUR_AMT");
		}

		logger.info(new StringBuilder("***---total paid amount for Account ").append(accountId).append(" is ---***")
				.append(totalPayAmnt).toString());

		return totalPayAmnt;
	}

}
