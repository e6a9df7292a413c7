package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.FieldActivity;

/**
 * Field activity completion spot. setFieldActivity supplies the activity that invoke reads.
 */
public interface CmCACAcctCharPreAuditFlagAdded extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot
{
  public void setFieldActivity(FieldActivity useFieldActivity);
  public void invoke();
}
