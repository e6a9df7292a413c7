/*
 * Declares the service layout: output string CHAR_FLD1, header input CHAR_FLD2 and no defaults,
 * for a QueryPageMaintenance subclass in this package.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmFactActionForNewBr_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		interface HEADER {
			StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
		}
	}
}
