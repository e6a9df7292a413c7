package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.meterReaderRemark.algorithm.action.ActionAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;

/**
 * -----------------------------------------------------------------------------
 * Algorithm to update the meter status and create a case if none exists for the
 * account and case type or the latest one is final
 * -----------------------------------------------------------------------------
 */
public interface CmUpdateMtrStatusCreateCase extends
    BusinessComponent, ActionAlgorithmSpot {
  /**
   * -----------------------------------------------------------------------------
   * Set Meter Read
   * -----------------------------------------------------------------------------
   */
  public void setMeterRead(MeterRead aMeterRead);

  /**
   * -----------------------------------------------------------------------------
   * Set Meter Reader Remark
   * -----------------------------------------------------------------------------
   */
  public void setMeterReaderRemark(MeterReaderRemark aMeterReaderRemark);

  /**
   * -----------------------------------------------------------------------------
   * Invoke Method
   * -----------------------------------------------------------------------------
   */
  public void invoke();

}
