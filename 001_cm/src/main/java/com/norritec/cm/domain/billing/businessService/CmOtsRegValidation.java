/*
 * Decides whether an account may register a case of type CM_OTSWSS_20 and reports the outcome in a
 * single response element. read takes the trimmed ACCT_ID from the header and runs the checks in a
 * fixed order. The order is: no open case of that type, supply type, purpose of supply, a fixed
 * date window, outstanding amounts, no settled case of that type, and finally the latest bill and
 * any open new-connection cases. The first check that fails puts "F" into ERROR_LBL and its
 * message into ERROR_DTL, then returns. If every check passes, ERROR_DTL holds "Validation true".
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmOtsRegValidation extends CmOtsRegValidation_Gen {
	Logger logger= LoggerFactory.getLogger(CmOtsRegValidation.class);
	private static final String DATEFORMATTER = "dd-MM-yyyy";
	/**
	 * Response element that every return path of read fills and returns; ERROR_LBL carries the
	 * pass/fail flag and ERROR_DTL the reason.
	 */
	DataElement root = new DataElement();
	/**
	 * Pass/fail flag; it starts as "S" and is set to "F" by read and by some helpers whenever a
	 * check fails.
	 */
	String flg = "S";
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Set by read from the account before validateSupplyType and validatePurposeOfSupply run,
	 * because those two read the two characteristic fields below instead of taking parameters.
	 */
	ServiceAgreement utilitySA;
	String purposeOfSupply="";
	String supplyTypeCode="";
	/**
	 * Failure reasons written by OTSCaseAmountVal and ValAcctBillCharForCaseReg and copied into
	 * ERROR_DTL by read when those helpers return false.
	 */
	String otsAmtMsg="";
	String AcctBillCharMsg="";
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		String actId =  getInputHeader().getString(CmOtsRegValidation_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		
		Account_Id acctId = new Account_Id(actId);
		logger.info("account ID  "+acctId);
		logger.info("****Data Correction Case Register Validation starts****");
		// An existing open case of the same type blocks registration; that case's id is returned
		// in CHAR_FLD9 so the caller can see it.
		if(!DataCorrectionCaseRegValidation(acctId,"CM_OTSWSS_20")){
			flg = "F";
			// Reruns the same open-case query to read the first matching case; key 1 holds the
			// case id and key 2 holds the case type code.
			Map<Integer, String> caseInfo = fetchopenCaseId(acctId, "CM_OTSWSS_20");
			String caseId =caseInfo.get(1);
			String caseType = caseInfo.get(2);
			root.put(CmOtsRegValidation_Gen.STRUCTURE.CHAR_FLD9,  caseId);
			root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
			String msg = "Case exist in Open status for the Case Type ".concat(caseType);
			root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL, msg);
			return root;
		}
		logger.info("****Data Correction Case Register Validation ends****");
		
		logger.info("**** +++++++ Ots Validation starts here +++++++ ****");
		// Fixed registration window in dd-MM-yyyy form, parsed by validateRegistrationDate; both
		// ends count as inside the window.
		String OTSStartDate = "01-04-2020";
		String OTSEndDate = "30-05-2020";
		String purpuseTypeChar = "PUROFSUP";
		String supplyTypeChar = "CMSTCD";		
		utilitySA = ccbUtils.getUtilitySA(acctId);
		logger.info("utility sa  "+utilitySA);
		// The supply type code and purpose of supply come from characteristics on the account's
		// utility service agreement.
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,new  CharacteristicType_Id(supplyTypeChar).getEntity());
		purposeOfSupply=ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new  CharacteristicType_Id(purpuseTypeChar).getEntity());
		logger.info("Supply Type: "+supplyTypeCode );
		logger.info("Purpose of supply : "+purposeOfSupply );
		
	
		boolean isValidCategory = validateSupplyType();
		if(isValidCategory){
			if(!validatePurposeOfSupply()){
				flg="F";
				String msg = "invalid purpose of supply";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL,msg.concat(purposeOfSupply));
				return root;
			}
			if(!validateRegistrationDate(OTSStartDate, OTSEndDate))
			{
				flg = "F";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
				String msg = "Last Registration Date has been passed";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL,msg);
				return root;
			}
			logger.info("OTS VALIDATION ENDS");
			logger.info("****OTS Case Amount Validation starts****");
			// The amount check is given the raw trimmed string id, because it binds the id into
			// native SQL.
			if(!OTSCaseAmountVal(actId)){
				flg = "F";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL, otsAmtMsg);
				return root;

			}
			logger.info("****OTS Case Amount Validation ends****");
			logger.info("****Case Close Status Validation starts****");
			if(!CaseCloseStatusVal(acctId,"CM_OTSWSS_20")){
				flg = "F";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
				String msg = "Case exist in closed status for the Case Type CM_OTSWSS_20";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL, msg);
				return root;

			}
			logger.info("****Close Status Validation ends****");
			logger.info("****Validataion Provisional bill start ****");
			if(!ValAcctBillCharForCaseReg(acctId)){
				flg = "F";
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
				root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL, AcctBillCharMsg);
				return root;
			}
			logger.info("****Validation for provisional bill end****");
			logger.info(" final flags status ***"+flg);
			// Only reached when every check has passed, so flg still holds its starting "S".
			root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
			root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL, "Validation true");
			return root;
		}else{
			flg="F";
			root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_LBL, flg);
			String msg = " Inavalid supply type";
			root.put(CmOtsRegValidation_Gen.STRUCTURE.ERROR_DTL, msg);
			return root;
		}
	}
	
	private boolean DataCorrectionCaseRegValidation(Account_Id acctId, String caseType){
		boolean check = true;
		logger.info("***entered account id **** "+acctId);
		
		// Joins each case to its case status on case type and status code, and keeps cases of this
		// account whose condition is OPEN and whose case type is the given one.
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType=:caseType1");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id (caseType.trim()));
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		
		
		// A single matching open case is enough to fail the check.
		if(caseQuery.listSize() >= 1){
			check = false;
			logger.info("***--data Correction cas reg status---***");
		}
		
		return check;
	}
	
	private Map<Integer, String >  fetchopenCaseId(Account_Id acctId, String caseType){
		Map<Integer, String >caseInfo = new HashMap<>();
		logger.info("***entered account id **** "+acctId);
		
		Query<QueryResultRow> caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType=:caseType1");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id (caseType.trim()));
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		caseQuery.addResult("caseId", "todoCase.id");
		caseQuery.addResult("caseType", "castat.id");
		// Only the first row is used; if no row matches, the map stays empty and callers get null
		// for both keys.
		if (!isNull(caseQuery.firstRow()))
		{
			ToDoCase_Id todocaseid = caseQuery.firstRow().getId("caseId", ToDoCase.class);
			CaseStatus_Id caseTypeid = caseQuery.firstRow().getId("caseType", CaseStatus.class);
		
			String caseId = todocaseid.getIdValue().trim();
			// The case type code is taken from the case status id, not from the case itself.
			String caseTypeCd = caseTypeid.getCaseTypeId().getIdValue().trim();
			logger.info("CaseId "+todocaseid + "CaseType "+caseTypeCd);
		
			caseInfo.put(1, caseId);
			caseInfo.put(2, caseTypeCd);
		}
		return caseInfo;
			
	}
	
	private boolean validateSupplyType(){
		// Accepted supply type codes; the list is rebuilt on every call.
		List<String>SupplyTypeList = new ArrayList<String>();
		SupplyTypeList.add("20");
		SupplyTypeList.add("22");
		SupplyTypeList.add("23");
		SupplyTypeList.add("24");
		SupplyTypeList.add("24B");
		SupplyTypeList.add("25");
		SupplyTypeList.add("26");
		SupplyTypeList.add("27");
		SupplyTypeList.add("46");
		SupplyTypeList.add("47");
		SupplyTypeList.add("60");
		SupplyTypeList.add("61");
		SupplyTypeList.add("62");
		SupplyTypeList.add("62T");
		SupplyTypeList.add("63");
		SupplyTypeList.add("64");
		SupplyTypeList.add("65");
		SupplyTypeList.add("67");
		SupplyTypeList.add("68");
		boolean supplyTypeFlagVal = false;
		// Exact, case-sensitive match with no trimming, so a value with trailing spaces such as
		// "20 " is rejected.
		if(SupplyTypeList.contains(supplyTypeCode))
		{
			supplyTypeFlagVal = true; 
		}
		if(!supplyTypeFlagVal)
		{
			flg = "F";
			logger.info("***--validateCategory status ---***"+flg);
		}
		return supplyTypeFlagVal;
	}
	private boolean validatePurposeOfSupply(){
		List<String>purposeOfSupplyList = new ArrayList<String>();
		purposeOfSupplyList.add("LMV2");
		purposeOfSupplyList.add("LMV4");
		purposeOfSupplyList.add("LMV6");
		boolean PurposeSupplyTypeFlagVal = false;
		// Unlike the supply type, the purpose of supply is trimmed before being compared with
		// LMV2, LMV4 and LMV6.
		if(purposeOfSupplyList.contains(purposeOfSupply.trim()))
		{
			PurposeSupplyTypeFlagVal = true; 
		}
		if(!PurposeSupplyTypeFlagVal)
		{
			flg = "F";
			logger.info("***--validatePurposeOfSupply status ---***"+flg);
		}
		return PurposeSupplyTypeFlagVal;
	}
	private boolean validateRegistrationDate(String startDateStr,String endDateStr)
	{
		boolean check = true;
		Date endDate =null;
		Date startDate=null;
		try
		{
			// If either date string fails to parse, the method returns false, which read reports
			// as a passed registration date.
			startDate = new DateFormat(DATEFORMATTER).parseDate(startDateStr);
			endDate = new DateFormat(DATEFORMATTER).parseDate(endDateStr);
		}
		catch (DateFormatParseException e)
		{
			e.printStackTrace();
			return false;
		}
		// Both ends are inclusive: with a window of 01-04-2020 to 30-05-2020, a system date of
		// 30-05-2020 passes and 31-05-2020 fails.
		if(getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate))
		{
			check = false;
			logger.info("***--validate RegistrationDate fails---***"+flg);
		}
		return check;
	}
	
	private boolean OTSCaseAmountVal(String acctId){
		boolean check = true;
		String lpscAmt31Dec = null;
		BigDecimal outStandingAmt = null;
		BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
		BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
		new BigDecimal("0");
		// Native SQL against CM_ACCT_BALANCE; only LPSC_AMOUNT_31DEC is read, and LPSC_AMOUNT is
		// selected but not used.
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC ,LPSC_AMOUNT FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;
			
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		
		 List<SQLResultRow> lpscList = preparedStatement.list();
		 // If the account has several balance rows, the last row read decides the amount.
		 for (SQLResultRow row : lpscList) {
			 lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			 logger.info("***lpscAmt31Dec ***"+lpscAmt31Dec);
		 }
		 // When no balance row exists, the amount stays zero and the check below fails.
		 if(notNull(lpscAmt31Dec))
		 {
			 lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec); 
		 }
		 outStandingAmt  = ccbUtils.getOutstngAmnt(acctId);
		 logger.info("***Outstanding amount ***"+outStandingAmt);
		 if(notNull(outStandingAmt))
		 {
			 outstandingAmtBigDeciAmt = outStandingAmt;
		 }
		 // Fails when the amount is at most 1: for example, 1.00 fails, 0.50 fails and 1.01
		 // passes.
		 if(lpscBigDeciAmt.compareTo(BigDecimal.ONE) == -1 || lpscBigDeciAmt.compareTo(BigDecimal.ONE) == 0)
		 {
				check = false;
				otsAmtMsg = "lpsc amount is less than 1";
				logger.info("***--lpsc Amount Validation fail---***");
		 }
		 // Runs even when the LPSC check has already failed; if both fail, this message replaces
		 // the LPSC message.
		 if(outstandingAmtBigDeciAmt.compareTo(BigDecimal.ONE) == -1 || outstandingAmtBigDeciAmt.compareTo(BigDecimal.ONE) == 0)
		 {
			 check = false;
			 otsAmtMsg = "Total oustanding amount is less than 1";
			 logger.info("***--outstanding Amount Valfails---***");
		 }
		return check;
	}
	
	private boolean CaseCloseStatusVal(Account_Id acctId,String caseType)
	{
		boolean check = true;
		// Has no case-condition filter, so any case of this type for the account whose status code
		// is CM_SETTLE blocks registration.
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseStatus.id.status = 'CM_SETTLE' "
				+ " and castat.id.caseType=:caseType1");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id (caseType));
		
		if(caseQuery.listSize() >= 1){
			check = false;
			logger.info("***--CaseCloseStatusVal fails---***"+flg);
		}
		
		return check;
	}
	private boolean ValAcctBillCharForCaseReg(Account_Id acctId) {
		boolean check = true;
		String billBasicChareType = "BILLTYPE";
		// Selects the account's bills in COMPLETE status, newest completion date first, so the
		// first row is the latest completed bill.
		Query<SQLResultRow> query = createQuery(" from Bill bill "
				+ " where bill.account=:acctId "
				+ " and bill.billStatus=:billStatus ");
		query.bindId("acctId", acctId);
		query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		query.addResult("billComptDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		// latest completed bill first
		query.orderBy("billComptDate", -1);
		Bill_Id bill_id = null;
		// Only the latest completed bill is checked; an account with no completed bill skips the
		// provisional check.
		if(query.listSize() > 0){
			QueryResultRow resultRow = (QueryResultRow) query.firstRow();
			
			bill_id = (Bill_Id) resultRow.get("billId");
			
			if(notNull(bill_id.getEntity())){
				// Looks for a BILLTYPE characteristic with value PROV on that bill; any match
				// marks the bill as provisional.
				Query q = createQuery("from BillCharacteristic billChar "
						+ " where billChar.id.bill.id=:billId "
						+ " and billChar.id.characteristicType=:billBasicsCType "
						+ " and billChar.characteristicValue=:billBasicsValue ");
				q.bindId("billId", bill_id);
				q.bindEntity("billBasicsCType", new CharacteristicType_Id(billBasicChareType).getEntity());
				q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue, "PROV");

				if(q.listSize() > 0){
					check = false;
					AcctBillCharMsg = " Last Bill is Provisional, Case Can Not Be Registered";
					logger.info("***--list fetch against BILLTYPE---***");
				}
			}
		}
		// Runs whatever the bill check found; if both checks fail, this pending new-connection
		// message replaces the provisional-bill message.
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' "
				+ " ,'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' "
				+ " ,'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' "
				+ " ,'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE', "
				+ " 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP')");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		
		if(caseQuery.listSize() > 0){
				check = false;
				AcctBillCharMsg = " New Case can not be Registered as New Connection Case is in Pending Status ";
				logger.info("***-- list fetch against open casetype---***");
			}
		
		return check;
	}


}
