/*
 * On entry to a case status, sends an SMS telling the customer a cheque was dishonored. invoke
 * reads the case's account and person and picks the phone whose sequence is the highest among that
 * person's MOB phones. It then reads the cheque number, cheque date, pay amount and disputed bill
 * id from case characteristics, whose types come from soft parameters, and loads the bill's due
 * date. The SMS is sent only when all these values and a phone are present. setCase must run
 * before invoke, and the transition getters return null.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.math.BigInteger;

public class CMSendSmsToChequeDishonor_Impl extends
		CMSendSmsToChequeDishonor_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and dereferenced at the start of invoke, so a call to invoke without a prior
	 * setCase fails there.
	 */
	ToDoCase toDoCase;
	String phNbr = null;
	String msgNumber=null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	String chequeNo=null;
	Date chequeDate=null;
	/**
	 * Assigned only when the disputed bill characteristic is non-blank; otherwise it keeps its
	 * earlier value, null on a new instance, and a null value stops the SMS.
	 */
	Date dueDate=null;
	String billIdValue=null;
	String payAmount = null;

	public CMSendSmsToChequeDishonor_Impl() {
	}

	/**
	 * Description Copied from interface
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus() {
		// Returns null, so no next status is named; the two getters below likewise return null for
		// the transition condition and the auto-transition flag.
		return null;
	}

	/**
	 * Description Copied from interface
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Description Copied from interface
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Description Copied from interface
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.ToDoCase)
	 */
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * Description Copied from interface
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	/**
	 * Sends the cheque dishonor SMS to the mobile number of the case person.
	 */
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		//Get the account of the to do case.
		Account_Id acctId = toDoCase.getAccountId();
		
		//Get the person id.
		Person_Id perId = toDoCase.getPersonId();
		
		// Get the phone numbers.
		PersonPhones perPhones = perId.getEntity().getPhones();
		
		
		// Finds the highest SEQ_NUM among the person's MOB phones; for example, mobile rows with
		// sequences 1 and 3 give 3.
		PreparedStatement prep = null;
		BigDecimal seqNo = null;
		prep =
                createPreparedStatement("select max(SEQ_NUM) SEQ from ci_per_phone where PHONE_TYPE_CD='MOB' and per_id=:pId");
        prep.bindId("pId", perId);
        // The max query returns one row, whose SEQ is null when the person has no mobile phone;
        // seqNo then stays null.
        if(notNull(prep.firstRow().getBigDecimal("SEQ"))){
        	seqNo = prep.firstRow().getBigDecimal("SEQ");
        }

		// Compares each phone's sequence with seqNo, converted through its string form to
		// BigInteger. There is no break, so a later match overwrites an earlier one. With no
		// match, phNbr keeps its earlier value.
		for (PersonPhone pPh : perPhones) {
			//to avoid null pointer exception if seqNo is null.
			if (notNull(seqNo)   && pPh.getId().getSequence().equals(new BigInteger(seqNo.toString().trim()))) {
				phNbr = pPh.getPhone();
			}
		}
	
		//Cheque Number Characteristic Type ID
		CharacteristicType_Id cheqCHar = new CharacteristicType_Id(getCharTypeChequeNo());
		
		//Cheque Date
		CharacteristicType_Id cheqDateChar= new CharacteristicType_Id(getCharTypeChequeDate());
		
		//Pay Amount Characteristic Type ID
		CharacteristicType_Id payAmountChar = new CharacteristicType_Id(getPayAmountChar());
		
		//Disputed Bill Id Char Type
		CharacteristicType_Id disBillChar = new CharacteristicType_Id(getDisBillChar());
		
		 // Case characteristic values are stored as read; they are trimmed only when placed into
		 // the message.
		 chequeNo = commomBusinessComp.getCaseCharVal(cheqCHar.getEntity(), toDoCase);
		String chequeDateString = commomBusinessComp.getCaseCharVal(cheqDateChar.getEntity(), toDoCase);
		 payAmount= commomBusinessComp.getCaseCharVal(payAmountChar.getEntity(), toDoCase);
		 billIdValue = commomBusinessComp.getCaseCharVal(disBillChar.getEntity(), toDoCase);
		// The bill is loaded, and its due date taken, only when the disputed bill id is non-blank;
		// the id is trimmed first.
		if(!isNullOrBlank(billIdValue)){
			Bill_Id billId = new Bill_Id(billIdValue.trim());
			dueDate = billId.getEntity().getDueDate();
		}
		
		// Every value that goes into the text must be present, and a phone must have been found;
		// otherwise nothing is sent.
		if(!isNullOrBlank(chequeNo) && !isNullOrBlank(payAmount) && !isNullOrBlank(chequeDateString) && notNull(dueDate) && notNull(phNbr)){
			// Get the message number from algo
			msgNumber = !isBlankOrNull(getMessageNo()) ? getMessageNo().trim() : null;
			// getMessageNo is a required parameter; a value that is not an integer makes parseInt
			// throw NumberFormatException before any SMS is sent.
			int msg = Integer.parseInt(getMessageNo().trim());
			CmBusinessComponentSMSSender_Impl sendSms = new CmBusinessComponentSMSSender_Impl();
			// Builds the text in parts: cheque, amount with due date, account, the two optional
			// wild-card parameters joined by a space with null ones as empty strings, and a
			// closing warning.
			sendSms.sendSms(phNbr, "Dear Customer, Cheque No-"+chequeNo.trim()+" dated-" + chequeDateString.trim() + " issued by you against the payment", " of electricity bill of INR "+payAmount.trim()+" with due date "+dueDate,"against A/C No "+acctId.getIdValue()+" has been dishonored.",(notNull(getWildCardMessg1()) ? getWildCardMessg1().trim() : "")+" "+(notNull(getWildCardMessg2()) ? getWildCardMessg2().trim() : "")," Please pay your outstanding dues immediately to avoid disconnection of your power supply.","",msg);
		}
	}
}
