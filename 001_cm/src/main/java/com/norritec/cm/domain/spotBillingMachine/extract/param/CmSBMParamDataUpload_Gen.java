/*
 * Declares, as typed field constants, the names that the parameter upload service reads from its
 * page header and writes to its result. Every header field is an input read by the subclass's
 * read, and the single structure field carries the new record's id back.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Subclasses reach these constants through the inherited STRUCTURE interface.
 */
abstract class CmSBMParamDataUpload_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	/** Interface for Structure. This interface lists all data elements used in Structure */
	public interface STRUCTURE {
		StringField EXTR_PRM_ID = new StringField("EXTR_PRM_ID");

		/** Interface for HEADER. This interface lists all data elements used in HEADER */
		public interface HEADER {
			StringHeaderField CIS_DIVISION = new StringHeaderField("CIS_DIVISION");

			StringHeaderField DTCODE = new StringHeaderField("DTCODE");

			StringHeaderField BOOK_NO = new StringHeaderField("BOOK_NO");

			StringHeaderField SDO = new StringHeaderField("SDO");

			StringHeaderField ROUTE_CD = new StringHeaderField("ROUTE_CD");

			/**
			 * MAX_EXTR_CNT and EXTR_VERSION arrive as BigInteger, ENCRYPT_SW and RE_EXTR_SW as
			 * Bool, and EXTR_DT as a Date, while the rest are strings.
			 */
			BigIntegerHeaderField MAX_EXTR_CNT = new BigIntegerHeaderField("MAX_EXTR_CNT");

			StringHeaderField MACHINE_ID = new StringHeaderField("MACHINE_ID");

			BooleanHeaderField ENCRYPT_SW = new BooleanHeaderField("ENCRYPT_SW");

			BooleanHeaderField RE_EXTR_SW = new BooleanHeaderField("RE_EXTR_SW");

			BigIntegerHeaderField EXTR_VERSION = new BigIntegerHeaderField("EXTR_VERSION");

			DateHeaderField EXTR_DT = new DateHeaderField("EXTR_DT");

			StringHeaderField USER_ID = new StringHeaderField("USER_ID");

		}

	}

}
