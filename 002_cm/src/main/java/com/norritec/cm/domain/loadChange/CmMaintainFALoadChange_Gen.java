/*
 * Declares the structure keys this page maintenance uses: a single FA_ID string field, with no
 * defaults and no header fields.
 */
package com.norritec.cm.domain.loadChange;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmMaintainFALoadChange_Gen extends QueryPageMaintenance {

	 public interface DEFAULTS {
	  }

	 public interface STRUCTURE {
		  public static final StringField FA_ID = new StringField(
		      "FA_ID");

		  public interface HEADER {
		  }
		}
}
