/*
 * Posts principal, LPSC and total outstanding amounts as characteristics on a case when it enters
 * a status. invoke first loads the account's balance snapshot from CM_ACCT_BALANCE into instance
 * fields, reads the case's CMSTCD characteristic, and then checks whether the account has a
 * qualifying BX financial transaction. If it does, principal and LPSC are the summed current
 * amounts of financial transactions on the utility SA and on the "-LPSC" SA. If it does not, they
 * come from the snapshot's _31DEC columns. Both paths write the LPSC and principal characteristics
 * and then their sum as the outstanding characteristic.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmPostAmountOnOTSCaseCharAlgoComp_Impl
	extends CmPostAmountOnOTSCaseCharAlgoComp_Gen
	implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmPostAmountOnOTSCaseCharAlgoComp_Impl.class);

	/**
	 * Case supplied by setCase. invoke reads its account and characteristics, so setCase must be
	 * called before invoke.
	 */
	ToDoCase todoCase;
	Account_Id acctId;
	ServiceAgreement utilitySA = null;
	CCBUtils ccbUtils = null;
	
	String purposeOfSupply = "";
	String supplyTypeCode = "";
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	BigDecimal principalAmt = BigDecimal.ZERO;
	BigDecimal lpscAmt = BigDecimal.ZERO;
	/**
	 * Text of the two _31DEC balance columns. They stay null until getPrinciplaAndLpscAmt reads a
	 * balance row, and the non-BX branch of invoke checks for that before parsing them.
	 */
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;
	/**
	 * Amounts parsed from the _31DEC text in the non-BX path. They start at zero, so on a fresh
	 * instance with no balance row both characteristics are written as zero.
	 */
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	BigDecimal standardPrincipalAmt = new BigDecimal("2000");
	BigDecimal totalOutStandingAmt = null;
	String stTypeCode = null;
	
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {

		logger.info("***----Inside CmPostAmountOnOTSCaseCharAlgoComp_Impl latest changes made on 3/3/21 ---***");
		
		
		acctId = todoCase.getAccountId();
		logger.info("***----Account id is ---***" + acctId);
		
		
		ccbUtils = new CCBUtils();
		 // Has to run before the BX check, because it fills the _31DEC fields that the else branch
		 // reads.
		 getPrinciplaAndLpscAmt();
		 stTypeCode = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CMSTCD").getEntity(), todoCase);
		logger.info("Supply Type: " + stTypeCode);
		
		
		
		//Check BX transaction
		if(getBXExist(acctId.getIdValue().trim())) {
			
			String utilitySaStr = ccbUtils.getUtilitySA(todoCase).getId().getIdValue().trim();
			
			// Principal is the summed current amount of the utility SA's qualifying financial
			// transactions, returned as text and parsed back here.
			principalAmt = new BigDecimal(getOutstngAmnt(acctId.getIdValue().trim(),utilitySaStr));
			String lpscSaStr=getLPSCSA(acctId);
			// If the account has no "-LPSC" SA, LPSC is zero and no sum is queried.
			lpscAmt = lpscSaStr == null ? BigDecimal.ZERO : new BigDecimal(getOutstngAmnt(acctId.getIdValue().trim(),lpscSaStr.trim()));
			
			ccbUtils.createCaseChar(getLPSCAMT(), todoCase, "40", lpscAmt.toString());
			ccbUtils.createCaseChar(getPRINCIPALAMT(), todoCase, "50", principalAmt.toString());
			// For example, principal 1000 and LPSC 150 give an outstanding total of 1150.
			totalOutStandingAmt = lpscAmt.add(principalAmt);
		} else {
			// notNull covers the case where no balance row was read. The amount then keeps its
			// earlier value.
			if(notNull(principalAmt31Dec)) {
				principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
			}
			
			if(notNull(lpscAmt31Dec)) {
				lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			}
	
			ccbUtils.createCaseChar(getLPSCAMT(), todoCase, "40", lpscBigDeciAmt.toString());
			ccbUtils.createCaseChar(getPRINCIPALAMT(), todoCase, "50", principalBigDeciAmt.toString());
			totalOutStandingAmt = lpscBigDeciAmt.add(principalBigDeciAmt);
		}
		
		// Written on both paths, and always equal to the LPSC value plus the principal value
		// written just above.
		ccbUtils.createCaseChar(getOUTSTNDAMT(), todoCase, "60", totalOutStandingAmt.toString());

	}
	
	private void getPrinciplaAndLpscAmt() {
	
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId.getIdValue(), "acct_id");
		List<SQLResultRow> lpscList = preparedStatement.list();
		
		// Each row overwrites the fields, so with several rows the last one wins. With no rows,
		// the fields keep their earlier values.
		for (SQLResultRow row : lpscList)
		{
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT");
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT");
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");
		}

	}

	@Override
	public boolean getBXExist(String accountId) {
							
		logger.info("***----getting total amount ------***");
		PreparedStatement preparedStatement = null;
		boolean totalAmnt = false;
		
		// Looks for a BX financial transaction with a bill ID on any SA of the account in status
		// 10 to 50, created on or after the fixed cutoff in the query.
		preparedStatement = createPreparedStatement("select ft.ft_id cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg ='BX' and trim(ft.bill_id) is not null))  and to_date(ft.CRE_DTTM) >= to_date('30-APR-2022','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();

		
			// Any returned row makes the result true. The row's columns are not read.
			for (SQLResultRow row : sqlRowList)
			{
				totalAmnt = true;
			}
						
		
		logger.info("***---getOutstngAmnt for Account "+ accountId +" is --BX Stat -***" + totalAmnt);
		return totalAmnt;
	}
	
	@Override
	public String getOutstngAmnt(String accountId, String saId) {
		
		
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		
		// Sums current amounts of the given SA's financial transactions. The SA must belong to the
		// account and be in status 10 to 50. BS and AD transactions count only when they have a
		// bill ID, while BX, AX, PS and PX always count. The aggregate has no GROUP BY, so it
		// returns exactly one row, and NVL turns an empty sum into 0.
		preparedStatement = createPreparedStatement("SELECT  NVL(SUM(cur_amt),0) cur_amt FROM  ci_ft ft WHERE  sa_id IN  ( SELECT sa.sa_id FROM cisadm.ci_sa sa, ci_sa_type sat WHERE sa.acct_id = :acctId AND sat.sa_type_cd = sa.sa_type_cd AND ( sa.sa_status_flg  ='10' OR sa.sa_status_flg ='20' OR sa.SA_STATUS_FLG ='30' OR sa.SA_STATUS_FLG ='40' OR sa.SA_STATUS_FLG ='50' ) and SA.SA_ID=:saId ) AND  ( ( ft.ft_type_flg IN ('BS', 'AD') AND trim(ft.bill_id) IS NOT NULL )  OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') )");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		preparedStatement.bindString("saId", saId, "saId");
		List<SQLResultRow> sqlRowList = preparedStatement.list();

		
			for (SQLResultRow row : sqlRowList)
			{
				totalAmnt = row.getBigDecimal("CUR_AMT");
			}
						
		// Returned as text, which invoke parses back into a BigDecimal.
		return totalAmnt.toString();
	}
	
	/**
	 * Returns the first SA of the account whose SA type code ends with "-LPSC", or null if there is
	 * none. The query has no ordering, so with several such SAs the pick is not fixed.
	 */
	@Override
	public String getLPSCSA(Account_Id acct) {
		
		ServiceAgreement lpscSa = null;
		ServiceAgreement serviceAgreement = null;
		
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
		
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();

			// The suffix match is made on the trimmed SA type code and is case-sensitive.
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
				lpscSa = serviceAgreement;
				break;
			}
		}

		return lpscSa == null ? null : lpscSa.getId().getIdValue();
	}
	
}
