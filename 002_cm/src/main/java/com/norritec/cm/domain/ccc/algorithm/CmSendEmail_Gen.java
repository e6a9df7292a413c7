/*
 * Gives access to four soft parameters by position: 0 is a customer-contact type, 1 a message
 * number and 2 an email subject, all returned as plain strings, and 3 is a case type resolved to
 * its entity. validateParameterTypes reads each of them once, so a case type with no matching
 * entity is reported through validateSoftEntityExists.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmSendEmail_Gen extends AbstractAlgorithmComponent
		implements CmSendEmail{

	public CmSendEmail_Gen() {
		super();
	}

	public final String getCustomerContact() {
		String parm = getSoftParameter(0);
		return parm;
	}

	public final String getMessageNo() {
		String parm = getSoftParameter(1);
		return parm;
	}

	public final String getEmailSubject() {
		String parm = getSoftParameter(2);
		return parm;
	}
	
	public final com.norritec.ccb.domain.admin.caseType.entity.CaseType getCaseType() {
	
		String parm = getSoftParameter(3);
		if(parm == null)
			return null;		
		CaseType_Id parmId = new CaseType_Id(parm);
		com.norritec.ccb.domain.admin.caseType.entity.CaseType parmObj = parmId.getEntity();
		validateSoftEntityExists("caseType", 3, parmId, parmObj);		
		return parmObj;
	}

	protected final void validateParameterTypes() {
		
		getCustomerContact();
		getMessageNo();
		getEmailSubject();
		getCaseType();
		
	}
}
