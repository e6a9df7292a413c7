/*
 * Runs when a to-do case enters a status and texts the case's person on their latest mobile
 * number. invoke takes the person's phone of type MOB with the highest sequence, picks a message
 * by the message-number soft parameter, and passes the number and text to the SMS sender
 * component. If no mobile is found it sends nothing and adds a warning, unless the case's own type
 * equals the configured case type or the configured type is CM_BILLCOM.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSendSMSOnConsumerPhone_Impl extends
		CmSendSMSOnConsumerPhone_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmSendSMSOnConsumerPhone_Impl.class);
	/**
	 * Set by setCase; invoke reads the person, the status and the id from it.
	 */
	ToDoCase toDoCase = null;
	String msgNumber = null;
	String caseType = null;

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

	@Override
	public void invoke() {
		logger.info(" CmSendSMSOnConsumerPhone_Impl@invoke ---  START--");

		// The person Id is dereferenced directly, so the case must have a person.
		Person_Id person_Id = this.toDoCase.getPersonId();
		String phNbr = null;

		PersonPhones personPhones = person_Id.getEntity()
				.getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		ListFilter<PersonPhone> personPhone = personPhones
				.createFilter(" where this.phoneType = :phoneType order by  this.id.sequence desc");
		personPhone.bindEntity("phoneType",
				(SimpleKeyedBusinessEntity) phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();

		if (notNull(phone)) {
			phNbr = phone.getPhone().trim();
		}

		// Null when soft parameter 0 is unset; equalsIgnoreCase(null) is then false, so the
		// case-type exemption below never applies.
		caseType = notNull(this.getCaseTypeCd()) ? this.getCaseTypeCd()
				.getId().getIdValue().trim() : null;

		// Example with no mobile and a case of type X: a parameter of Y adds the warning, while a
		// parameter of X or CM_BILLCOM adds none.
		if (isNull(phNbr)
				&& !toDoCase.getCaseStatus().getId().getCaseType().getId()
						.getIdValue().trim()
						.equalsIgnoreCase(caseType)
				&&	!"CM_BILLCOM".equalsIgnoreCase(caseType)) {
			addWarning(MessageRepository.noMobFound("Consumer"));
		}
		if (notNull(phNbr)) {
			msgNumber = !isBlankOrNull(this.getMessageNumber()) ? this
					.getMessageNumber().trim() : null;
			String txtMsg = null;

			// "1" gives the registration text with the case id and its log creation time, and "3"
			// gives the closed text with the status; any other value leaves txtMsg null when it
			// reaches the sender.
			if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("1")) {

				txtMsg = "Your Complaint has been registered. Complaint No: "
						+ toDoCase.getId().getIdValue().trim()
						+ ". Date and Time of registration:"
						+ toDoCase.getId().getEntity()
								.getLogCreateDateTime();
			}
			if (isNull(txtMsg)) {
				if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("3")) {
					txtMsg = "Your Complaint has been closed. Complaint No: "
							+ toDoCase.getId().getIdValue().trim()
							+ " Status: "
							+ toDoCase.getCaseStatus().fetchIdStatus()
									.trim() + ". HAPPY CALLING ";
				}

			}

			logger.info(" CmSendSMSOnConsumerPhone_Impl@invoke -- Moblie Nbr : "
					+ phNbr + " Message : " + txtMsg);

			// Send the SMS
			CmBusinessComponentSMSSender_Impl CmBusinessComponentSMSSender = new CmBusinessComponentSMSSender_Impl();
			CmBusinessComponentSMSSender.ValidatingandExecutingSMSSenderService(phNbr,txtMsg);
		}

		logger.info(" CmSendSMSOnConsumerPhone_Impl@invoke -- END--");
	}

}
