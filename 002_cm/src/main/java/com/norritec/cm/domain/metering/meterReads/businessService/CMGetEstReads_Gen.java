package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * =================================================================================================<br/>
 * This business service takes the combination of SA_ID, UOM_CD, TOU_CD_1, TOU_CD_2 and returns the est_reg_reading
 *  - If est_reg_reading returned for any CALL of CMPERDAYCONSMP is 0.999999 then the returning EST_REG_READING is going to be 0.999999
 *  - Else EST_REG_READING is going to be a Total of all TOE combinations (TOU_CD_1, TOU_CD_2) returned values rounded of to 6 decimals.
 * =================================================================================================<br/>
 * 
 */

abstract class CMGetEstReads_Gen extends QueryPageMaintenance {
	
	/**
	 * The four header fields are the service inputs and EST_REG_READING is the only output. The
	 * quoted names are the field names used to read and return values, so they must not change on
	 * one side only.
	 */
	public interface STRUCTURE{
		BigDecimalField EST_REG_READING = new BigDecimalField("EST_REG_READING");
		public interface HEADER {
			public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");
			public static final StringHeaderField UOM_CD = new StringHeaderField("UOM_CD");
			public static final StringHeaderField TOU_CD_1 = new StringHeaderField("TOU_CD_1");
			public static final StringHeaderField TOU_CD_2 = new StringHeaderField("TOU_CD_2");

		}
	}

	/**
	 * No default values are defined for this service.
	 */
	public interface DEFAULTS {

    }
}
