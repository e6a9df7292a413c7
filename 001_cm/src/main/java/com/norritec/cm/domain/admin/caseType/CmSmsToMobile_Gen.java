package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/** Generated class.  Please do not modify.  This file will be automatically regenerated.  Any modifications to it may be lost. */
public abstract class CmSmsToMobile_Gen extends AbstractAlgorithmComponent implements CmSmsToMobile {


	/** Returns the CustomerClass */
	public final String getCustomerClass() {
		// Parameters 0 to 3 (customer class, contact type, subject line, reason) are required. A
		// null is reported under the given name and index, and null is still returned.
		String result = getSoftParameter(0);

		// process required parameter
		if (result == null) {
			// This parameter is marked as required.
			reportRequiredParameter("CustomerClass", 0);
		}

		return result;
	}

	/** Returns the  Customer Contact Type. */
	public final String getCustContactType_() {
		String result = getSoftParameter(1);

		// process required parameter
		if (result == null) {
			// This parameter is marked as required.
			reportRequiredParameter("CustContactType.", 1);
		}

		return result;
	}

	/** Returns the SMSSubjectLine */
	public final String getSMSSubjectLine() {
		String result = getSoftParameter(2);

		// process required parameter
		if (result == null) {
			// This parameter is marked as required.
			reportRequiredParameter("SMSSubjectLine", 2);
		}

		return result;
	}

	/** Returns the Reason for message. */
	public final String getReasonForMessage() {
		String result = getSoftParameter(3);

		// process required parameter
		if (result == null) {
			// This parameter is marked as required.
			reportRequiredParameter("reasonForMessage", 3);
		}

		return result;
	}

	/** Returns the Content5 */
	public final String getContent5() {
		// The content parameters are optional and may be null. Their indexes run in reverse:
		// Content5 is parameter 4 and Content1 is parameter 8.
		String result = getSoftParameter(4);

		return result;
	}

	/** Returns the Content4 */
	public final String getContent4() {
		String result = getSoftParameter(5);

		return result;
	}

	/** Returns the Content3 */
	public final String getContent3() {
		String result = getSoftParameter(6);

		return result;
	}

	/** Returns the Content2 */
	public final String getContent2() {
		String result = getSoftParameter(7);

		return result;
	}

	/** Returns the Content1 */
	public final String getContent1() {
		String result = getSoftParameter(8);

		return result;
	}

	/** Validates the types of any State Managing parameters for this algorithm */
	protected final void validateParameterTypes() {
		// Validate Standard Parameter: CustomerClass
		getCustomerClass();
		// Validate Standard Parameter: custContactType_
		getCustContactType_();
		// Validate Standard Parameter: SMSSubjectLine
		getSMSSubjectLine();
		// Validate Standard Parameter: reasonForMessage
		getReasonForMessage();
		// Validate Standard Parameter: Content5
		getContent5();
		// Validate Standard Parameter: Content4
		getContent4();
		// Validate Standard Parameter: Content3
		getContent3();
		// Validate Standard Parameter: Content2
		getContent2();
		// Validate Standard Parameter: Content1
		getContent1();
	}

	/**
	 * The action is ignored. No status change reason is supplied, and post-processing is never
	 * forced.
	 */
	public void setAction(BusinessObjectActionLookup boAction) {

	}

	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {

		return null;
	}

	public boolean getForcePostProcessing() {

		return false;
	}
}
