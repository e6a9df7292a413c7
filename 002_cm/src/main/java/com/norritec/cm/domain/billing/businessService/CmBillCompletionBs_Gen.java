/*
 * Holds the input schema of the bill completion service: one string field, BILL_ID, which
 * CmBillCompletionBs reads; the header and default groups declare nothing.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

// Generated class - do not change
abstract class CmBillCompletionBs_Gen extends QueryPageMaintenance {
 	

/**
 * Input Schema Definition
 */
  public interface STRUCTURE {
 
      final static StringField BILL_ID = new StringField ("BILL_ID");

    interface HEADER{
	  }
  }
  /**
   * Default constants
   */
  public interface DEFAULTS {
  	

		  
	  			}
  
 }
