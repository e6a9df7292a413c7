/*
 * Contract for a field-activity completion component. It receives its field activity through
 * setFieldActivity before invoke runs, and it answers two account checks: one takes a bill date,
 * and one concerns an error status.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmCACInTransitStatusOfBinderFAComp extends
		BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {

	/**
	 * @param fa
	 */
	public void setFieldActivity(FieldActivity fa);
	
	public void invoke();
	
	public Boolean isRecentBillExist(
			Account accountObj,
			DateTime billDT);	
	
	public Boolean isErrStsEAcct(
		   Account account);
	
	}
