/*
 * Decides where a case goes next for an auto-transition spot: the caller sets the case, calls
 * invoke, then reads the chosen status and auto-transition flag from the getters. invoke counts
 * the days since the case first entered the configured check status and compares them with the
 * extension-days characteristic on the case. Past that limit, it records a reject reason, sets a
 * bill characteristic and moves the case to the reject status. Otherwise daysCondition compares
 * the summed service agreement balances with the configured amount. Results are kept in instance
 * fields shared by these methods.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/*
Description: CM SA Monitor and Rejection
Rejects the case when the demand stays unpaid beyond the extension days;
otherwise moves it on once the SA balances are within the configured amount.
*/
public class CmSaMonitorAndRejection_Impl extends CmSaMonitorAndRejection_Gen implements AutoTransitionAlgorithmSpot 
{
	private static final Logger logger = LoggerFactory.getLogger(CmSaMonitorAndRejection_Impl.class);


	/**
	 * Set by setCase and read throughout invoke, so setCase must be called first.
	 */
	ToDoCase toDoCase;
	String accountId = null;
	String caseStatuscd = null;
	Date dateChk = null;
	Date dateCurrent = null;
	Long noOfDays = null;
	Integer days = null;
	String daysString;
	String dateString = null;
	String caseId = null;
	CaseStatus caseStatus;
	CaseStatus nextCaseStatus;
	Bool returnStatus = Bool.FALSE;
	Bool autoTransitFlg;
	String billId = null;
	String offcycleBillId = null;
	String caseCharType = null;
	/**
	 * Value written into the bill characteristic on the reject path.
	 */
	String billCharVal = "N";
	/**
	 * Sequence number used when inserting the reject-reason characteristic.
	 */
	String seqNo = "1";
	String rejectCharVal;
	BigDecimal amnt = null;
	BigDecimal paraamnt = null;
	BigDecimal amount = new BigDecimal("0");
	BigDecimal diffAmnt = null;

	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Running sum of current balances built up in daysCondition, starting from zero.
	 */
	Money totalAmnt = Money.ZERO;

	/**
	 * Returns the status chosen by invoke; it is null when no status was chosen or the chosen code
	 * does not exist.
	 */
	public CaseStatus getNextCaseStatus()
	{
		return this.caseStatus;
	}

	public String getNextTransCondition() 
	{
		return null;
	}

	/**
	 * TRUE only after invoke resolved a next status; otherwise left unset.
	 */
	public Bool getShouldAutoTransition() 
	{
		return this.autoTransitFlg;
	}

	public void setCase(ToDoCase toDoCase) 
	{
		this.toDoCase = toDoCase;
	}

	public void invoke() 
	{
		System.out.println();
		
		this.accountId = this.toDoCase.getAccountId().getIdValue();// account id .
		logger.info("AccountID>>>>>>>>>>" + accountId);
		this.caseStatuscd=getCaseStatusCdDateCheck().toString().trim();// case status.
		
		this.caseId = this.toDoCase.getId().getIdValue().trim(); //gettign case id.
		this.dateCurrent=this.getSystemDateTime().getDate();// gettign current date.
		logger.info("Date Current>>>>>>>>"+dateCurrent);
		// Ascending order makes the first row the earliest time the case entered the check status,
		// so the day count runs from that first entry.
		PreparedStatement prepstmnt = this.createPreparedStatement("select LOG_DTTM from ci_case_log "+ " where CASE_ID = :caseId" + " and  CASE_STATUS_CD = :caseStatusCd" + " order by log_dttm asc ");//retreving the case status cd date check from the ci_case_log table.
		prepstmnt.bindString("caseId", this.caseId, "CASE_ID");
		prepstmnt.bindString("caseStatusCd", getCaseStatusCdDateCheck().trim(), "CASE_STATUS_CD");
		// With no log row for that status, the elapsed-days test is skipped and only the balance
		// check runs.
		if (null != prepstmnt.firstRow()) 
		{
			this.dateChk = prepstmnt.firstRow().getDate("LOG_DTTM");// ret0rieving log_dttm to dateChk. 
			logger.info("DateCheck>>>>>>>>"+dateChk);
			// Whole days from first entry to today; for example, entering on the 1st and checking
			// on the 11th gives 10.
			this.noOfDays = this.dateCurrent.difference(this.dateChk).getTotalDays();
			logger.info("noOfDays>>>>>>>>"+noOfDays);
			daysString =noOfDays.toString();// days string
			days = Integer.parseInt(daysString);
			// The allowed days come from the case characteristic named by the noOfDaysExten
			// parameter. When the case lacks it, this is an empty string and parseInt below throws
			// NumberFormatException.
			String extensionDays=getCaseCharVal(getNoOfDaysExten(),toDoCase).trim();
			// The comparison is strictly greater: with 7 extension days, 8 elapsed days rejects,
			// while 7 still goes to the balance check.
			if (CmSaMonitorAndRejection_Impl.this.notNull(this.dateChk)&& this.days>Integer.parseInt(extensionDays.trim()))
			{
				CharacteristicType billCharType = getBillChar();
				logger.info("============billCharType is================"+billCharType);
				this.offcycleBillId=getCaseCharVal(getOffCycleBillIdChar(),toDoCase).trim();
				logger.info("============offcyclebillId is================"+offcycleBillId);
				String rejectCharVal=getCaseCharVal(getRejectReasonChar(), toDoCase).trim();
				// The reject reason is inserted only when the case carries none, so an existing
				// reason is kept.
				if(rejectCharVal.equals(""))
				{
					PreparedStatement preparedStatInsert = this.createPreparedStatement("insert into ci_case_char (CASE_ID,CHAR_TYPE_CD,ADHOC_CHAR_VAL,SEQ_NUM) VALUES (:caseId, :charTypeCd, 'Demand Not Paid with in defined timeline', :seqNum)");
					preparedStatInsert.bindString("caseId", this.caseId, "CASE_ID");
					preparedStatInsert.bindString("charTypeCd", getRejectReasonChar().getId().getIdValue(), "CHAR_TYPE_CD");
					preparedStatInsert.bindString("seqNum", this.seqNo, "SEQ_NUM");
					preparedStatInsert.execute();
				}
				/*
				 * This is to fetch the bill id from offcycle bill id
				 */
				PreparedStatement preparedStat = this.createPreparedStatement("select BILL_ID from ci_bill "+ " where OFFCYC_BGEN_ID=:offcycBgenId");
				preparedStat.bindString("offcycBgenId", this.offcycleBillId, "OFFCYC_BGEN_ID");
				// Only the first bill generated from the off-cycle id is used; with no row, billId
				// stays null.
				SQLResultRow billRow = preparedStat.firstRow();
				this.billId = (billRow != null) ? billRow.getString("BILL_ID") : null;
				logger.info("============Billid is================"+billId);
				
				PreparedStatement preparedStatement = this.createPreparedStatement(" update ci_bill_char "+" set  CHAR_VAL = :charVal" +" where "+ "CHAR_TYPE_CD = :charTypeCd" +" and BILL_ID = :billId");// updating the bill characteristic value
				preparedStatement.bindString("charVal", this.billCharVal, "CHAR_VAL");
				preparedStatement.bindString("charTypeCd", billCharType.getId().getIdValue(), "CHAR_TYPE_CD");
				// The update runs only when a bill was found; otherwise the statement is never
				// executed.
				if (this.billId != null)
				{
					preparedStatement.bindString("billId", this.billId, "BILL_ID");

					preparedStatement.executeUpdate();
				}
				// Moves to the reject status; if that code is not defined for the case type,
				// caseStatus is null and the flag stays unset.
				this.caseStatus = moveToNextCaseStatus(this.toDoCase, getCaseStatusCdOnReject().trim());
				
				logger.info("*** case Status  ***"+caseStatus);// Case status.	
				
				if (CmSaMonitorAndRejection_Impl.this.notNull(this.caseStatus)) 
				{
					this.autoTransitFlg = Bool.TRUE;
				}

			} 
			else 
			{
				daysCondition(); // going to days condition.

			}
		}
		else
		{
			daysCondition(); // going to days condition.

		}

	}
	private void daysCondition()
	{
		Money currentAmt = Money.ZERO;
		logger.info("currentAmt is:::::>>>>>>>>>>>>>>>>>>>>>>"+currentAmt);
		// The saTypes parameter is a comma-separated list, and each entry is trimmed and looked up
		// on the case account.
		String[] saTypes =  getSaTypes().trim().split(",");
		for (String saType : saTypes)
		{
			commomBusinessComp = new CmCommonBusinessComp_Impl();// creating object for CmCommonBusinessComp_impl.
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saType.trim(),this.toDoCase.getAccountId());
			// Types with no agreement on the account add nothing to the total.
			if (CmSaMonitorAndRejection_Impl.this.notNull(saId))
			{
				ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
				currentAmt = saBalanceData.getCurrentAmount();
				totalAmnt = totalAmnt.add(currentAmt);
			}
			logger.info("Amount in"+saType+"  :>>>>>>>>>>>>>>>>>> " + totalAmnt);
		}
		logger.info("Total Amount  is >>>>>>>>>>>>>>>>>> " + totalAmnt.toString().trim());
		logger.info("Amount given from Soft Parameter is: "+getAmountToCheck().toString().trim());

		// A total above the configured amount raises the configured message as an error and picks
		// no status. For example, balances of 300 and 200 give 500, which is above a limit of 400.
		if (totalAmnt.isGreaterThan(new Money(getAmountToCheck().toString().trim(), new Currency_Id("INR")))) 
		{
			this.addError(MessageRepository.messageNoToDisplay(Integer.parseInt(getMessageNo().trim())));
			logger.info("Total Amount  is Greater than Soft parm Amount");
			
		}
		else 
		{
			// This is the complement of the test above, so it holds whenever that one fails; for
			// example, a total of 500 against a limit of 600 moves to the pay-done status.
			if (totalAmnt.isLessThanOrEqual(new Money(this.getAmountToCheck().toString().trim(),new Currency_Id("INR")))) 
			{
				logger.info("In if(amnt <= paraamnt ) block ");
				this.caseStatus = moveToNextCaseStatus(toDoCase, getCaseStCdOnPayDone().trim());
				logger.info("*** case Status  ***"+caseStatus);// Case status.
				if (CmSaMonitorAndRejection_Impl.this.notNull(this.caseStatus)) 
				{
					this.autoTransitFlg = Bool.TRUE;
				}
				logger.info("Total Amount  is Lesser than Soft parm Amount");
				
			}
		}
	}
/**
 * Takes the first case characteristic whose type matches, compared trimmed and case-insensitively.
 * It reads the ad hoc, predefined or foreign key field according to the type's kind, and returns
 * an empty string when nothing matches.
 */
public String  getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase){
	String charValue = "";
	Set caseCharSet = toDoCase.getCharacteristics().asSet();
	Iterator caseCharItr = caseCharSet.iterator();
	while (caseCharItr.hasNext()) {
		CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
		String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
		if(charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
			if(characteristicType.getCharacteristicType().isAdhocValue())
				charValue = caseCharacteristic.getAdhocCharacteristicValue();
			else if(characteristicType.getCharacteristicType().isPredefinedValue())
				charValue = caseCharacteristic.getCharacteristicValue();
			else if(characteristicType.getCharacteristicType().isForeignKeyValue())
				charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
			break;
		}
		
	}
	return charValue;
	
}
/**
 * Builds the status key from the case's current case type and the given code, and returns that
 * status entity or null when the code is not defined for the type.
 */
public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextCaseStatus)//moveToNextcasestatus
{
	
	CaseStatus_Id caseStatusId = null;
	CaseStatus caseStatus = null;
	String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
	CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
	caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);
	if (CmSaMonitorAndRejection_Impl.this.notNull(caseStatusId.getEntity()))
		caseStatus = caseStatusId.getEntity();
	return caseStatus;
}
}
