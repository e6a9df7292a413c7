/*
 * Sends a message built from four soft parameters as an SMS and an email when a case enters a
 * status. setCase must be called before invoke. invoke takes the account and the person from the
 * case, and then the person's email, the mobile number with the highest sequence, the outstanding
 * amount and the due date of the newest regular bill. The same text goes to both channels, each
 * only when its address is not blank. getSanctionLoad and setValToKVAOrKW convert contract
 * quantities to KW with the same rules as the business-object variant.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSendSmsAndEmailDuringBR_Impl extends CmSendSmsAndEmailDuringBR_Gen implements EnterStatusAlgorithmSpot{

	private static final Logger logger = LoggerFactory.getLogger(CmSendSmsAndEmailDuringBR_Impl.class);

	/**
	 * Working state set on each invoke; getUserPhoneNumber reads pid, so it relies on invoke
	 * having set it from the case.
	 */
	Account_Id acctId = null;
	ToDoCase toDoCase = null;
	Person_Id pid = null;
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	CCBUtils ccbUtils = null;
	String purposeOfSupply="";
	String supplyTypeCode = "";
	ServiceAgreement utilitySA = null;
	String emailAddress="";
	Bill_Id billId  =null;	
	
	/**
	 * Together with getNextTransCondition and getShouldAutoTransition, which also return null,
	 * this algorithm names no next case status or condition.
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
	public void setCase(ToDoCase arg0) {
		// The stored case is the only source of the account and person that invoke uses.
		toDoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	@Override
	public void invoke() {
		logger.info("SMS AND EMAIL algo invoke >>>>>>>>>>>>>");
		ccbUtils = new CCBUtils();

		// The account and the person come straight from the case, with no main-customer lookup.
		acctId = toDoCase.getAccountId();
		pid = toDoCase.getPersonId();

		// Fetch Email address 
		emailAddress = CommonUtils.CheckNull(pid.getEntity().getEmailAddress()).trim();
		logger.info(" Email Address >>>>>> " + emailAddress);
		// Look for the purpose of supply field
		utilitySA = ccbUtils.getUtilitySA(acctId);
		// The purpose of supply is looked up, but no condition on it is applied before the
		// messages are sent.
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("PUROFSUP").getEntity());
			
		logger.info("Condition Meet for SMS For Acct_id >>>> " + acctId);
		// Get the user Out standing 
		BigDecimal outsAmnt = ccbUtils.getOutstngAmnt(acctId.getIdValue().trim());
		String usrPhNr = getUserPhoneNumber();
		logger.info("User phone number " + usrPhNr);
		Date billDueDt = null;
		billId = getLatestBill(acctId);
		logger.info("Bill ID >>>>>>>>>>> " + billId);
		// Due date of the latest bill, if any
		if (notNull(billId)) {
			billDueDt = billId.getEntity().getDueDate();
		}

		// Message construction from the soft parameters
		StringBuilder messageContent = new StringBuilder();
		// The text is parameter 0, account id, parameter 1, amount, parameter 2, due date,
		// parameter 3. With parameters "A/c ", " due Rs ", " by " and ".", the result reads "A/c
		// 1234 due Rs 150.00 by" followed by the due date and a full stop.
		messageContent.append(getSmsContent1()).append(acctId.getIdValue())
		.append(getSmsContent2()).append(outsAmnt)
		.append(getSmsContent3());
		messageContent.append(billDueDt).append(getSmsContent4());
		// Send SMS Code 
		if (!isNullOrBlank(usrPhNr)) {
			Document request	= DocumentHelper.createDocument();
			Element root		= request. addElement("CmEmailAndSmsSenderOTS");				
			Element emailOrSMs	= root.addElement("emailOrSMS");
			emailOrSMs.addText("SMS");					
			Element emailOrSMsmobile = root.addElement("phone");
			// The prefix 91 is put before the trimmed number; the SMS subject is fixed and differs
			// from the email subject.
			emailOrSMsmobile.addText("91"+usrPhNr.trim());
			Element subject = root.addElement("subject");
			subject.addText("EXAMPLEPOWER ALERT");
			Element content = root.addElement("content");
			content.addText(messageContent.toString());
			BusinessServiceDispatcher.execute(request);
			logger.info("SMS Service Invoked ");
		}
		// Send email 
		if (!isNullOrBlank(emailAddress)) {
			Document request1	= DocumentHelper.createDocument();
			Element root		= request1.addElement("CmEmailAndSmsSenderOTS");				
			Element emailOrSMs	= root.addElement("emailOrSMS");
			emailOrSMs.addText("EMAIL");
			Element emailOrEmail = root.addElement("emailId");
			emailOrEmail.addText(emailAddress);
			Element subject = root.addElement("subject");
			subject.addText("EXAMPLEPOWER NOTIFICATION");
			Element content = root.addElement("content");
			// The email carries exactly the same text as the SMS.
			content.addText(messageContent.toString());
			BusinessServiceDispatcher.execute(request1);
		}
	}

	/**
	 * Returns the most recent mobile number of the case person, or an empty string.
	 */
	private String getUserPhoneNumber() {
		String usrPhNr = "";
		// Fetch the mobile phones of the person
		PersonPhones personPhones = pid.getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");		
		// Sorting by sequence descending makes firstRow the MOB phone with the highest sequence;
		// with no MOB phone, the empty string is returned.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();
		if(notNull(personPhone.firstRow())) {
			usrPhNr = phone.getPhone().trim();
		}
		return usrPhNr;
	}


	/**
	 * Sums the positive contract quantities of the service agreement, converted to KW.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		
		BigDecimal load = BigDecimal.ZERO;		
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();		
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult		= null;
		BigDecimal contQty			= null;
		String constQtyType			= null;
		
		// Each quantity is converted by setValToKVAOrKW, and only positive results are added. The
		// total is rounded half-up to one decimal after each addition, so 9.00 plus 3.73 is kept
		// as 12.7.
		while (iterator.hasNext()) {
			sqlResult				= iterator.next();
			contQty					= sqlResult.getBigDecimal("CONT_QTY");
			constQtyType			= sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(1, 4);
				}
			}
		}	
		return load;
	}

	@Override
	public BigDecimal  setValToKVAOrKW(String UType,BigDecimal load){
		// Zero when the quantity type is not recognised
		BigDecimal totLoadKW		= BigDecimal.ZERO;
		// SANCKW is taken as is, SANCKVA is multiplied by 0.9 and SANCBHP by 0.746, matched
		// ignoring case and spaces. Any other type yields zero, and the result is rounded half-up
		// to two decimals, so 5 SANCBHP gives 3.73.
		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}
		if (UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		
		if (UType.trim().equalsIgnoreCase("SANCBHP")) {
			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}

		return totLoadKW.setScale(2, 4);
	}
	
	/**
	 * Returns the most recently created regular (non off-cycle) bill of the account, or null.
	 */
	@Override
	public Bill_Id getLatestBill(Account_Id accountId) {

		Bill_Id bill_Id = null;
		PreparedStatement preparedStatement = null;
		StringBuilder queryBill = new StringBuilder();
		// Only bills whose off-cycle generator id is a single blank are selected, and they are
		// sorted newest creation time first.
		queryBill.append("SELECT BILL_ID , BILL_DT , CRE_DTTM from ci_bill where acct_id =:acctId and OFFCYC_BGEN_ID=' ' order by CRE_DTTM desc ");
		logger.info("Get Bill Query >>>>>>>> " + queryBill);

		preparedStatement = createPreparedStatement(queryBill.toString());
		preparedStatement.bindString("acctId", accountId.getIdValue(), "ACCT_ID");
		// firstRow keeps only the newest matching bill; when the account has none, null is
		// returned.
		SQLResultRow sqlResultRow = preparedStatement.firstRow();

		if (notNull(sqlResultRow)) {
			bill_Id = new Bill_Id(sqlResultRow.getString("BILL_ID"));
		}
		return bill_Id;
	}
	
}
