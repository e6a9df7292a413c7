/*
 * Sends a disconnection-notice SMS for a case. invoke takes the case person's MOB phone with the
 * highest sequence. When one exists, it logs the phone with the case's account id and, if the
 * message-number parameter is 6, sends a fixed text naming that account to the SMS sender
 * component. setCase must run first because invoke reads the stored case; the status and
 * transition getters always return null.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSendSmsForDisconn_Impl extends CmSendSmsForDisconn_Gen  implements EnterStatusAlgorithmSpot {

		public static Logger logger    = LoggerFactory.getLogger(CmSendSmsForDisconn_Impl.class);
		
		/**
		 * Stored by setCase; invoke reads it first, so a null here fails before any lookup.
		 */
		ToDoCase 	todocase   = null;
		String  mszNumber;
		
	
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
	public void setCase(ToDoCase paramToDoCase) {
		
		todocase=paramToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
		
	}

	@Override
	public void invoke() {
		 
		logger.info("CmSendSmsForDisconn_Impl    >> running-");
        logger.info(" CmSendSmsForDisconn_Impl@invoke ---  START--");
	
		Account_Id acctId		=  todocase.getAccountId();
		String phNbr		= null;
		String txtMsg 		= null;
		
		
		// Fetch phone
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		Person_Id person_Id = todocase.getPersonId();
		PersonPhones personPhones = person_Id.getEntity().getPhones();
		// Descending sequence order makes firstRow the MOB phone with the highest sequence, e.g.
		// sequence 4 before 2.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter(" where this.phoneType = :phoneType order by  this.id.sequence desc");
		personPhone.bindEntity("phoneType", phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();
			// Logging, message-number reading and sending all sit inside this check, so without a
			// mobile phone only the start and end lines are logged.
			if (notNull(phone)) {
				phNbr = phone.getPhone().trim();
			logger.info(" Phone No:"+phNbr+"For Account NO : "+acctId.getIdValue()+"In  CmSendSmsForDisconn_Impl");
			mszNumber = !isBlankOrNull(getMessageNumber())? getMessageNumber().trim() : null;
			// Only message number 6 sends; other values, or a blank one turned into null, skip the
			// SMS.
			if(notNull(mszNumber) && (mszNumber.equalsIgnoreCase("6")))
				{	
				 txtMsg = "Due to default in payment, order to disconnect the supply of your Account No."+acctId.getIdValue()+" issued.  "+"Make the payment within 15 days to avoid disconnection.";	
				 CmBusinessComponentSMSSender_Impl send_Sms = new CmBusinessComponentSMSSender_Impl();
			 	 send_Sms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
				}
			}
		
		logger.info(" CmSendSmsForDisconn_Impl@invoke ---  END--");
	}
}
