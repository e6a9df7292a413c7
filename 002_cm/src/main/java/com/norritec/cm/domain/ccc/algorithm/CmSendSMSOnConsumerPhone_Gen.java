/*
 * Gives access to two soft parameters: position 0 is a case type, resolved to its entity and
 * checked with validateSoftEntityExists, and position 1 is a message number kept as a string.
 * validateParameterTypes reads both, so a bad case type is reported during validation.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmSendSMSOnConsumerPhone_Gen extends AbstractAlgorithmComponent
		implements CmSendSMSOnConsumerPhone{

	public CmSendSMSOnConsumerPhone_Gen() {
		super();
	}

	public final com.norritec.ccb.domain.admin.caseType.entity.CaseType getCaseTypeCd() {
	
		String parm = getSoftParameter(0);
		if(parm == null)
			return null;		
		CaseType_Id parmId = new CaseType_Id(parm);
		com.norritec.ccb.domain.admin.caseType.entity.CaseType parmObj = parmId.getEntity();
		validateSoftEntityExists("caseTypeCd", 0, parmId, parmObj);		
		return parmObj;
	}

	public final String getMessageNumber() {
		String parm = getSoftParameter(1);
		return parm;
	}

	protected final void validateParameterTypes() {
		
		getCaseTypeCd();
		getMessageNumber();
	}
}
