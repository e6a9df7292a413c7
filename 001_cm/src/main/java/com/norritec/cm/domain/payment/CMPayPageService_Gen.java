package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 *
 * Generated base class for the payment page query service.
 *
 * **********  D O   N O T   M O D I F Y   T H I S   C L A S S  **********
 * Changes made to this class are lost when it is regenerated.
 * To customize this class instead edit the CMPayPageService class.
 *
 */
abstract class CMPayPageService_Gen extends QueryPageMaintenance {
 
  /**
   * Identifiers for fields on the service.
   */
  public interface STRUCTURE {
    /**
     * ACCT_ID is the only output field. The subclass fills it with a tender type code, and its
     * only input is the TNDR_SRCE_CD header.
     */
    public static final StringField ACCT_ID = new StringField("ACCT_ID");
    
    /**
     * Header Fields
     */
    public interface HEADER {
      /**
       * Header: Tender Source Code
       */
      public static final StringHeaderField TNDR_SRCE_CD = new StringHeaderField("TNDR_SRCE_CD");
      
    }
    
  }
  
  // ***********************************************************************************************
  //  Defaults interface
  // ***********************************************************************************************
  /**
   * Default values for fields on the service.
   */
  public interface DEFAULTS {
    
  }
}
