/*
 * Declares the field names the CmInstSchAmnts2020 page uses: the ACCT_ID header input and the
 * CHAR_FLD output elements that read fills with amounts.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({ "rawtypes", "unchecked" })
abstract class CmInstSchAmnts2020_Gen extends QueryPageMaintenance {
	
	// Each constant's string is the element name under which read stores a value. CHAR_FLD4 is not
	// declared here.
	public static interface STRUCTURE {
	public final static StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
	
	public final static StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
	
	public final static StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
	
	public final static StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
	
	public final static StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
	
	public final static StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
	
	public final static StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
	
	

	public static interface HEADER {
	public final static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
	}

	}

	public static interface DEFAULTS {
	}
}
