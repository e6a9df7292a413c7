/*
 * Sends a case-status SMS to the mobile phone of the person on a case. invoke picks that person's
 * MOB phone with the highest sequence. Only if one is found does it read the soft parameters, case
 * characteristics and several dates from the customer contact, off-cycle bill generation and case
 * log tables. The message-number parameter then chooses one of five texts, each built with
 * StringBuilder and passed with the phone number to the SMS sender component. setCase must be
 * called before invoke, since invoke reads the stored case at once; the status and transition
 * getters always return null.
 */
package com.norritec.cm.domain.ccc.algorithm;

import java.math.BigDecimal;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSendSmsEnterStatus_Impl extends CmSendSmsEnterStatus_Gen
		implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmSendSmsEnterStatus_Impl.class);
	/**
	 * Stored by setCase and read at the start of invoke, so invoke without a prior setCase fails
	 * on a null reference.
	 */
	ToDoCase toDoCase = null;
	/**
	 * The fields below are written during invoke; cValue, charRejection, billId and custContDate
	 * are set only when their lookup succeeds, so a later invoke on the same instance can see
	 * values left from an earlier one.
	 */
	CharacteristicType offCycBill = null;
	CharacteristicType charType = null;
	CharacteristicType charTypeRejection = null;
	String MszNumber;
	String charRejection =null;
	String caseTypeDescription;
	String caseNumber;
	String caseId;
	String custContType;
	String  cValue =null;
	String billId =null;
	String custContDate;
	String caseClosureStatus;
	CaseType casetype=null;
	String billAmount =null;
	
	public CmSendSmsEnterStatus_Impl() {
		super();
	}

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
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		System.out.println();
		logger.info("CmSendSmsEnterStatus_Impl    >> running-");
		logger.info(" CmSendSmsEnterStatus_Impl@invoke ---  START--");
		String phNbr = null;
		Person_Id person_Id = toDoCase.getPersonId();
		PersonPhones personPhones = person_Id.getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Only phones of type MOB qualify; descending sequence order makes firstRow return the one
		// with the highest sequence, e.g. sequences 1 and 3 give sequence 3.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter(" where this.phoneType = :phoneType order by  this.id.sequence desc");
		personPhone.bindEntity("phoneType", phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();
		if (notNull(phone)) {
			phNbr = phone.getPhone().trim();
		}
		// Everything below, including every SMS and the final log line, runs only when a mobile
		// number was found.
		if (notNull(phNbr)) {
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			String detail1 = null;
			String registrationDate = null;
			String customerContactId = null;
			String detail2 = null;
			custContType = getCustomerContactType();
			offCycBill = getCharType();
			caseClosureStatus = getCaseClosureStatus();
			charTypeRejection = getCharTypeRejection();
			String customerPersonId = toDoCase.getPersonId().getIdValue()
					.trim();
			// The rejection reason and cValue come from case characteristic values, read only when
			// the matching characteristic type parameter is non-null.
			if (charTypeRejection != null) {
				charRejection = commomBusinessComp.getCaseCharVal(charTypeRejection,toDoCase);
			}
			caseId = toDoCase.getId().getIdValue().trim();
			// The description is fetched and trimmed only when a case type is present, otherwise
			// it is null.
			caseTypeDescription =  notNull(getCaseTypeCd())? getCaseTypeCd().getId().getEntity().fetchLanguageDescription().trim() : null;
			if (offCycBill != null) {
				cValue =  commomBusinessComp.getCaseCharVal(offCycBill,toDoCase);
			}
			//  sending SMS 
			CmBusinessComponentSMSSender_Impl sendSms = new CmBusinessComponentSMSSender_Impl();
			PreparedStatement ps = null;
			StringBuilder str = new StringBuilder("");
			// Descending CC_DTTM order plus firstRow yields the CC_ID of the person's most recent
			// customer contact, used as the job order number in message 3.
			str.append("select CC_ID from ci_cc a where a.per_id=:perId");
			str.append(" order by CC_DTTM desc");
			ps = createPreparedStatement(str.toString());
			ps.bindString("perId", customerPersonId, "PER_ID");
			SQLResultRow firstRow = ps.firstRow();
			if (notNull(firstRow)) {
				customerContactId = (firstRow.getString("CC_ID"));
			}
			PreparedStatement ps1 = null;
			StringBuilder str1 = new StringBuilder("");
			// Status update time of the off-cycle bill generation whose id is cValue, formatted as
			// day-month-year-hour:minute; it becomes the D/N date in message 2.
			str1.append("select to_Char(a.status_upd_dttm,'dd-mm-yyyy-hh24:mi') ");
			str1.append("STATUS_UPD_DTTM from C1_OFFCYC_BGEN a where a.offcyc_bgen_id=:offcycBgenId");
			ps1 = createPreparedStatement(str1.toString());
			ps1.bindString("offcycBgenId", cValue, "OFFCYC_BGEN_ID");
			SQLResultRow firstRow1 = ps1.firstRow();
			if (notNull(firstRow1)) {
				detail1 = (firstRow1.getString("STATUS_UPD_DTTM"));
			}
			PreparedStatement ps2 = null;
			StringBuilder str2 = new StringBuilder("");
			// Time the case was logged in the closure status parameter's status; no ordering is
			// given, so with several matching log rows firstRow takes whichever comes first. Used
			// as the completion date in message 4.
			str2.append("select to_char(log_dttm,'dd-mm-yyyy-hh24:mi') ");
			str2.append("LOG_DTTM from ci_case_log where case_status_cd=:caseStatusCd");
			str2.append(" and case_id=:caseId");
			ps2 = createPreparedStatement(str2.toString());
			ps2.bindString("caseStatusCd", caseClosureStatus, "CASE_STATUS_CD");
			ps2.bindString("caseId", caseId, "CASE_ID");
			SQLResultRow firstRow2 = ps2.firstRow();
			if (notNull(firstRow2)) {
				detail2 = (firstRow2.getString("LOG_DTTM"));
			}
			PreparedStatement ps3 = null;
			StringBuilder str3 = new StringBuilder("");
			// Same person and ordering as the CC_ID query, so this is the date of that latest
			// contact, shown in message 3.
			str3.append("select to_char(CC_DTTM,'dd-mm-yyyy-hh24:mi') ");
			str3.append("CC_DTTM from ci_cc a where a.per_id=:perId");
			str3.append(" order by a.CC_DTTM desc");
			ps3 = createPreparedStatement(str3.toString());
			ps3.bindString("perId", customerPersonId, "PER_ID");
			SQLResultRow firstRow3 = ps3.firstRow();
			if (notNull(firstRow3)) {
				custContDate = (firstRow3.getString("CC_DTTM"));
			}
			PreparedStatement ps4 = null;
			StringBuilder str4 = new StringBuilder("");
			// Ascending log time makes the first row the case's earliest log entry, used as the
			// registration date in messages 1 and 5.
			str4.append("select to_char(log_dttm,'dd-mm-yyyy-hh24:mi') ");
			str4.append("log_dttm from ci_case_log where case_id=:caseId");
			str4.append(" order by ci_case_log.log_dttm asc");
			ps4 = createPreparedStatement(str4.toString());
			ps4.bindString("caseId", caseId, "CASE_ID");
			SQLResultRow firstRow4 = ps4.firstRow();
			if (notNull(firstRow4)) {
				registrationDate = (firstRow4.getString("LOG_DTTM"));
			}
			// Creating the string to be passed in the SMS
			MszNumber = !isBlankOrNull(getMessageNumber()) ? getMessageNumber().trim() : null;
			String txtMsg = null;
			// The receipt text depends only on the message number being 1.
			if (notNull(MszNumber) && (MszNumber.equalsIgnoreCase("1"))) {
				txtMsg = new StringBuilder("Your request for ")
						.append(caseTypeDescription).append(" has been received on ").append(registrationDate)
						.append(" vide ref no ").append(toDoCase.getId().getIdValue().trim())
						.append(" and is under process.")
						.append("Kindly quote the ref no in your future communications.").toString();
				sendSms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
			}
			// This block, and the send call inside it, runs whenever cValue is non-blank; the text
			// is built only for message number 2 and is null otherwise.
			if (!isBlankOrNull(cValue) ) 
			{
				PreparedStatement ps5 = null;
				StringBuilder str5 = new StringBuilder("");
				str5.append(" select bill_id from ci_bill where offcyc_bgen_id=:offcycBgenId");
				ps5 = createPreparedStatement(str5.toString());
				ps5.bindString("offcycBgenId", cValue, "OFFCYC_BGEN_ID");
				SQLResultRow firstRow5 = ps5.firstRow();
				if (notNull(firstRow5)) {
					billId = (firstRow5.getString("BILL_ID"));
				}
				// The bill amount is rounded half-up to whole units before it is printed, e.g.
				// 1234.50 becomes 1235 and 1234.49 becomes 1234.
				billAmount = commomBusinessComp.amountOnBill(billId).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
				txtMsg = notNull(MszNumber) && (MszNumber.equalsIgnoreCase("2")) ? new StringBuilder(" Against your service request for ")
						.append(caseTypeDescription).append(" ref no ")
						.append(toDoCase.getId().getIdValue().trim())
						.append("  D/N has been issued vide no. ").append(cValue).append(" of Rs. ")
						.append(billAmount).append(" dated ")
						.append(detail1)
						.append(" .Please ensure the compliance of the D/N.Please ignore if already paid.").toString() : null;
				sendSms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
			}
				// Same pattern for the job-order text: the block is entered when the customer
				// contact type parameter is non-blank, and only message number 3 gives a non-null
				// text.
				if (!isBlankOrNull(custContType)) 
				{
					txtMsg = notNull(MszNumber) && (MszNumber.equalsIgnoreCase("3") ) ? new StringBuilder(" Against your service request for ")
							.append(caseTypeDescription).append(" ref no ")
							.append(toDoCase.getId().getIdValue().trim())
							.append(" .Job order ").append(customerContactId)
							.append(" has been released on ").append(custContDate)
							.append(" for the execution of your service request.").toString() : null;
					sendSms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
				}
				// The completion text is sent only for message number 4, with detail2 from the
				// closure-status log query.
				if(notNull(MszNumber) && (MszNumber.equalsIgnoreCase("4"))) {
				txtMsg = new StringBuilder("Against your service request for ")
									.append(caseTypeDescription).append(" ref no ")
									.append(toDoCase.getId().getIdValue().trim())
									.append(" Job order has been completed on ")
									.append(detail2)
									.append(" and your service request has been closed.").toString();
				sendSms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
				}
				// Block entry depends on a non-blank rejection value, the text on message number
				// 5; the value is quoted as the cancellation reason.
				if (!isBlankOrNull(charRejection)) 
				{
					txtMsg = notNull(MszNumber) && (MszNumber.equalsIgnoreCase("5") ) ? new StringBuilder("Your request for ")
							.append(caseTypeDescription).append(" received on ")
							.append(registrationDate)
							.append(" has been cancelled due to ")
							.append(charRejection)
							.append( " .Kindly contact the office for further guidance.").toString() : null;
					sendSms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
				}
				logger.info(new StringBuilder(" CmSendSmsEnterStatus_Impl@invoke -- Moblie Nbr : ").append(phNbr).toString());
			}
	}
	
}
