/*
 * Invoke takes the case's account and looks for an EXPIRED case of type CM_OTSREG_CS on it. When
 * one exists, it copies that case's CM_UTAMT and CM_LPAMT values onto the current case and adds
 * OTSAMOUN as their sum. The other private helpers look up an AFEE service agreement or a
 * processing-fee service agreement, load balance amounts from CM_ACCT_BALANCE into fields, and
 * derive a processing fee from the principal. setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmCreateAdjForOTS_Impl extends CmCreateAdjForOTS_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(com.norritec.cm.domain.admin.caseType.CmCreateAdjForOTS_Impl.class);
	/**
	 * Set by setCase; invoke reads its account at once.
	 */
	ToDoCase toDoCase=null ;
	CMFeatureConfigurationValue_Impl featureConfigValue=null;
	Account_Id accId;
	ServiceAgreement utilitySA;
	ServiceAgreement processSA;
	CCBUtils ccbUtils = null;
	String purposeOfSupply = "",processFeeOptionVal = null;
	Adjustment_Id adjId ;
	/**
	 * These amount fields and brDate are filled by the balance queries and stay null when the
	 * account has no balance row.
	 */
	String principalAmt = null;
	String lpscAmt = null;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;
	/**
	 * Start at zero and are overwritten in invoke when an earlier case is found.
	 */
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO,lpscBigDeciAmt = BigDecimal.ZERO;;
	BigDecimal processFee = null;
	
	@Override
	public void invoke() {

	  ccbUtils= new CCBUtils();
	  accId = toDoCase.getAccountId();

	  logger.debug("Account id for OTS Registration: " + accId);
	  
	 // A null result means no expired registration case exists, and invoke then does nothing more.
	 String existingCaseId = getCmOtsRegCaseId(accId.getIdValue());
	 
	 String existingLpscAmt = null, existingUtilitySaAmt = null;

	 
	 if(notNull(existingCaseId)) {
		 
		 existingUtilitySaAmt = ccbUtils.getCaseCharVal(
					(new CharacteristicType_Id("CM_UTAMT")).getEntity(),
					(new ToDoCase_Id(existingCaseId)).getEntity());
		 	// The characteristic value must be a decimal string, or the BigDecimal constructor
		 	// throws NumberFormatException.
		 	principalBigDeciAmt = new BigDecimal(existingUtilitySaAmt);

		existingLpscAmt = ccbUtils.getCaseCharVal(
					(new CharacteristicType_Id("CM_LPAMT")).getEntity(),
					(new ToDoCase_Id(existingCaseId)).getEntity());
		 	lpscBigDeciAmt = new BigDecimal(existingLpscAmt);

		 	// The sum is computed from the parsed amounts; for example, 1200.50 plus 300 is stored
		 	// as 1500.50.
		 	ccbUtils.createCaseChar((new CharacteristicType_Id("OTSAMOUN")).getEntity(),toDoCase ,"50" ,principalBigDeciAmt.add(lpscBigDeciAmt).toString());
			ccbUtils.createCaseChar((new CharacteristicType_Id("CM_UTAMT")).getEntity(),toDoCase ,"40" ,existingUtilitySaAmt);
			ccbUtils.createCaseChar((new CharacteristicType_Id("CM_LPAMT")).getEntity(),toDoCase ,"60" ,existingLpscAmt);	

	 }
	}
	
	private String getSAType() {
		String saId = "";
		PreparedStatement selectStatement=null;
		// The LIKE pattern matches any agreement type code containing AFEE; the trimmed SA_ID of
		// the last row read is returned.
		selectStatement = createPreparedStatement("select sa_id from ci_sa sa where sa.ACCT_ID =:acctId and sa.sa_type_cd like '%AFEE%'");
		selectStatement.bindId("acctId", accId);
		List<SQLResultRow> rows = selectStatement.list();
		if(rows.size() > 0){
			for(SQLResultRow seqrow1 : rows){
				saId = seqrow1.getString("SA_ID").toString().trim();
			}
			return saId;
		}
			return saId;
		}
		
	/**
	 * Scans every agreement on the account. An agreement matches when its type has a PROCFEE
	 * characteristic valued YES, service type M and a blank special role. The break leaves only
	 * the inner loop, so a later matching agreement replaces an earlier one. With no match, the
	 * field keeps whatever it held before.
	 */
	private ServiceAgreement getProcessFeeSA() {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", toDoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			// Loads the agreement type again by division and type code so that its characteristics
			// can be read.
			ServiceAgreementTypeCharacteristics saTypeChars = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId() ,serviceAgreement.getServiceAgreementType().fetchIdSaType().toString() ).getEntity().getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			while(saTypeItr.hasNext()) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
						&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() 
						&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")){
					processSA = serviceAgreement;
					break;
				}
			}
		}
		
		logger.debug("Sa Id: " +processSA);
		return processSA;
	}

	/**
	 * Returns null when principalAmt is null. At or below 2000 the fee is the principal itself,
	 * for example 1500 gives 1500. Above 2000 the fee is 30% of the principal but never less than
	 * 2000: 5000 gives 1500.00, which is raised to 2000, and 10000 gives 3000.00.
	 */
	private BigDecimal getProcessingFee() {
		BigDecimal principalAmtBigDec = null; 
		BigDecimal processFee = null;
		
		if(notNull(principalAmt)) {
			principalAmtBigDec = new BigDecimal(principalAmt);
			
			if(principalAmtBigDec.compareTo(new BigDecimal("2000")) > 0) {
				BigDecimal principalAmt30Per = new BigDecimal(principalAmt).multiply(new BigDecimal("0.3"));
				// Rounded half up to two decimals; for example, 7000.05 times 0.3 is 2100.015,
				// which becomes 2100.02.
				principalAmt30Per = principalAmt30Per.setScale(2, BigDecimal.ROUND_HALF_UP);
				
				if(principalAmt30Per.compareTo(new BigDecimal("2000"))<= 0) {
					processFee = new BigDecimal("2000");
				}
				else {
					processFee = principalAmt30Per;
				}
			}
			else  {
				processFee = principalAmtBigDec;
			}
		}
		
		
		
		return processFee;
	}
	
	
	
	
	/**
	 * Copies the account's balance row into the amount fields as strings and the BR_DATE into
	 * brDate; if several rows match, the last one wins.
	 */
	private void getPrinciplaAndLpscAmt() {
	
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID='");

		query.append(accId.getIdValue()).append("'");

		PreparedStatement preparedStatement = null;

		preparedStatement = createPreparedStatement(query.toString());

		List<SQLResultRow> lpscList = preparedStatement.list();

		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");
		}
		
	}
	
	
	
	/**
	 * Runs the same balance query as getPrinciplaAndLpscAmt and fills the same fields in the same
	 * way.
	 */
	private void getCaseId() {
		
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID='");

		query.append(accId.getIdValue()).append("'");

		PreparedStatement preparedStatement = null;

		preparedStatement = createPreparedStatement(query.toString());

		List<SQLResultRow> lpscList = preparedStatement.list();

		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");
		}
		
	}
	
	/**
	 * Returns the CASE_ID of the first matching row, or null when there is none; the query has no
	 * ORDER BY, so with several expired cases the row chosen is not fixed.
	 */
	private String getCmOtsRegCaseId(String acctId) {

		String caseId = null;

		StringBuilder caseStatusSb = new StringBuilder("SELECT CASE_ID from ci_case  where Case_type_cd ='CM_OTSREG_CS' AND CASE_STATUS_CD ='EXPIRED' AND ");
		caseStatusSb.append(" ACCT_ID = :acctId");

		logger.info("Case Query >>>>>>>>>>>> " + caseStatusSb);

		PreparedStatement preparedStatement = createPreparedStatement(caseStatusSb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		SQLResultRow serviceQueryFirstRow = null;

		serviceQueryFirstRow = preparedStatement.firstRow();

		String caseIdCheck = null;

		if (notNull(serviceQueryFirstRow)) {

			caseId = serviceQueryFirstRow.getString("CASE_ID");

			logger.info("caseIdCheck >>>>>>> " + caseIdCheck);
		}

		return caseId;
	}
	
	/**
	 * These three getters all return null, so no next status, condition or auto-transition flag is
	 * given.
	 */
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

	/**
	 * The original status is not used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
}
