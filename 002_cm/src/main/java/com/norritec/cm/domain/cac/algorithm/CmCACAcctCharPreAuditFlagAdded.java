/*
 * Declares the contract for a field activity completion algorithm: the completed field activity is
 * set first, and then invoke does the work using it.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface CmCACAcctCharPreAuditFlagAdded extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot
{
  public void setFieldActivity(FieldActivity useFieldActivity);
  public void invoke();
}
