/*
 * Computes settlement amounts for the case's account and stores each one as an advisory case
 * characteristic when the case enters a status. invoke reads the account's balance row into the
 * arrear and LPSC fields and derives a processing fee from the arrear. It then chooses either a
 * post-cutoff outstanding amount or zero, and writes the utility, LPSC, post-cutoff, fee,
 * remaining and total amounts. setCase must be called first; the fields are instance state shared
 * between invoke and getPrinciplaAndLpscAmt.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmOTS2020AmountPostOnCharsAlgoComp_Impl extends CmOTS2020AmountPostOnCharsAlgoComp_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmOTS2020AmountPostOnCharsAlgoComp_Impl.class);
	ToDoEntry toDoEntry = null;
	ToDoCase toDoCase = null;
	
	CCBUtils ccbUtils = null;
	String processFee = null;
	String cmDownPayment = null;
	String to_do_typ = null;
	Account account = null;
	String stTypeCode = null;
	
	/**
	 * Start at zero and are replaced only when the balance row supplies the matching amount.
	 */
	BigDecimal principalBigDeciAmt= BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt= BigDecimal.ZERO;
	String acctId ="";
	/**
	 * Text forms of the balance amounts, filled by getPrinciplaAndLpscAmt; arrear is later
	 * overwritten with the principal's text when the principal exceeds 2000.
	 */
	String arrear = null;
	String lpscAmt = null;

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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method CmOTS2020AmountPostOnCharsAlgoComp_Impl ---***");
		ccbUtils = new CCBUtils();
		// Requires a prior setCase, since the stored case is dereferenced here.
		account = toDoCase.getAccountId().getEntity();
		acctId = account.getId().getIdValue().trim();
		// Must run before the checks below because it fills arrear and lpscAmt from
		// CM_ACCT_BALANCE.
		getPrinciplaAndLpscAmt();
		
		if(notNull(arrear)){
			logger.info("***---Arrear Amount Fetched ---***"+arrear);
			principalBigDeciAmt = new BigDecimal(arrear) ;
		}
		logger.info("***---principal Amount Fetched ---***"+principalBigDeciAmt);
		
		if(notNull(lpscAmt)){
			logger.info("***---LPSC Amount Fetched from table ---***"+lpscAmt);
			lpscBigDeciAmt = new BigDecimal(lpscAmt);
		}
		logger.info("***---LPSC Amount Fetched ---***"+lpscBigDeciAmt);
		
		// The fee is 30 percent of an arrear above 2000, rounded to two decimals, with a floor of
		// 2000; at or below 2000 the fee is the whole arrear. For example, 10000 gives 3000.00,
		// 5000 gives 1500.00 raised to 2000, and 1500 gives 1500.
		if(principalBigDeciAmt.compareTo(new BigDecimal("2000")) > 0){
			arrear = principalBigDeciAmt.toString();
			logger.info("***---Arrear Amount Fetched ---***"+arrear);
			BigDecimal proccFee = (new BigDecimal(arrear).multiply(new BigDecimal("0.3")).setScale(2, 6));
			if(proccFee.compareTo(new BigDecimal("2000")) <0){
				processFee = "2000";
			}else{
				processFee = proccFee.toString();
			}
			
		}else {
			processFee = principalBigDeciAmt.toString();
		} 
			
		logger.info("***---processFee Fetched ---***"+processFee);
		//Set Utilities Charge and Lpsc amount on Case as advisory
		ccbUtils.addCaseChars(toDoCase,"CM_UTAMT", principalBigDeciAmt.toString(), BigInteger.ONE,"ADV");
		ccbUtils.addCaseChars(toDoCase,"CM_LPAMT", lpscBigDeciAmt.toString(), BigInteger.ONE,"ADV");
		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");
		//Outstanding amount is only fetched when CM_BRREQ is not Y and no BX exists
			
		if(!ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_BRREQ").getEntity(),toDoCase).equalsIgnoreCase("Y") && !getBXExist(account.getId().getIdValue())){
			cmPYAMTAf31 = getOutstngAmnt(account.getId().getIdValue());
			ccbUtils.addCaseChars(toDoCase,"CM_AFAMT",cmPYAMTAf31.toString(),BigInteger.ONE,"ADV");
			
		}else{
			logger.info("***---in the block BX exist ---***");
			// CM_AFAMT is written here too, using the 0.00 default, so the characteristic is
			// present on both paths.
			ccbUtils.addCaseChars(toDoCase,"CM_AFAMT",cmPYAMTAf31.toString(),BigInteger.ONE,"ADV");
		}
		logger.info("***---Amnt Payable after 31st OCt 2019---***"+cmPYAMTAf31.toString());
		
		//down payment
		cmDownPayment  = (new BigDecimal(processFee).add(cmPYAMTAf31)).toString();
		logger.info("***---DownPayement Amount---***"+cmDownPayment );
		ccbUtils.addCaseChars(toDoCase,"CM_REGFE",processFee,BigInteger.ONE,"ADV");
		//Remaining amount is the arrear less the registration fee
		
		BigDecimal arrearAmt = principalBigDeciAmt;
		BigDecimal regAmount = new BigDecimal(processFee);
		// For an arrear of 10000 the remaining amount is 10000 minus 3000.00, giving 7000.00. For
		// any arrear up to 2000 the fee equals the arrear, so the result is 0.00. For 2500 the fee
		// is 2000, leaving 500.00.
		ccbUtils.addCaseChars(toDoCase,"CM_REMAM",arrearAmt.subtract(regAmount).setScale(2).toString(),BigInteger.ONE,"ADV");
		// The total is principal plus LPSC, unrounded; for example, 1500 and 120.50 give 1620.50.
		ccbUtils.addCaseChars(toDoCase,"CM_TOTAM",principalBigDeciAmt.add(lpscBigDeciAmt).toString(),BigInteger.ONE,"ADV");
		
	}
	
	/**
	 * Sum of current amounts of the account's financial transactions created after 29-Feb-2020
	 */
	@Override
	public BigDecimal getOutstngAmnt(String accountId){
		logger.info("***----Inside the funcation getOutstngAmnt---***");
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) "+
				" and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('29-FEB-2020','DD-MON-YYYY')");
		preparedStatement.bindString("acctId",accountId,"acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row: sqlRowList){
			totalAmnt=row.getBigDecimal("CUR_AMT");           		
		}
		logger.info("***---getOutstngAmnt for Account "+accountId + " is ---***"+totalAmnt);
		return totalAmnt;
	}

	@Override
	public boolean getBXExist(String accountId) {
		PreparedStatement preparedStatement = null;
		boolean totalAmnt = false;
		
		preparedStatement = createPreparedStatement("select ft.ft_id cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId"
				+ " and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) " 
				+" and ( (ft.ft_type_flg ='BX' and trim(ft.bill_id) is not null))  and to_date(ft.CRE_DTTM) > to_date('29-FEB-2020','DD-MON-YYYY')");

		preparedStatement.bindString("acctId",accountId,"acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row: sqlRowList){
			totalAmnt=true;           		
		}
		logger.info("***---getOutstngAmnt for Account "+accountId + " is --BX Stat -***"+totalAmnt);
		return totalAmnt;

		
	}
	/**
	 * Reads the account's CM_ACCT_BALANCE rows and keeps only UTL_AMOUNT_31DEC and
	 * LPSC_AMOUNT_31DEC, as text, in the arrear and lpscAmt fields. With several rows the last one
	 * wins; with none, the fields keep their previous values.
	 */
	private void getPrinciplaAndLpscAmt(){
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId",acctId,"acct_id");
		List <SQLResultRow>lpscList = preparedStatement.list();
		for (SQLResultRow row:lpscList){
			arrear =row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
		} 
	}

}
