/*
 * Declares the field constants of a query page maintenance: an account id string and an
 * amount-tendered money field in STRUCTURE. HEADER and DEFAULTS are both empty, so the page
 * defines no input header fields.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;

@SuppressWarnings({ "unused", "unchecked" })
abstract class CmLpscCalculationBs_Gen extends QueryPageMaintenance {

  /**
   * 
   * Delegate which maintains behavior for the structure. 
   * 
   */
	public interface STRUCTURE {
			public static final StringField ACCT_ID = new StringField("ACCT_ID");
      /**
       * Amount received

       */
			public static final MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");

			public interface HEADER {
			}
	}


	

	public interface DEFAULTS {

	}
}
