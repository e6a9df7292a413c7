/*
 * Builds a lookup page for the signed-in user: the zone, circle, division, sub division and access
 * group codes the user can reach, plus the qualifying accounts in one chosen access group. read
 * first calls mainProcessing, which fills five code sets from the user's access groups. Each
 * lower-level list is then narrowed by the digits of the higher-level code selected in the input
 * header. Only when the requested access group is one of the user's own does read run the account
 * query, sum each account's due amount, keep accounts inside the outstanding-amount range and add
 * them with a court-case flag. Row values reach storeValuesAndDisplayInCM through instance fields,
 * so they must be set before each call.
 */
package com.norritec.cm.domain.cac.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * All state lives in instance fields that read fills in one pass; nothing here clears the five
 * code sets, so they keep whatever earlier calls added.
 */
public class CmCACSevPDCOCheck extends CmCACSevPDCOCheck_Gen {

	DataElement dataElement;
	
	
	
 

	String inZoneCd = null;
	
 

	String inCircleCd = null;
	
 

	String inDivisionCd = null;
	
 

	String inSubDivisionCd = null;
	
 

	String inAccessGroupCd = null;
	
 

	String inCustomerClass = null;
	
 

	String case_Type_Cd = null;
	
 

	String finalAccountId = null;
	
 

	String currentUser = null;
	
 

	/**
	 * Shared by mainProcessing and the account query in read; each closes it in its own finally
	 * block before the next use.
	 */
	PreparedStatement prepareStatement = null;
	
 

	String outZoneCode = null;
	
 

	String outCircleCode = null;
	
 

	String outDivisionCode = null;
	
 

	String outSubDivisionCode = null;
	
 

	String outAccessGroupCode = null;
	
 

	String outAccountId = null;
	
 

	String outPersonName = null;
	
 

	String outDueAmount = null;
	
 

	String outDaysElapsedAfterTDCO = null;
	
 

	String totalNoOfAccts = null;
	
 

	String outPhoneNumber = null;
	
 

	String outCustomerClass = null;
	
 

	BigDecimal creditDCAmount = BigDecimal.ZERO;	
	
 

	BigDecimal debitDCAmount = BigDecimal.ZERO;	
	
 

	BigDecimal sumDueAmount = BigDecimal.ZERO;
	
 

	/**
	 * Counts the accounts written by storeValuesAndDisplayInCM; read publishes it as the NOOFACCTS
	 * value.
	 */
	int data = 0;
	
 

	/**
	 * Lower bound for the due sum, compared with a strict greater-than; it stays 1 when the header
	 * value is blank.
	 */
	BigDecimal inoutstandAmountGT = BigDecimal.ONE;
	
 

	/**
	 * Upper bound; its intValue picks the filter mode in read, where 0 means there is no upper
	 * bound.
	 */
	BigDecimal inoutstandAmountLT = BigDecimal.ONE;
	
 

	/**
	 * The default of 30 is always replaced by the header value in read before the account query
	 * runs.
	 */
	int innoOfDebtDays = 30;
	
 

	/**
	 * Passed unchanged as the second argument of getSumOfDueForAccount.
	 */
	int noOfDaysForMAXDBDC=-1;
	
 

	Date outDueDate=null;
	
 

	String courtCaseFlag=null;
	
 
	String sqlQueryAllAG = null;
	
 

	String X1 = null;
	
 

	String Y1 = null;
	
 

	String X2 = null;
	
 

	String Y2 = null;
	
 

	String X3 = null;
	
 

	String Y3 = null;
	
 

	String X4 = null;
	
 

	String Y4 = null;

	
 
	/**
	 * Filled by mainProcessing with prefixed codes; being sets, each code appears once however
	 * many access groups share a prefix.
	 */
	Set<String> allZone   = new HashSet();
	
 
	Set<String> allCircle    = new HashSet();
	
 
	Set<String> allDivision  = new HashSet();
	
 
	Set<String> allSubDivision   = new HashSet();
	
 
	Set<String> allAccessGroup   = new HashSet();
	
 	
  @Override
  protected DataElement read(PageHeader pg) throws ApplicationError {
    dataElement=new DataElement();
	ItemList<DataElement> listZoneCodes = dataElement.newList(STRUCTURE.list_ZONECDLIST.name);
	ItemList<DataElement> listCircleCodes = dataElement.newList(STRUCTURE.list_CIRCLECDLIST.name);
	ItemList<DataElement> listDivisionCodes = dataElement.newList(STRUCTURE.list_DIVISIONCDLIST.name);
	ItemList<DataElement> listSubDivisionCodes = dataElement.newList(STRUCTURE.list_SUBDIVISIONCDLIST.name);
	ItemList<DataElement> listaccessGrpCodes = dataElement.newList(STRUCTURE.list_ACCESSGROUPCDLIST.name);
	ItemList<DataElement> listAccountInf = dataElement.newList(STRUCTURE.list_ACCOUNTINFLIST.name);
    inZoneCd = getInputHeader().get(STRUCTURE.HEADER.ZONECD);
    inCircleCd = getInputHeader().get(STRUCTURE.HEADER.CIRCLECD);
    inDivisionCd = getInputHeader().get(STRUCTURE.HEADER.DIVISIONCD);
    inSubDivisionCd = getInputHeader().get(STRUCTURE.HEADER.SUBDIVISIONCD);
    inAccessGroupCd = getInputHeader().get(STRUCTURE.HEADER.ACCESSGROUPCD);
    inCustomerClass = getInputHeader().get(STRUCTURE.HEADER.CUST_CLASS);
    
     
    // A blank header value leaves the default of 1 in place.
    String tempinoutstandAmountGT = getInputHeader().get(STRUCTURE.HEADER.OUTSTANDAMOUNTGT).toString().trim();
    if(StringUtilities.notEmptyOrBlank(tempinoutstandAmountGT)){
    	inoutstandAmountGT = new BigDecimal(tempinoutstandAmountGT);
    	inoutstandAmountGT.setScale(2, BigDecimal.ROUND_CEILING);	
    }
    
    
    
    String tempinoutstandAmountLT = getInputHeader().get(STRUCTURE.HEADER.OUTSTANDAMOUNTLT).toString().trim();   
    if(StringUtilities.notEmptyOrBlank(tempinoutstandAmountLT)){
    	inoutstandAmountLT = new BigDecimal(tempinoutstandAmountLT);
    	inoutstandAmountLT.setScale(2, BigDecimal.ROUND_CEILING);
    }
    // This day count is inlined into the case-log subquery as the age threshold.
    innoOfDebtDays = getInputHeader().get(STRUCTURE.HEADER.NOOFDEBTDAYS).intValue();
    case_Type_Cd = getInputHeader().get(STRUCTURE.HEADER.CASE_TYPE_CD);
    // Collect the zone, circle, division, sub division and access group codes of the current user
    mainProcessing();
    // The sets were filled by mainProcessing just above; every zone code is listed with no filter.
    if(notNull(allZone)){
        Iterator zoneIt =allZone.iterator();
        while(zoneIt.hasNext()){
        	outZoneCode = (String) zoneIt.next();
        	DataElement zoneElement = listZoneCodes.newDataElement();
        	zoneElement.put(STRUCTURE.list_ZONECDLIST.OUTZONECD,outZoneCode.trim());
        }
    }
     
    if(!StringUtilities.isEmptyOrNull(inZoneCd)){
    	// Keeps only the digits, so a zone code such as "ZNE12" gives "12".
    	X1 = getnumeric(inZoneCd);
        if(notNull(allCircle)){
            Iterator circleIt = allCircle.iterator();
            while(circleIt.hasNext()){
            	outCircleCode = (String) circleIt.next();
            	Y1 = getnumeric(outCircleCode);
            	// Circle codes carry three digits, so their first two are compared with the zone
            	// digits; for example "CIR123" gives "12" and matches zone "ZNE12".
            	Y1 = Y1.substring(0,2);
            	if(X1.equalsIgnoreCase(Y1)){
                	DataElement circleElement = listCircleCodes.newDataElement();
                	circleElement.put(STRUCTURE.list_CIRCLECDLIST.OUTCIRCLECD,outCircleCode.trim());
            	
            	
            	}
            }
        }
		
		
	}
	if(!StringUtilities.isEmptyOrNull(inCircleCd)){
		X2 = getnumeric(inCircleCd);
		if(notNull(allDivision)){
			Iterator divisionIt = allDivision.iterator();
			while(divisionIt.hasNext()){
				outDivisionCode = (String) divisionIt.next();
				Y2 = getnumeric(outDivisionCode);
				// The first three division digits must equal the circle digits; for example
				// "DIV1234" gives "123" and matches "CIR123".
				Y2 = Y2.substring(0,3);
				if(X2.equalsIgnoreCase(Y2)){
					DataElement divisionElement = listDivisionCodes.newDataElement();
					divisionElement.put(STRUCTURE.list_DIVISIONCDLIST.OUTDIVISIONCD,outDivisionCode.trim());
					
				}
			}
		}
		
	}
	if(!StringUtilities.isEmptyOrNull(inDivisionCd)){
		X3 = getnumeric(inDivisionCd);
		if(notNull(allSubDivision)){
			Iterator subDivisionIt = allSubDivision.iterator();
			while(subDivisionIt.hasNext()){
				outSubDivisionCode = (String) subDivisionIt.next();
				Y3 = getnumeric(outSubDivisionCode);
				// The first four sub division digits must equal the division digits; for example
				// "SDO12345" gives "1234" and matches "DIV1234".
				Y3 = Y3.substring(0,4);
				if(X3.equalsIgnoreCase(Y3)){
					DataElement subDivisionElement = listSubDivisionCodes.newDataElement();
					subDivisionElement.put(STRUCTURE.list_SUBDIVISIONCDLIST.OUTSUBDIVISIONCD,outSubDivisionCode.trim());
					
				}
			}
		}
		
	}
	if(!StringUtilities.isEmptyOrNull(inSubDivisionCd)){
		X4 = getnumeric(inSubDivisionCd);
		if(notNull(allAccessGroup)){
			Iterator accessGroupIt = allAccessGroup.iterator();
			while(accessGroupIt.hasNext()){
				outAccessGroupCode = (String) accessGroupIt.next();
				// The access group code itself is not digit-filtered: its first five characters
				// are compared with the digits of the selected sub division code.
				Y4 = outAccessGroupCode.substring(0,5);
				if(X4.equalsIgnoreCase(Y4)){
					DataElement accessGroupElement = listaccessGrpCodes.newDataElement();
					accessGroupElement.put(STRUCTURE.list_ACCESSGROUPCDLIST.OUTACCESSGROUPCD,outAccessGroupCode.trim());
					
				}
			}
		}
		
	}

	// The account query runs only for an access group found in the user's own set, compared after
	// trimming.
	if(!StringUtilities.isEmptyOrNull(inAccessGroupCd) && isUserAccessGroup(inAccessGroupCd)){
		// Fetch Data From DB
		StringBuffer sqlAccountInf = new StringBuffer();
		// Fetch Account which valid for TDCO
		sqlAccountInf.append(" SELECT ACCOUNTID, CUSTOMERCLASS,PERSONNAME, BILLDUEDATE, DAYSSINCETDCOORDER, ");
		sqlAccountInf.append(" wm_concat(phoneNumber) AS PHONENUMBER ");
		sqlAccountInf.append(" FROM ( SELECT acct.ACCT_ID accountId, acct.CUST_CL_CD customerClass, pername.ENTITY_NAME personName, ");
		sqlAccountInf.append(" (NVL(perphone.PHONE, 'Not Available')) phoneNumber, MAX(bill.due_dt)billDueDate, acct.DAYS daysSinceTDCOOrder ");
		sqlAccountInf.append(" FROM CI_PER_NAME pername, CI_ACCT_PER acctper, CI_PER_PHONE perphone, CI_BILL bill, ");
		sqlAccountInf.append(" ( SELECT DISTINCT (A.ACCT_ID),A.CUST_CL_CD ,collectacct.DAYS FROM CI_ACCT A, CI_COLL_PROC B,");
		sqlAccountInf.append(" ( SELECT DISTINCT(C.ACCT_ID), caselog.DAYS FROM CI_CASE C , ");
		sqlAccountInf.append(" ( SELECT CL.CASE_ID , FLOOR(SYSDATE - CL.LOG_DTTM) AS DAYS FROM CI_CASE_LOG CL WHERE FLOOR(SYSDATE - CL.LOG_DTTM) > '"+innoOfDebtDays+"'  ");
		sqlAccountInf.append(" AND CL.CASE_LOG_TYPE_FLG = 'STAT' AND CL.CASE_TYPE_CD = 'UI_DISC' AND CL.CASE_STATUS_CD = 'SVTDCO' ) caselog ");
		sqlAccountInf.append(" WHERE caselog.CASE_ID = C.CASE_ID AND C.CASE_TYPE_CD = 'UI_DISC' AND C.CASE_STATUS_CD = 'BILLTDCO' AND C.CASE_COND_FLG = 'OPEN' ");
		sqlAccountInf.append(" AND NOT EXISTS (SELECT 'X' FROM CI_CASE_CHAR CCC WHERE CCC.case_id = C.case_id AND CCC.CHAR_TYPE_CD = 'INITPDCO' AND CCC.CHAR_VAL = 'Y') ) collectacct ");
		sqlAccountInf.append(" WHERE A.ACCESS_GRP_CD = :accessGrpCd AND A.ACCT_ID = B.ACCT_ID ");
		sqlAccountInf.append(" AND A.ACCT_ID = collectacct.ACCT_ID  AND B.COLL_STATUS_FLG = '10' ");
		sqlAccountInf.append(" AND NOT EXISTS (SELECT 'X' FROM CI_ACCT_CHAR AC WHERE A.ACCT_ID = AC.ACCT_ID ");
		sqlAccountInf.append(" AND AC.CHAR_TYPE_CD = 'DISCMIGR' AND AC.CHAR_VAL IN ('P','T')) ");
		// The customer class condition and its bind further down are both added only when a class
		// was given, so the placeholders and binds always match.
		if(!StringUtilities.isEmptyOrNull(inCustomerClass))
			sqlAccountInf.append(" AND A.CUST_CL_CD = :custClass ");
		sqlAccountInf.append(" ) acct WHERE acctper.ACCT_ID = acct.ACCT_ID ");
		sqlAccountInf.append(" AND acct.ACCT_ID = bill.ACCT_ID AND acctper.main_cust_sw = 'Y' ");
		sqlAccountInf.append(" AND bill.BILL_STAT_FLG = 'C' AND acctper.per_id = pername.per_id ");
		sqlAccountInf.append(" AND acctper.per_id = perphone.per_id(+) ");
		// The inner query makes one row per account and phone, taking the latest due date of bills
		// with status C; the outer grouping joins the phones with wm_concat. Persons with no phone
		// show Not Available.
		sqlAccountInf.append(" GROUP BY acct.ACCT_ID, acct.CUST_CL_CD, acct.DAYS, pername.ENTITY_NAME, (NVL(perphone.PHONE, 'Not Available')) ) ");
		sqlAccountInf.append(" GROUP BY accountId,customerClass,personName,billDueDate,daysSinceTDCOOrder  ");

		
		try
		{
        	// An extra element in the access-group list that carries only the account count.
        	DataElement noOfAccElement = listaccessGrpCodes.newDataElement();
			prepareStatement = createPreparedStatement(sqlAccountInf.toString());
			prepareStatement.bindString("accessGrpCd", inAccessGroupCd, "ACCESS_GRP_CD");
			if(!StringUtilities.isEmptyOrNull(inCustomerClass))
				prepareStatement.bindString("custClass", inCustomerClass, "CUST_CL_CD");
			prepareStatement.execute();
			List<SQLResultRow> rowcases =  prepareStatement.list();
			if(rowcases.size() > 0){
				for (SQLResultRow row : rowcases) {
					outAccountId = row.getString("ACCOUNTID").trim();
					outPersonName = row.getString("PERSONNAME").trim();
					outDueDate = row.getDate("BILLDUEDATE");
					outDaysElapsedAfterTDCO = row.getInteger("DAYSSINCETDCOORDER").toString().trim();
					outPhoneNumber = row.getString("PHONENUMBER").trim();
					outCustomerClass = row.getString("CUSTOMERCLASS").trim();
					if(!StringUtilities.isEmptyOrNull(outAccountId)){
						Account_Id account_Id = new Account_Id(outAccountId);
						
						CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
						sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id,noOfDaysForMAXDBDC);
						// With both bounds, the sum must lie strictly between them; for example GT
						// 100 and LT 500 keep 250 but drop 500. An LT whose intValue is 0, such as
						// 0.5, keeps only sums above GT. A negative LT keeps nothing. With both
						// header values blank the range is strictly between 1 and 1, so no account
						// passes.
						if(inoutstandAmountLT.intValue() > 0){
							if(sumDueAmount.compareTo(inoutstandAmountGT) > 0 && sumDueAmount.compareTo(inoutstandAmountLT) < 0){
								DataElement accountInfElement = listAccountInf.newDataElement();
								storeValuesAndDisplayInCM(accountInfElement);
							}
						}else if(inoutstandAmountLT.intValue() == 0){
							 if(sumDueAmount.compareTo(inoutstandAmountGT) > 0){
								DataElement accountInfElement = listAccountInf.newDataElement();
								storeValuesAndDisplayInCM(accountInfElement);
							}
						}
					}
					// Rewritten on every row, so the last write holds the final count; when the
					// query returns no rows, no count is stored.
					totalNoOfAccts = String.valueOf(data);
					noOfAccElement.put(STRUCTURE.list_ACCESSGROUPCDLIST.NOOFACCTS,totalNoOfAccts);
					}
					
			}
		}catch (Exception e) {
			// Any failure is printed and read still returns the lists filled so far.
			e.printStackTrace();
			} finally {
				if(prepareStatement != null){
					prepareStatement.close();
				}
			}
	}
	
    return dataElement;
  }
  
    /**
     * Writes the row values held in the out fields into one account element and increments the
     * counter. The court-case flag is Y when courtCaseQuery finds a DISPCC case for the account
     * and N otherwise.
     */
    private void storeValuesAndDisplayInCM(DataElement accountInfElement) {
		    data ++;
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTACCOUNTID,outAccountId.trim());
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTPERSONNAME,outPersonName.trim());
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTDUEDATE,outDueDate);
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTDUEAMOUNT,String.valueOf(sumDueAmount).trim());
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTDAYSELAPSED,outDaysElapsedAfterTDCO.trim());
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTPHONE,outPhoneNumber.trim());	
			accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTCUSTOMERCLASS,outCustomerClass.trim());
		/* checking for an existing court case on the account */
			Bool executeFlag= courtCaseQuery(outAccountId);
			if(executeFlag.isTrue()){
				courtCaseFlag="Y";
				accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.COURT_CASE_FLG,courtCaseFlag);
			}else{
				courtCaseFlag="N";
				accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.COURT_CASE_FLG,courtCaseFlag);
			}
			
	}
  	private Bool courtCaseQuery(String outAccountId) {
		Account_Id acct_Id = new Account_Id(outAccountId);
		String caseTypeCode = "DISPCC"; 
		CaseType_Id caseTypeId = new CaseType_Id(caseTypeCode);
		 Bool flg=Bool.FALSE;
		Query queryCourtCase = createQuery(" from ToDoCase todocase  where todocase.accountId=:accountId and todocase.caseStatus.id.caseType.id=:caseTypeCd ");
		queryCourtCase.bindId("accountId", acct_Id);
		queryCourtCase.bindId("caseTypeCd", caseTypeId);
		queryCourtCase.addResult("caseId", "todocase.id");
		
		if(notNull(queryCourtCase.firstRow()))
		{
			flg=Bool.TRUE;
		}
		if(isNull(queryCourtCase.firstRow())){
			flg=Bool.FALSE;
		}
		return flg;	
			
		}
	/**
	 * Uses the current user's id to collect every access group linked through the user's data
	 * access roles, then derives the four higher-level codes from each access group code by
	 * prefix.
	 */
	private void mainProcessing() {
		currentUser = getActiveContextUser().getId().getIdValue().trim();
	
		sqlQueryAllAG=" SELECT DISTINCT(ACCESS_GRP_CD) FROM CI_ACC_GRP_DAR agd  WHERE agd.DAR_CD IN (SELECT DISTINCT(DAR_CD) FROM CI_DAR_USR WHERE USER_ID = :userId )";
		try 
		{
			prepareStatement = createPreparedStatement(sqlQueryAllAG);
			prepareStatement.bindString("userId", currentUser, "USER_ID");
			prepareStatement.execute();
			List<SQLResultRow> rowcases =  prepareStatement.list();
			if(rowcases.size() > 0)
			{
				for (SQLResultRow row : rowcases) 
				{
					String accessGroupCode = row.getString("ACCESS_GRP_CD");
					 // Each prefix length maps to one level; for example access group "12345A"
					 // yields ZNE12, CIR123, DIV1234 and SDO12345. A code shorter than five
					 // characters throws here, which ends the loop.
					 String five = accessGroupCode.substring(0, 5);
					 String four = accessGroupCode.substring(0, 4);
					 String three = accessGroupCode.substring(0, 3);
					 String two = accessGroupCode.substring(0, 2);
					 allZone.add("ZNE"+two);
					 allCircle.add("CIR"+three);
					 allDivision.add("DIV"+four);
					 allSubDivision.add("SDO"+five);
					 allAccessGroup.add(accessGroupCode); 		 
		        }
	        }
		}catch (Exception e) 
		{
			// errors leave the code sets as collected so far
		}finally 
		{
			if(prepareStatement != null)
			{
				prepareStatement.close();
			}
		}
	}
	/**
	 * Linear scan over the user's access groups; both sides are trimmed and compared with
	 * case-sensitive equality, so an empty set returns false.
	 */
	private boolean isUserAccessGroup(String accessGroupCd) {
		String code = accessGroupCd.trim();
		for (String accessGroup : allAccessGroup) {
			if (accessGroup != null && accessGroup.trim().equals(code)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the ASCII digits of parm in their original order, for example "CIR123" gives "123".
	 * A string with no digits gives an empty string, because the leading space is trimmed away.
	 */
	private String getnumeric(String parm) {
		  String rawString = parm;
	        String str = " ";
	        List<String> numericList = new ArrayList<String>();
	        numericList.add("0"); numericList.add("1"); numericList.add("2"); numericList.add("3"); numericList.add("4");
	        numericList.add("5"); numericList.add("6"); numericList.add("7"); numericList.add("8"); numericList.add("9");

	        char[] ch = rawString.toCharArray();
	        for (char c : ch) {
	            String value = String.valueOf(c);
	            if (numericList.contains(value))
	                str = str+value;
	         }
		return str.trim();
	}  
}
