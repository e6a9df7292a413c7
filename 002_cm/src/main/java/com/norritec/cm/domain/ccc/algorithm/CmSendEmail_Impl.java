/*
 * Runs when a to-do case enters a status and emails the case's person a disconnection notice built
 * from an HTML template. invoke picks the sender, company name and office address from the
 * account's division and reads the person's email address. It then takes the newest customer
 * contact of the configured type for that person to supply the notice number and the generation
 * date. replaceValuesInFile fills the placeholders in the template from appendHtmlData using a
 * map, and the result goes to the email sender component with the subject soft parameter. Nothing
 * is sent if the person has no email address or no matching customer contact exists.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentEmailSender_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;

public class CmSendEmail_Impl extends CmSendEmail_Gen implements
		EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmSendEmail_Impl.class);
	/**
	 * Set by setCase; invoke reads the account, the person and the id from it.
	 */
	ToDoCase toDoCase = null;
	String emailAddress = "";
	String caseId;
	String applicationNo;
	String customerContactId;
	String pdcoNo;
	String generationDate = null;
	String messageNo;
	String accountId;
	String emailDesc;
	String emailSendingParam;
	String division;
	String emailFrom;
	String divisionName;
	String regaddr;

	@Override
	public void invoke() {
    logger.info("CmSendEmail_Impl    >> running-");
		logger.info(" CmSendEmail_Impl@invoke ---  START--");
		accountId = this.toDoCase.getAccountId().getIdValue();
		division = this.toDoCase.getAccountId().getEntity().getDivisionId().getIdValue();
		logger.info("Division Name    >> "+division + " For Account No====" +accountId);
		// The tested division code gets the first sender and address, and every other code gets
		// the second; a null division leaves all three values unset.
		if (notNull(division)) {
			if("DHBVN".equalsIgnoreCase(division)) {
				emailFrom = "no-reply@south-power.example";
				divisionName = "SOUTH ZONE POWER DISTRIBUTION COMPANY";
				regaddr = "Registered Office: 1 Example Street, South City 000001";
			}else {
				emailFrom = "no-reply@north-power.example";
				divisionName = "NORTH ZONE POWER DISTRIBUTION COMPANY";
				regaddr = "Registered Office: 2 Example Avenue, North City 000002";
			}
		}
		Person_Id person_Id = this.toDoCase.getPersonId();
		if (notNull(person_Id)) {
			emailAddress = person_Id.getEntity().getEmailAddress();
		}

		// isBlankOrNull also skips an address made only of spaces.
		if (!isBlankOrNull(emailAddress)) {
			caseId = toDoCase.getId().getIdValue();
			applicationNo = caseId;  // CASE ID

			// The first soft parameter is used here as the customer-contact type code for the
			// lookup, not as a case type.
			String caseTypeCd = getCustomerContact();
			String personID = toDoCase.getPersonId().getIdValue().trim();
			PreparedStatement ps = null;
			if (notNull(personID) && notNull(caseTypeCd)) {

			// Sorting by contact date-time descending makes firstRow the latest contact. The date
			// is formatted in SQL as day-month-year-hour:minute text so it can go into the
			// template unchanged.
			ps = createPreparedStatement(
						"select CC_ID,to_char(CC_DTTM,'dd-mm-yyyy-hh24:mi') CC_DTTM from ci_cc custContct "
								+ "where custContct.per_id=:personId and custContct.cc_type_cd=:ccTypeCd"
								+ " order by custContct.CC_DTTM desc");
				ps.bindString("personId", personID, "PER_ID");
				ps.bindString("ccTypeCd", caseTypeCd, "CC_TYPE_CD");
				SQLResultRow firstRow = ps.firstRow();
				if (notNull(firstRow)) {

					customerContactId = firstRow.getString("CC_ID");
					generationDate = firstRow.getString("CC_DTTM");   //Notice Generation Date
					
					if (notNull(customerContactId)) {
						pdcoNo = customerContactId;  //Notice No
					}
					 // Message number "8" is the only value that sets a description; with any
					 // other value emailDesc keeps its earlier value, and a null description
					 // becomes empty text in the body.
					 messageNo = !isBlankOrNull(getMessageNo()) ? getMessageNo().trim() : null;

					 if (notNull(messageNo) && messageNo.equalsIgnoreCase("8")) {
							 emailDesc = "An order to disconnect the supply of your connection having Account No. "+accountId 
									 + " has been issued due to default in making payment."
									 + "Please make the payment of the outstanding dues within 15 days failing which supply shall "
									 + "be disconnected and shall be restored only after making of the payment along with expenses "
									 + "of cutting off and restoration of supply.";
							  }
					 
					// The keys are the exact placeholder tokens of the template, percent signs
					// included.
					HashMap<String, String> mapForEmailTemplates = new HashMap<String, String>();
					mapForEmailTemplates.put("%applicationNo%",applicationNo);
					mapForEmailTemplates.put("%pdcoNo%", pdcoNo);  //CC ID
					mapForEmailTemplates.put("%generationDate%", generationDate);  //GEN DATE
					mapForEmailTemplates.put("%division%",divisionName); //DIV NAME
					mapForEmailTemplates.put("%emailDesc%",emailDesc); 				
					mapForEmailTemplates.put("%divisionCode%",division); //DIV Code
					mapForEmailTemplates.put("%regaddr%",regaddr); //Registered office address
					String htmlfile = appendHtmlData();

					String emailContent = replaceValuesInFile(htmlfile,mapForEmailTemplates);

					emailSendingParam = emailAddress + "," + emailContent
							+ "," + emailFrom + "," + this.getEmailSubject();

					CmBusinessComponentEmailSender_Impl CmBusinessComponentEmailSender = new CmBusinessComponentEmailSender_Impl();
					// The recipient is the person's address, the sender is the one chosen by
					// division, and the subject is the third soft parameter.
					CmBusinessComponentEmailSender.sendEmailService(emailAddress,
							emailFrom,getEmailSubject(), emailContent);

				}

			}
		}
	}

	/**
	 * All three transition getters return null, so this plug-in does not steer the case's next
	 * status.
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

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/**
	 * Replaces every occurrence of each key in turn, and a null value is replaced by an empty
	 * string. Keys go to replaceAll as regular expressions; the percent-wrapped tokens contain
	 * only letters and percent signs, so they match literally.
	 */
	private String replaceValuesInFile(String emailFile,HashMap<String, String> mapForEmailTemplates) {
		logger.info("*** Start of replaceValuesInFile in CmSendEmail_Impl ***");
		Iterator<String> itr = mapForEmailTemplates.keySet().iterator();
		while (itr.hasNext()) {
			String keyVal = itr.next();
			String valueForKey = mapForEmailTemplates.get(keyVal);
			if (valueForKey == null) {
				valueForKey = "";
			}
			emailFile = emailFile.replaceAll(keyVal, valueForKey);
		}
		logger.info("*** End of replaceValuesInFile in CmSendEmail_Impl ***");
		return emailFile;
	}
	
	/**
	 * Returns the fixed notice body with the placeholders %division%, %regaddr%, %emailDesc%,
	 * %pdcoNo%, %generationDate%, %applicationNo% and %divisionCode%. These must match the map
	 * keys in invoke exactly, or they stay unreplaced in the sent text.
	 */
	private String appendHtmlData() {
		logger.info("*** Start of appendHtmlData in CmSendEmail_Impl ***");
		StringBuffer htmlMsg = new StringBuffer();
		htmlMsg.append("&lt;html>&lt;body>&lt;h2 style=\"text-align: center;\">%division%&lt;/h2>"
				+ "&lt;h4 style=\"text-align: center;\">&lt;strong>(A State Government Undertaking)&lt;/strong>&lt;/h4>"
				+ "&lt;h4 style=\"text-align: center;\">&lt;strong>%regaddr%&lt;/strong>&lt;/h4>"
				+ "&lt;p>&lt;strong>NOTIFICTION: &lt;/strong>&lt;strong>Disconnection of Supply for non-payment of dues&lt;/strong>&lt;/p>"
				+ "&lt;p>Dear Customer,&lt;/p>"
				+ "&lt;p>%emailDesc%&lt;/p>"
				+ "&lt;p>&lt;strong>Notice Details:&lt;/strong>&lt;/p>"
				+ "&lt;p>&lt;strong>Notice No: %pdcoNo%&lt;/strong>&lt;strong>&amp;nbsp;&amp;nbsp;&amp;nbsp;&amp;nbsp;&amp;nbsp;&amp;nbsp;&amp;nbsp;Generation Date:%generationDate%&lt;/strong>&lt;/p>"
				+ "&lt;p>&lt;strong>Ref id/Application No: %applicationNo%&lt;/strong>&lt;/p>"				+ "&lt;p>&lt;strong>SDO 'OP' S/Divn %divisionCode%&lt;/strong>&lt;/p>&lt;/body>&lt;/html>");
		logger.info("*** End of appendHtmlData in CmSendEmail_Impl ***");
		return htmlMsg.toString();
	}	

}
