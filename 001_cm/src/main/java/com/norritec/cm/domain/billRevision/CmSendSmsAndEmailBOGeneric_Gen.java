/*
 * Abstract base that reads four text soft parameters by position, 0 to 3: SMS subject, email
 * subject, SMS content and email content. It gives fixed answers for action, status reason and
 * post processing.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSendSmsAndEmailBOGeneric_Gen extends AbstractAlgorithmComponent
		implements CmSendSmsAndEmailBOGeneric {
	// Subject line for SMS template
	public final String getSMSSubjectLine() {
		String result = this.getSoftParameter(0);

		return result;
	}

	// Subject line for email template
	public final String getEmailSubjectLine() {
		String result = this.getSoftParameter(1);

		return result;
	}

	// Content for SMS template
	public final String getSMSContent() {
		String result = this.getSoftParameter(2);

		return result;
	}

	// Content for email template
	public final String getEmailContent() {
		String result = this.getSoftParameter(3);

		return result;
	}

	/**
	 * Fetches each of the four parameters once during validation; moving a parameter to another
	 * position means changing the index in its getter as well.
	 */
	protected final void validateParameterTypes() {
		this.getSMSSubjectLine();
		this.getEmailSubjectLine();
		this.getSMSContent();
		this.getEmailContent();



	}

	public void setAction(BusinessObjectActionLookup boAction) {
	}

	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		return null;
	}

	public boolean getForcePostProcessing() {
		return false;
	}
}
