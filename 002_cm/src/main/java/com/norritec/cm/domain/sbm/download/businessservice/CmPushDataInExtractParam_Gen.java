/*
 * Declares the field constants that a query page reads and returns: a bill cycle code, a binder
 * date, three CMFIELD strings, a group code and an SDO_ID, each keyed by its upper-case name. The
 * class is abstract and adds no logic of its own.
 */
package com.norritec.cm.domain.sbm.download.businessservice;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;

abstract class CmPushDataInExtractParam_Gen extends QueryPageMaintenance {
	public interface STRUCTURE {
		/**
		 * Left empty, so no header-level fields exist and every constant below sits at the
		 * structure's top level.
		 */
		public interface HEADER {
		}

		public static final StringField				BILL_CYC_CD		= new StringField("BILL_CYC_CD");
		public static final DateField				BINDER_DATE		= new DateField("BINDER_DATE");
		public static final StringField				CMFIELD1		= new StringField("CMFIELD1");
		public static final StringField				CMFIELD2		= new StringField("CMFIELD2");
		public static final StringField				CMFIELD3		= new StringField("CMFIELD3");
		public static final StringField				GRP_CD			= new StringField("GRP_CD");
		public static final StringField				SDO_ID			= new StringField("SDO_ID");

	}

	public interface DEFAULTS {
	}
}
