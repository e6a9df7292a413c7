/*
 * Names the fields of the page service's data: one header field, BILL_ID, which read takes as
 * input, and three string fields that read fills as output. The class extends
 * QueryPageMaintenance, and its subclass overrides read.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Maintenance object level data structure diagram:
 * 
 * <ul>
 * <li>BILL_ID
 * <li>RETURN_CR_NOTE
 * <li>RETURN_FZ_BTN
 * <li>RETURN_STATUS
 * </ul>
 */
abstract class CmBillRevisionBillSegmentBusinessService_Gen extends QueryPageMaintenance
{
  public static interface DEFAULTS
  {
    
  }
  
  public static interface STRUCTURE
  {
    public static final StringField RETURN_CR_NOTE = new StringField("RETURN_CR_NOTE");
    
    public static final StringField RETURN_FZ_BTN = new StringField("RETURN_FZ_BTN");
    
    public static final StringField RETURN_STATUS = new StringField("RETURN_STATUS");
    
    /**
     * Holds the bill id that read wraps in a Bill_Id to load the bill.
     */
    public static interface HEADER
    {
      
      /** 
       * <p>Maps to field {@link com.norritec.ccb.domain.billing.bill.entity.Bill}.{@link com.norritec.ccb.domain.billing.bill.entity.Bill_Id}.
       */
      public static final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
      
    }
    
  }
  
}
