/*
 * Contract for a field activity completion algorithm: setFieldActivity supplies the activity that
 * invoke checks and that insertMRDateChar uses alongside the given account.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmNCValidateMeterReadDate extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {
	
	public void setFieldActivity(FieldActivity arg0);
	
	public void invoke();
	
	public void insertMRDateChar(Account arg0);
	

}
