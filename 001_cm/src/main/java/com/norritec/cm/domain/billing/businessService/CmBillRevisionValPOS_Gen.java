/*
 * Declares the structure of the bill revision check page: one output status label and one header
 * field, CC_DATA_AREA, which carries the id used to read the business object.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmBillRevisionValPOS_Gen
  extends QueryPageMaintenance
{
  
  public static interface DEFAULTS
  {}
  
  public static interface STRUCTURE
  {
    static final StringField STATUS_LBL = new StringField("STATUS_LBL");
    
    static interface HEADER {
      static final StringHeaderField CC_DATA_AREA = new StringHeaderField("CC_DATA_AREA");
    }
  }
}
