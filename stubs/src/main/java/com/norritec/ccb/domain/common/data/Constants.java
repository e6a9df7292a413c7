/*
 * Stand-in for the host framework: constants of the programs (the values are the stand-in's: the
 * highest date and time of day in the programs' text form, and the size of a bill segment's read
 * collection, as RecordCICBSRDC lays it out).
 */
package com.norritec.ccb.domain.common.data;

public final class Constants {

	public static final String CI_CONST_MAX_DATE = "9999-12-31";

	public static final String CI_CONST_MAX_DTTM_TM = "-23.59.59.999999";

	public static final long CI_CONST_BI_MAX_BSEG_READ_COLL = 50L;

	private Constants() {
	}
}
