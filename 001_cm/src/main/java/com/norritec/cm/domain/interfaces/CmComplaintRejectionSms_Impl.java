package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmComplaintRejectionSms_Impl extends CmComplaintRejectionSms_Gen  implements EnterStatusAlgorithmSpot {
	private final static Logger logger = LoggerFactory
	.getLogger(CmComplaintRejectionSms_Impl.class);
	/**
	 * Set from the case in invoke, and the values stay in place between calls; acctId feeds
	 * createCustomerContact, while pid is only logged.
	 */
	Account acctId = null;
	ToDoCase toDoCase = null;
	Person_Id pid = null;

	/**
	 * The three transition getters all return null, so this algorithm supplies no next status, no
	 * transition condition and no auto-transition flag.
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
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {

		logger.info("***Start of the Program***");
		String content1 = CommonUtils.CheckNull(getContent1());
		String content2 = CommonUtils.CheckNull(getContent2());
		String content3 = CommonUtils.CheckNull(getContent3());
		String custsContactType = getCustContactType_();
		String customerClas = getCustomerClass();
		String caseId = toDoCase.getId().getIdValue().trim();
		logger.info("***Case Id is ****" + caseId);
		acctId = toDoCase.getAccountId().getEntity();
		pid = toDoCase.getPersonId();
		logger.info("***fetched PersonId is ****" + pid);
		logger.info("***fetched account is ****" + acctId);
		logger.info("****Creating Customer Contact Type****");
		// The contact is created before the phone number is looked up, so it is recorded even when
		// no mobile number exists and no SMS goes out.
		CustomerContact_Id customerContactId = createCustomerContact(acctId,
				customerClas, custsContactType);
		logger.info("****Created Customer Contact id ****" + customerContactId);
		String phone = getUserPhoneNumber(toDoCase.getPersonId()
				.getEntity());
		logger.info("***fetched Phone Number is ***" + phone);
		logger.info("***Content logic Starts*****");
		// Example: content1 "Your complaint", case id "C1", content2 "is rejected" and content3 ""
		// give "Your complaint C1 is rejected ". The trim before sending drops the trailing space,
		// but an empty content2 would still leave two spaces inside the text.
		StringBuilder messageContent = new StringBuilder();
		
		messageContent.append(content1).append(" ").append(caseId).append(" ")
				.append(content2).append(" ").append(content3);
		logger.info("Actual SMS is "+messageContent);
		// The send is skipped when no mobile phone exists, because getUserPhoneNumber then returns
		// its initial empty string.
		if (StringUtilities.notEmptyOrBlank(phone)) {
			smsSendToUser(phone,messageContent.toString().trim());
			logger.info("***Message Sent******");
		}
		StringBuilder urlfetched = getxmlURL();

		logger.info("***Fetched Url is ****  " + urlfetched);

	}

	/**
	 * Builds the contact through a DTO, with SMS as the preferred method and the system time as
	 * the contact time. The person recorded is the account's main customer, not the case's person.
	 */
	private CustomerContact_Id createCustomerContact(Account acct,
			String custClass, String custContTypeStr) {
		logger
				.info("***---Into Start createCustomerContact Function  ---***");
		CustomerContact_DTO customerContactDTO = createDTO(CustomerContact.class);
		CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
		CustomerContactType custContType = new CustomerContactType_Id(ccId,
				custContTypeStr).getEntity();
		customerContactDTO.setCustomerContactTypeId(custContType.getId());
		customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);

		AccountPersons accPers = acct.getPersons();
		Person_Id perId = null;
		// The scan covers every account person without stopping early. If several persons are
		// flagged main customer, the last one wins; if none is, the contact gets a null person id.
		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {
				perId = accPer.fetchIdPerson().getId();
			}
		}
		logger.info("***---Person Id Fetched  ---***" + perId);
		customerContactDTO.setPersonId(perId);
		customerContactDTO.setContactDateTime(getSystemDateTime());
		CustomerContact customerContact = customerContactDTO.newEntity();
		return customerContact.getId();
	}

	private String getUserPhoneNumber(Person person) {
		String mobileNum = "";
		PersonPhones perPhones = person.getId().getEntity()
		.getPhones();
		int seq = 0;
		int countMob = 0;
		// The starting value is never compared, because the first mobile found overwrites it when
		// countMob reaches 1.
		int seqOldMob = 1;
		// Picks the mobile number with the lowest phone sequence
		for (PersonPhone pPh : perPhones) {
			seq = pPh.fetchIdSequence().intValue();
			String phoneTypeCode = pPh.getPhoneType().getId().getIdValue()
			.trim();

			// Example: MOB phones at sequences 3 and then 1. The first sets countMob to 1 and
			// keeps sequence 3; the second gives countMob 2, and since 3 > 1 it switches to
			// sequence 1. With equal sequences the earlier phone stays, and with no MOB row the
			// result is the empty string.
			if ("MOB".equalsIgnoreCase(phoneTypeCode)) {
				++countMob;
				if (countMob == 1) {
					seqOldMob = seq;
					mobileNum = pPh.getPhone();
				}
				if (seqOldMob > seq) {
					seqOldMob = seq;
					mobileNum = pPh.getPhone();
				}
			}
		}
		

		return mobileNum;
	}
	/**
	 * Sends through a business service call whose response is not read. The number is trimmed and
	 * prefixed with 91 as it stands, and the subject text is fixed.
	 */
	private void smsSendToUser(String phoneNumber, String msgcontent) {
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CmEmailAndSmsSenderOTS");
		root.addElement("emailOrSMS").addText("SMS");
		root.addElement("phone").addText("91"+phoneNumber.trim());
		root.addElement("subject").addText("CONTOSO ALERT");
		root.addElement("content").addText(msgcontent.trim());
		BusinessServiceDispatcher.execute(request);
	 }
	
	 // Concatenates the context values of the SMS sender for the flags HTU1 to HTU9
	 private StringBuilder getxmlURL() {
			StringBuilder stringBuilder = new StringBuilder();
			String output="";
			List<String> senderCtxtFlg = new ArrayList<String>();
			senderCtxtFlg.add("HTU1");
			senderCtxtFlg.add("HTU2");
			senderCtxtFlg.add("HTU3");
			senderCtxtFlg.add("HTU4");
			senderCtxtFlg.add("HTU5");
			senderCtxtFlg.add("HTU6");
			senderCtxtFlg.add("HTU7");
			senderCtxtFlg.add("HTU8");
			senderCtxtFlg.add("HTU9");
			
			
			// Runs one query per flag, in order HTU1 to HTU9. A flag with no row adds nothing, and
			// several rows for one flag are appended in query order with no separator.
			for(String senflg:senderCtxtFlg)
			{
			PreparedStatement preparedStatement = null;
			preparedStatement = createPreparedStatement("select F1_CTXT_VAL_LONG from CI_XAI_SNDR_CTX where XAI_SENDER_ID ='CM_SMS_R' and SENDER_CTXT_FLG =:senderflg ");
			preparedStatement.bindString("senderflg",senflg.trim(),"SENDER_CTXT_FLG");
			List<SQLResultRow> sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				 output = row.getString("F1_CTXT_VAL_LONG").trim();
				stringBuilder.append(output);
			}
			// Each iteration prepares its own statement and closes it after reading that flag's
			// rows.
			preparedStatement.close();
			
			}

			return stringBuilder;
		}

}
