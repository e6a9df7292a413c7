/*
 * Defines the field constants the validation page uses. IN_ERROR_SW is a boolean result field. The
 * header holds three inputs: a string meter configuration id and the receive and removal dates,
 * all read by CmValidateMeterReadDttmRemovalMeter.read.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({ "rawtypes", "serial" })
abstract class CmValidateMeterReadDttmRemovalMeter_Gen extends QueryPageMaintenance
{

  // DEFAULTS declares no constants.
  public interface DEFAULTS
  {
  }

  public interface STRUCTURE
  {

    BooleanField IN_ERROR_SW = new BooleanField("IN_ERROR_SW");

    public interface HEADER
    {
      StringHeaderField MTR_CONFIG_ID = new StringHeaderField("MTR_CONFIG_ID");
      DateHeaderField RECEIVE_DT = new DateHeaderField("RECEIVE_DT");
      DateHeaderField REMOVAL_DT = new DateHeaderField("REMOVAL_DT");
    }
  }
}
