/*
 * Declares the schema of the bill generation service: ACCT_ID and CUTOFF_DT are read as input, and
 * BILL_ID carries the generated bill id back to the caller; the header and default groups declare
 * nothing.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;

// Generated class - do not change
abstract class CmBillGenerationBs_Gen extends QueryPageMaintenance {
 	

/**
 * Input Schema Definition
 */
  public interface STRUCTURE {
 
      final static StringField ACCT_ID = new StringField ("ACCT_ID");
 
      final static StringField BILL_ID = new StringField ("BILL_ID");
 
      final static DateField CUTOFF_DT = new DateField ("CUTOFF_DT");

    interface HEADER{
	  }
  }
  /**
   * Default constants
   */
  public interface DEFAULTS {
  	

		  
	  			}
  
 }
