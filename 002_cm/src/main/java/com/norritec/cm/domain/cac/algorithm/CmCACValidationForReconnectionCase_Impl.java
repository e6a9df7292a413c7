/*
 * Validates a case as it enters a status before a reconnection is allowed, adding an error for
 * each rule the account breaks instead of choosing a next status. invoke copies the parameters
 * from the generated base into fields and finds the account's service point. It stops with one
 * error if the service point type matches either agricultural parameter. Otherwise it queries open
 * cases of the same account and person in the current or four configured case types: each other
 * case found adds a duplicate error. Only the row for this case runs the amount, elapsed-day,
 * permanent-disconnection and binder checks. The two private helpers query case status logs and
 * pass their results back through fields.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCACValidationForReconnectionCase_Impl extends CmCACValidationForReconnectionCase_Gen implements EnterStatusAlgorithmSpot {

	
	/**
	 * Constructor for the <code>CmCACValidationForReconnectionCase_Impl</code>.
	 */
	public CmCACValidationForReconnectionCase_Impl() {
		super();
	}
	
	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	ToDoCase_Id caseId;
	Account_Id account_Id;
	Person_Id per_Id;	
	CaseType_Id caseType_Id;
	CaseType_Id caseType_Id1;
	CaseType_Id caseType_Id2;
	CaseType_Id caseType_Id3;
	CaseType_Id caseType_Id4;
	CaseType_Id caseType_Id5;
	CaseType_Id custReqPDCOCaseType;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	String sqlAllCreditDebtClass = null;
	String sqlMaxDebitDebtClass = null;
	String sqlnoOfDaysAfterTempDiscCase = null;
	String sqltoCheckPDCOBINTempDiscCase = null;
	PreparedStatement prepareStatement = null;
	BigDecimal inOutStandAmount = BigDecimal.ZERO;
	BigInteger innumberOfDays = BigInteger.ZERO;
	/**
	 * Starts at zero and is set only by noOfDaysAfterTempDiscCase. When that helper does not run,
	 * the elapsed-day check compares zero against the limit.
	 */
	BigInteger numberOfDiffDaysAfterUIDISC = BigInteger.ZERO;
    String openCaseType1 = null;
    String openCaseType2 = null;
    String openCaseType3 = null;
    String openCaseType4 = null;
    String custReqPDCOCase = null;
    String agriSPT1 = null;
    String agriSPT2 = null;
	BigDecimal creditDCAmount = BigDecimal.ZERO;
	BigDecimal debitDCAmount = BigDecimal.ZERO;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	/**
	 * Always zero here; it is passed as the day argument to getSumOfDueForAccount.
	 */
	int innoOfDebtDays   = 0;
	CaseStatus_Id caseStatus_Idbill ;
	CaseStatus_Id caseStatus_Idbin ;
	String inCaseStatusbill = null;
	String inCaseStatusbin = null;
	Bool flagPDCOBIN = Bool.FALSE;

	@Override
	public String getNextCaseStatus() {
		// Returns null, as do the next two methods. This algorithm reports problems only through
		// addError and sets no next status, transition condition or auto-transition flag.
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
	   this.toDoCase = todoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		toDoCase_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		//retrive input variable
		inOutStandAmount = getMaxThresOutAmt();
		innumberOfDays  = getNoOfDays();
		openCaseType1 = getChkOpenCase1();
		openCaseType2 = getChkOpenCase2();
		openCaseType3 = getChkOpenCase3();
		openCaseType4 = getChkOpenCase4();
		custReqPDCOCase = getChkCR_PDCOCase();
		agriSPT1 = getAgriSPCategoryChk1();
		agriSPT2 = getAgriSPCategoryChk2();
		//To get person Id
		per_Id = toDoCase_Id.getEntity().fetchPerson().getId();	  
		// Fixed case type used to build both status ids and bound in both SQL helpers, so those
		// queries look only at logs of this case type.
		caseType_Id = new CaseType_Id("UI_DISC");
		// Type of the case being entered, so the duplicate query also matches other open cases of
		// the same type.
		caseType_Id1 = toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId();
		caseType_Id2	= new CaseType_Id(openCaseType1);
		caseType_Id3	= new CaseType_Id(openCaseType2);
		caseType_Id4	= new CaseType_Id(openCaseType3);
		caseType_Id5	= new CaseType_Id(openCaseType4);
		custReqPDCOCaseType	= new CaseType_Id(custReqPDCOCase);
		inCaseStatusbill = getCaseStatus1();
		// Status ids are built only when the optional parameters are set, and the helpers that
		// read them run under the same null checks.
		if (notNull(inCaseStatusbill)) {
			caseStatus_Idbill = new CaseStatus_Id(caseType_Id, (inCaseStatusbill));
		}
		inCaseStatusbin = getCaseStatus2();
		if (notNull(inCaseStatusbin)) {
			caseStatus_Idbin = new CaseStatus_Id(caseType_Id, (inCaseStatusbin));
		}
		if ((notNull(toDoCase_Id) && notNull(account_Id))) {
			//Common component invoked to retrieve service Point Id
			CmCACRetrieveServicePoint_Impl retrieveServicePoint_Id = new CmCACRetrieveServicePoint_Impl();
			// Service point lookup is delegated to the business component; a null result adds
			// SERVICE_POINT_ERROR and skips every other check.
			servicePoint_Id = retrieveServicePoint_Id.getServicePointId(account_Id);
			if(notNull(servicePoint_Id)) {
				//get Service point Type Id
				servicePointType_Id = (servicePoint_Id.getEntity()).getSpType().getId();	
					//OPEN:Output Exception AGRICUST_ERROR_ONE
					if ((servicePointType_Id.getIdValue().toString().trim().equalsIgnoreCase(agriSPT1) || servicePointType_Id.getIdValue().toString().trim().equalsIgnoreCase(agriSPT2))) {
						addError(MessageRepository.AGRICUST_ERROR_ONE());
					} else {
						// Selects open cases on this account and person in any of five case types.
						// The current case is among the rows only if it is itself open.
						Query<ToDoCase_Id> dupCaseQry2 = createQuery(" from ToDoCase todocase where todocase.accountId=:accountId  and todocase.personId=:personId  and todocase.caseStatus.id.caseType.id in(:caseTypeCd1, :caseTypeCd2, :caseTypeCd3, :caseTypeCd4, :caseTypeCd5)  and todocase.caseCondition=:caseCondFlag ");
						dupCaseQry2.bindId("accountId", account_Id);
						dupCaseQry2.bindId("personId", per_Id);
						dupCaseQry2.bindId("caseTypeCd1", caseType_Id1);
						dupCaseQry2.bindId("caseTypeCd2", caseType_Id2);
						dupCaseQry2.bindId("caseTypeCd3", caseType_Id3);
						dupCaseQry2.bindId("caseTypeCd4", caseType_Id4);
						dupCaseQry2.bindId("caseTypeCd5", caseType_Id5);
						dupCaseQry2.bindLookup("caseCondFlag", CaseConditionLookup.constants.OPEN);
						dupCaseQry2.addResult("CurrentCaseId","todocase.id");
						List<ToDoCase_Id> resultRow2 = dupCaseQry2.list();
						//get value from list
						if (resultRow2.size() > 0) {
							for (Iterator<ToDoCase_Id> resultRowIt = resultRow2.iterator(); resultRowIt.hasNext();) {
								caseId = resultRowIt.next();
								//If other open cases are not present then Complete algorithm 
	      						if (!(caseId.getIdValue().toString().equals(toDoCase_Id.getIdValue().toString()))) {
	    							String errorCaseType = caseId.getEntity().getCaseStatus().getId().getCaseTypeId().getIdValue();
	    							addError(MessageRepository.NODUPLIC_ERROR_TWO(errorCaseType));
	    						}else {
	    							CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount= new CmCACgetSumOfDueForAccount_Impl();
	    							// A null sum skips the threshold check. Example: a due sum of
	    							// 1500 against a threshold of 1000 gives compareTo 1 and adds
	    							// the error; a sum of exactly 1000 gives 0 and adds none.
	    							sumDueAmount =	getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);
	    							// Threashhold amount = Outstanding amount is greater than Threashold Compare input with the output Outstanding Amount and output Threashold Amount	  						
	    							//OPEN:Output Exception OUTSTAND_AMOUNT_ERROR_THREE
	    							if (notNull(sumDueAmount) && sumDueAmount.compareTo(inOutStandAmount) > 0) {
	        							addError(MessageRepository.OUTSTAND_AMOUNT_ERROR_THREE(String.valueOf(inOutStandAmount)));	       							
	        						}
	    							//To get the number of days after the billable temporary disc case
	        						if (notNull(inCaseStatusbill)) {
	        						// The helper stores the day count in
	        						// numberOfDiffDaysAfterUIDISC; its return value is not used
	        						// here.
	        						noOfDaysAfterTempDiscCase();	 
	        						}
	        						//OPEN:Output Exception MOREDAYS_ELAPSED_ERROR_FOUR
	        						//To check the billable temporary disconnection case there are more than centain days after the disconnectionspecified in the input parameter
	        						if (notNull(numberOfDiffDaysAfterUIDISC)) {
	    								// The comparison is strictly greater. With 10 elapsed days
	    								// and noOfDays 7 the error is added; with exactly 7 days
	    								// it is not.
	    								if (numberOfDiffDaysAfterUIDISC.compareTo(innumberOfDays) > 0) {
	                	    				String error4A =innumberOfDays + " number of days have elapsed";
	                	    				String error4B =" since utility initiated disc";
	                	    				String error4C ="onnection. Reconnection cannot";
	                	    				String error4D =" be done for this customer ";
	                	    				addError(MessageRepository.MOREDAYS_ELAPSED_ERROR_FOUR(error4A,error4B,error4C,error4D));	
	                	    			}
	    							} else {
	    								//OPEN:Output Exception CUSTREQ_PDCO_ERROR_FIVE
	    								Query<ToDoCase_Id> CustReqPDCO = createQuery(" from ToDoCase todocase where todocase.accountId=:accountId  and todocase.caseStatus.id.caseType.id =:caseTypeCd  and todocase.caseCondition=:caseCondFlag ");
	    								CustReqPDCO.bindId("accountId", account_Id);
	    								CustReqPDCO.bindId("caseTypeCd", custReqPDCOCaseType);
	    								CustReqPDCO.bindLookup("caseCondFlag", CaseConditionLookup.constants.CLOSED);
	    								CustReqPDCO.addResult("CurrentCaseId","todocase.id");
	    								List<ToDoCase_Id> resultRow = CustReqPDCO.list();
	    								//get value from list
	    								if (resultRow.size() > 0) {
	    									String error5A = "Case Exist for this customer. ";
	    									String error5B = "The customer has requested for ";
	    		                    		String error5C = "permanent disconnection and ";
	    		                    		String error5D = "thus cannot request for a ";	
	    		                    		String error5E = "Reconnection now ";
	    		                    		addError(MessageRepository.CUSTREQ_PDCO_ERROR_FIVE(custReqPDCOCase, error5A, error5B,error5C,error5D,error5E));
	    	                	    } 
	    							}
	        						//OPEN:Output Exception PDCOBINDER_ERROR_SIX
	    							//check for PCDO BIN
	    							if (notNull(inCaseStatusbin)) {
	    								// Runs only when the second status parameter is set, since
	    								// caseStatus_Idbin is built only then. The helper reports
	    								// its result through flagPDCOBIN rather than a return
	    								// value.
	    								toCheckPDCOBINTempDiscCase();
	        						if (flagPDCOBIN.isTrue()) {
	        							addError(MessageRepository.PDCOBINDER_ERROR_SIX());
	        						}
	        					}				
	      						}
							}
						}
					}
				} else if (isNull(servicePoint_Id)) {
					//OPEN:Output Exception SERVICE_POINT_ERROR
					addError(MessageRepository.SERVICE_POINT_ERROR());
				}					
			}
		 }


	//To check whether the utility initiated disconnection case on the account has reached the PDCO BIN status
	private void toCheckPDCOBINTempDiscCase() {
		// The status code is read back from the entity of the id built in invoke, then bound as a
		// string against the CASE_STATUS_CD column.
		String caseStatusCd = caseStatus_Idbin.getEntity().getId().getStatus();
		// Any STAT log of a UI_DISC case on the account in the given status counts, with no
		// condition on when it was written.
		this.sqltoCheckPDCOBINTempDiscCase = new StringBuilder(" SELECT (1) FROM CI_CASE C, CI_CASE_LOG CL ")
                .append(" WHERE C.ACCT_ID = :acctId")
                .append(" AND CL.CASE_ID = C.CASE_ID ")
                .append(" AND CL.CASE_LOG_TYPE_FLG = 'STAT' ")
                .append(" AND CL.CASE_TYPE_CD = :caseTypeCd ")
                .append(" AND CL.CASE_STATUS_CD = :caseStatusCd ").toString();
		// Exceptions from creating, binding or running the statement land in the catch. The
		// statement held in the shared prepareStatement field is closed in finally either way.
		try {
			prepareStatement = createPreparedStatement(this.sqltoCheckPDCOBINTempDiscCase);
			prepareStatement.bindId("acctId", account_Id);
			prepareStatement.bindId("caseTypeCd", caseType_Id);
			prepareStatement.bindString("caseStatusCd", caseStatusCd, "CASE_STATUS_CD");
			prepareStatement.execute();
			List<SQLResultRow> rowBin = prepareStatement.list();
			if (rowBin.size() > 0) {
				flagPDCOBIN = Bool.TRUE;
			}
		} catch (Exception e) {
			// A failed lookup leaves the flag unchanged
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}

	}	
	
	//To get the number of days after the billable temporary disconnection case
	private BigInteger noOfDaysAfterTempDiscCase() {
		// Relies on caseStatus_Idbill having been built in invoke, which the caller's null check
		// on inCaseStatusbill ensures.
		String caseStatusCd = caseStatus_Idbill.getEntity().getId().getStatus();
		// MAX picks the latest matching log time, and Oracle date subtraction yields fractional
		// days that FLOOR truncates, so a log 10.7 days old gives 10. As an aggregate with no
		// GROUP BY, the query returns one row, whose DAYS is null when no log matches.
		this.sqlnoOfDaysAfterTempDiscCase = (new StringBuilder(" SELECT ")
                .append(" FLOOR(SYSDATE - MAX(CL.LOG_DTTM)) AS DAYS ")
                .append(" FROM CI_CASE C, CI_CASE_LOG CL ")
                .append(" WHERE C.ACCT_ID = :acctId")
                .append(" AND CL.CASE_ID = C.CASE_ID ")
                .append(" AND CL.CASE_LOG_TYPE_FLG = 'STAT' ")
                .append(" AND CL.CASE_TYPE_CD = :caseTypeCd ")                
                .append(" AND CL.CASE_STATUS_CD = :caseStatusCd ")).toString();

		try {
			prepareStatement = createPreparedStatement(this.sqlnoOfDaysAfterTempDiscCase);
			prepareStatement.bindId("acctId", account_Id);
			prepareStatement.bindId("caseTypeCd", caseType_Id);
			prepareStatement.bindString("caseStatusCd", caseStatusCd, "CASE_STATUS_CD");
			prepareStatement.execute();
			List<SQLResultRow> rowDays = prepareStatement.list();
			if (rowDays.size() > 0) {
				// The loop keeps the last row's value, which with the single aggregate row is that
				// row's DAYS.
				for (SQLResultRow row : rowDays) {
				  numberOfDiffDaysAfterUIDISC = row.getInteger(("DAYS"));
				}				
			}
		} catch (Exception e) {
			// A failed lookup keeps the previous number of days
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
		return numberOfDiffDaysAfterUIDISC;
	}
}
