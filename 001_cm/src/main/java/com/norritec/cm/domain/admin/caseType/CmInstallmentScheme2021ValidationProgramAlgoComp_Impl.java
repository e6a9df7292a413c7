/*
 * Decides whether a case's account may enter a status under an installment scheme, acting as an
 * enter-status validation algorithm. setCase must run before invoke, which reads the case's
 * account, finds its utility service agreement through CCBUtils and reads the supply type and
 * purpose characteristics from it. invoke then runs the category, load, registration-period,
 * pending-case, service-point, balance and bill-after checks, and each failing check calls
 * addError. Results pass between the checks through instance fields such as supplyTypeCode,
 * purposeOfSupply, sanctionLoad and AcctBillCharMsg. invoke ends by storing the supply type, the
 * purpose and the sanction load on the case as characteristics.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmInstallmentScheme2021ValidationProgramAlgoComp_Impl extends CmInstallmentScheme2021ValidationProgramAlgoComp_Gen
implements EnterStatusValidationAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmInstallmentScheme2021ValidationProgramAlgoComp_Impl.class);
	ToDoCase todoCase;
	Account_Id acctId;
	ServiceAgreement utilitySA;
	CCBUtils ccbUtils = null;

	String purposeOfSupply = "";
	String supplyTypeCode = "";
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";

	private static final String DATEFORMATTER = "dd-MM-yyyy";

	String principalAmt = null;
	String lpscAmt = null;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	/**
	 * Starts as "S" and is set to "F" when the balance check or the bill-after check fails; it is
	 * only read back in a log message.
	 */
	String flg = "S";
	String otsAmtMsg = "";
	String AcctBillCharMsg = "";

	
	/**
	 * invoke reads the account from this case, so this must be called first.
	 */
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}
	
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}

	@Override
	public void invoke() {
		//Creating instance of ccbUtils class
		ccbUtils = new CCBUtils();
		acctId = todoCase.getAccountId();
		// The trimmed string form is bound into the SQL balance lookup. The Account_Id object
		// itself is used for the entity queries.
		String actId = acctId.getIdValue().trim();
		logger.debug("Account id for Installment Scheme Registration for 2021: " + acctId);

		// Retrieve details
		utilitySA = ccbUtils.getUtilitySA(acctId);
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA , getSupplyTypeChar());
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA , getPurposeTypeChar());
		
		logger.info("Supply Type: " + supplyTypeCode);
		logger.info("Purpose of supply : " + purposeOfSupply);		
		// validateCategory adds its own error when it fails. The load and registration-period
		// checks below run only when the supply type is in the configured list.
		boolean isValidCategory = validateCategory();
		String periodVal = null;

		if(isValidCategory)
		{
			// Total of the utility agreement's contract quantities, converted to kW by
			// getSanctionLoad.
			this.sanctionLoad = getSanctionLoad(utilitySA.getId().getIdValue());
			logger.info("***sanctionload****" + sanctionLoad);

			checkLoad();

			// Registration period is configured as "start,end"
			periodVal = getDateValFromSoftPrarm();
			// The period parameter holds a start date and an end date in dd-MM-yyyy, separated by
			// a comma. Index 0 is the start and index 1 is the end.
			String[] dateArry = splitDate(periodVal, ",");
			validateRegistrationDate(dateArry[0], dateArry[1]);
		}

		// AcctBillCharMsg is filled by ValAcctBillCharForCaseReg with the reason for the last
		// failure it found, so the error says which rule blocked registration.
		if(!ValAcctBillCharForCaseReg(acctId))
		{
			addError(MessageRepository.ncCaseExitMonitor(AcctBillCharMsg));
		}
		// Fails when the LPSC amount is zero or negative, or when the principal or outstanding
		// amount is negative.
		if(!OTSCaseAmountVal(actId))
		{
			flg = "F";
			addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));

		}
		logger.info("****OTS Case Amount Validation ends****");
		if(notNull(acctId.getEntity().getBillAfter()))
		{
			Date billAferDate =acctId.getEntity().getBillAfter();
			logger.info("billAfterDate" + billAferDate);

			// A bill-after date later than today's date blocks the scheme. A date equal to today
			// passes, because only a strictly later date fails.
			if(billAferDate.isAfter(getSystemDateTime().getDate()))
			{
				flg = "F";
				addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
			}
		}

		// Sequence numbers 20, 30 and 40 keep the three characteristics distinct. If the category
		// check failed, sanctionLoad is still ZERO and "0" is stored.
		ccbUtils.createCaseChar(getSupplyTypeChar() , todoCase, "20", supplyTypeCode);
		ccbUtils.createCaseChar(getPurposeTypeChar() , todoCase, "30", purposeOfSupply);
		ccbUtils.createCaseChar(getSanctionLoadCharType(), todoCase, "40", sanctionLoad.toString());
	}

	/**
	 * Compares supplyTypeCode, ignoring case, with each entry of the comma-separated soft
	 * parameter. Entries are not trimmed, so the list "A, B" matches " b" but not "b".
	 */
	private boolean validateCategory()
	{
		String supplyTypeList = getSupplyTypeList();

		String[] supplyType = supplyTypeList.split(",");
		boolean supplyTypeFlagVal = false;

		for(int i = 0 ; i < supplyType.length ; i++)  {
			if(supplyTypeCode.equalsIgnoreCase(supplyType[i])) {
				supplyTypeFlagVal = true;
				break;
			}
		}

		if (!supplyTypeFlagVal) {
			logger.info("***Invalid validateCategory***" + supplyTypeCode);
			addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
		}
		else logger.info("***In validateCategory***" + supplyTypeCode);

		return supplyTypeFlagVal;
	}

	/**
	 * Both ends of the window are inclusive: only a date strictly after the end or strictly before
	 * the start adds an error. If either date fails to parse, invalidRegDate is added and the
	 * window check is skipped.
	 */
	private void validateRegistrationDate(String startDateStr,String endDateStr)
	{	
		Date endDate=null;
		Date startDate=null;

		try {
			startDate = new DateFormat(DATEFORMATTER).parseDate(startDateStr);
			endDate = new DateFormat(DATEFORMATTER).parseDate(endDateStr);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
			addError(MessageRepository.invalidRegDate());
			return;
		}

		if(getSystemDateTime().getDate().isAfter(endDate) || (getSystemDateTime().getDate().isBefore(startDate))) {
			addError(MessageRepository.invalidRegDate());
		} 
	}

	private String[] splitDate(String paramValue, String delimeter)
	{
		// String.split treats the delimiter as a regular expression; a plain comma has no special
		// meaning there.
		String[] softParamArryVal = paramValue.split(delimeter);
		return softParamArryVal;
	}

	private void getPrinciplaAndLpscAmt()
	{
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID =:acctId");

		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId.getIdValue(), "ACCT_ID");

		List<SQLResultRow> lpscList = preparedStatement.list();
		for(SQLResultRow row:lpscList)
		{
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt =  row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");
		}
	}

	private String getDateValFromSoftPrarm(){
		String softParamVal = null;
		softParamVal = getLmv1RuralPeriod();
		return softParamVal;
	}

	/**
	 * Sums the contract quantities of the given service agreement after converting each one to kW.
	 * Quantities that convert to zero or less, including unknown types, are skipped, and the
	 * running total is rounded to one place half-up after each addition. Example: 10 SANCKVA gives
	 * 9.00, then 5 SANCBHP gives 3.73, and 9.0 + 3.73 = 12.73 rounds to 12.7.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery	=" SELECT CONT_QTY_TYPE_CD , CONT_QTY " +
				" FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();

		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null ;
		String constQtyType = null;
		while (iterator.hasNext()) { 
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType =  sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if(notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType , contQty);
				if(notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			} 
		}

		return load;
	}

	// Converts a contract quantity of the given type into kW
	@Override
	public BigDecimal setValToKVAOrKW(String UType , BigDecimal load) {
		// A type other than SANCKW, SANCKVA or SANCBHP (ignoring case and surrounding spaces)
		// yields zero. SANCKVA is scaled by 0.9 and SANCBHP by 0.746, and the result is rounded to
		// two places half-up; for example, 10 SANCKVA gives 9.00.
		BigDecimal totLoadKW = BigDecimal.ZERO;

		if(UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}
		if(UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		if(UType.trim().equalsIgnoreCase("SANCBHP")) {
			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}
		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * LMV1 and LMV5 pass at any load. LMV2 needs a load above 0 and at most 5, so 5.0 passes while
	 * 5.1 and 0 fail. Any other purpose fails.
	 */
	private void checkLoad() {
		if(!purposeOfSupply.equalsIgnoreCase("LMV1")){
			if(purposeOfSupply.equalsIgnoreCase("LMV2")) {
				if(sanctionLoad.compareTo(BigDecimal.ZERO)<=0 || sanctionLoad.compareTo(new BigDecimal(5)) > 0) {
					addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
				}
			} else {
				if(!purposeOfSupply.equalsIgnoreCase("LMV5")) {
					addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
					logger.info("*****not eligable for Inst. Scheme***" + sanctionLoad);
				}
			}
		}
	}

	private boolean DataCorrectionCaseRegVal(Account_Id acctId , String caseType){
		boolean check = true;
		logger.info("***entered account id **** " + acctId);

		Query caseQuery =createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType=:caseType1");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id(caseType.trim()));
		caseQuery.bindLookup("casetypeflag" , CaseConditionLookup.constants.OPEN);

		if(caseQuery.listSize()>=1){
			check = false;
			logger.info("***--data Correction cas reg status---***");
		}

		return check;
	}

	private Map<Integer, String> fetchCaseId(Account_Id acctId, String caseType1 ,String caseType2) {
		Map<Integer,String> caseInfo = new HashMap<Integer,String>();
		logger.info("***entered account id **** " + acctId );

		Query<QueryResultRow> caseQuery =createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType IN(:caseType1,:caseType2)");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id(caseType1.trim()));
		caseQuery.bindId("caseType2", new CaseType_Id(caseType2.trim()));
		caseQuery.bindLookup("casetypeflag" , CaseConditionLookup.constants.OPEN);

		caseQuery.addResult("caseId", "todoCase.id");
		caseQuery.addResult("caseType", "castat.id");

		if(!isNull(caseQuery.firstRow())){

			ToDoCase_Id todocaseid =  caseQuery.firstRow().getId("caseId", ToDoCase.class);
			CaseStatus_Id caseTypeid =  caseQuery.firstRow().getId("caseType", CaseStatus.class);
			String caseId = todocaseid.getIdValue().trim();
			String caseTypeCd = caseTypeid.getCaseTypeId().getIdValue().trim();
			logger.info("CaseId " + todocaseid + "CaseType " + caseTypeCd);
			caseInfo.put(1 , caseId);
			caseInfo.put(2 , caseTypeCd);
		}


		return caseInfo;
	}

	/**
	 * Checks the 31-Dec principal and LPSC snapshot from CM_ACCT_BALANCE together with the
	 * outstanding amount from CCBUtils. These locals shadow the same-named fields, which this
	 * method leaves unchanged.
	 */
	private boolean OTSCaseAmountVal(String acctId)
	{
		boolean check = true;
		String principalAmt = null;
		String lpscAmt = null;
		String principalAmt31Dec = null;
		String lpscAmt31Dec = null;
		BigDecimal outStandingAmt = null;
		Date brDate = null;
		BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
		BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
		BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
		BigDecimal standardPrincipalAmt = new BigDecimal("0");

		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID =:acctId");

		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		List<SQLResultRow> lpscList = preparedStatement.list();
		// If several balance rows exist, the values from the last row are kept.
		for(SQLResultRow row:lpscList)
		{
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt =  row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
			brDate = row.getDate("BR_DATE");
			logger.info("***principalAmt31Dec ***" + principalAmt31Dec);
			logger.info("***lpscAmt31Dec ***" + lpscAmt31Dec);
			logger.info("***principalAmt ***" + principalAmt);
			logger.info("***lpscAmt ***" + lpscAmt);
			logger.info("***brDate ***" + brDate);
		}

		// With no balance row, both amounts stay zero, so the LPSC check below fails.
		if(notNull(principalAmt31Dec))
		{
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
		}
		if(notNull(lpscAmt31Dec))
		{
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
		}

		outStandingAmt = ccbUtils.getOutstngAmnt(acctId);
		
		if(notNull(outStandingAmt))
		{
			outstandingAmtBigDeciAmt = outStandingAmt;
		}
		// LPSC must be strictly positive, while principal and outstanding only need to be zero or
		// more. Each failure overwrites otsAmtMsg, so the last failing check decides the message.
		if(lpscBigDeciAmt.compareTo(BigDecimal.ZERO) == -1 || lpscBigDeciAmt.compareTo(BigDecimal.ZERO) == 0){
			check = false;
			otsAmtMsg = "Amount Validation failed lpscBigDeciAmt";
			logger.info("***--lpsc Amount Val fail---***");
		}
		if(principalBigDeciAmt.compareTo(standardPrincipalAmt) == -1){
			check = false;
			otsAmtMsg = "Amount Validation failed principalBigDeciAmt";
			logger.info("***--principal Amount Val fails---***");
		}
		if(outstandingAmtBigDeciAmt.compareTo(standardPrincipalAmt) == -1){
			check = false;
			otsAmtMsg = "Amount Validation failed outstanding";
			logger.info("***--outstanding Amount Valfails---***");
		}

		return check;
	}

	private boolean CaseCloseStatusVal(Account_Id acctId , String caseType)
	{
		boolean check = true;

		Query caseQuery =createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseStatus.id.status = 'CM_SETTLE' and castat.id.caseType=:caseType1");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id(caseType));

		if(caseQuery.listSize()>=1){
			check = false;
			logger.info("***--CaseCloseStatusVal fails---***" + flg);
		}
		return check;
	}

	/**
	 * Fails when the account has an open case of any listed new-connection case type. It also
	 * fails when an active or reactivated electric ("E") agreement has service points that are all
	 * abolished. A later failure overwrites AcctBillCharMsg, so the service-point message wins
	 * when both checks fail.
	 */
	private boolean ValAcctBillCharForCaseReg(Account_Id acctId)	
	{
		boolean check = true;
		boolean okForLoadEnhancement = true;
		ServicePoint_Id servicePoint_Id= null;

		Query caseQuery =createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' ,'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' ,'MV_NC_PERM-T'," +
				"'DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' ,'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE'," +
				"'PV_OLD_CASE', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP')");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindLookup("casetypeflag" , CaseConditionLookup.constants.OPEN);

		if(caseQuery.listSize()>0)
		{
			check = false;
			AcctBillCharMsg =" New Case can not be Registered as New Connection Case is in Pending Status ";
			logger.info("***-- list fetch against open casetype---***" );
		}
		// Every active electric SA needs at least one service point that is not abolished
		Query<ServiceAgreement> saQry =createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", acctId.getEntity());
		for (ServiceAgreement sa : saQry.list()) {
			if ((sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) 
					&& (sa.getStatus().isActive() || sa.getStatus().isReactivated()) && notNull(sa)) {
				okForLoadEnhancement= true;
				// The flag is reset for each agreement, so an agreement with no service points
				// passes. One non-abolished point ends the loop as a pass, even if points before
				// it were abolished.
				Iterator spiter = sa.getServicePoints().asSet().iterator();
				while (spiter.hasNext()) {
					ServiceAgreementServicePoint sasp= (ServiceAgreementServicePoint) spiter.next();
					servicePoint_Id = sasp.getServicePoint().getId();
					if (!servicePoint_Id.getEntity().getServicePointStatus().isAbolished()) {
						okForLoadEnhancement = true;
						break;
					}
					// This is reached only for an abolished point, so the flag stays false only
					// when every point checked was abolished.
					okForLoadEnhancement = false;
				}
				if(!okForLoadEnhancement) {
					check = false;
					AcctBillCharMsg ="account has no records against inservice Service point";
					logger.info("***--no sa list fetched against inservice Service point --***" );
				}
			}
		}		
		return check;
	}
}
