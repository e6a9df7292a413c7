/*
 * Sends an SMS when a case enters a status. It finds the case person's MOB-type phone with the
 * lowest sequence and builds a message carrying the case id, that number and the person's email
 * address. It then sends an SMS request through the business service dispatcher, with the number
 * prefixed by 91. Nothing is sent when the person has no mobile phone.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmMobUpdSms_Impl extends CmMobUpdSms_Gen implements EnterStatusAlgorithmSpot {

	 /**
	  * Set by setCase; invoke reads the person and the case id from it.
	  */
	 ToDoCase toDoCase = null;
	
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase gCase) {
		toDoCase = gCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	public void invoke() {
		
		String mobileNo = null; 
		String content = null; 
		PersonPhone ph = null;
		int seq = 0;
		int seqOld = 0;
		int count = 0;
		
		//Pick the person's mobile phone no. with the lowest phone sequence
		Person_Id pid = new Person_Id(toDoCase.getPersonId().getIdValue());
		Person p = pid.getEntity();
		PhoneType_Id pht = new PhoneType_Id("MOB");
		Set phoneSet = p.getPhones().asSet();
		Iterator i = phoneSet.iterator();
		
		while (i.hasNext()) {
			ph = (PersonPhone)i.next();
			seq = ph.fetchIdSequence().intValue();
			if (ph.getPhoneType().getId().equals(pht)) {
				count++;
				// The first mobile seeds seqOld and later mobiles replace it only with a strictly
				// lower sequence; for sequences 3, 1, 2 the phone at 1 wins, and a tie keeps the
				// one met first.
				if (count == 1) {
					seqOld = seq;
					mobileNo = ph.getPhone();
				}
				if (seqOld > seq) {
					seqOld = seq;
					mobileNo = ph.getPhone();
				}
			}
		}
		
		if (isNull(mobileNo)) {
			return;
		}
		
		String msgContent = "Your case {".concat(toDoCase.getId().getIdValue()).concat("} has been completed successfully. ")
				.concat("Your Mobile no {").concat(mobileNo).concat("} and email {")
					.concat(p.getEmailAddress()).concat("} has been updated with us. ");
		
		content = msgContent;
		
		//Change to 10 digit phone no
		mobileNo = mobileNo.trim();
		if (notNull(mobileNo) && !mobileNo.isEmpty()) {
			// Longer numbers lose their first character: an 11-digit number starting with 0
			// becomes its last ten digits and is sent with 91 in front.
			mobileNo = (mobileNo.length() > 10 ? mobileNo.substring(1) : mobileNo);
			
			// Create a SMS and send it
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmEmailOrSmsSender");
			root.addElement("emailOrSMS").addText("SMS");
	    	root.addElement("phone").addText("91" + mobileNo);
	    	root.addElement("content").addText(content.trim());
	    	
	    	Document result = (Document) BusinessServiceDispatcher.execute(request);
			root	=	result.getRootElement();
		}

	}
}
