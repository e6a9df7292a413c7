/*
 * Stand-in for the host framework: the host's date-time display routine (ZDTVN): with ACTION-FLG
 * format date-time, the program date-time in DTTM (YYYY-MM-DD-HH.MM.SS.FFFFFF) as the stand-in
 * shows date-times, YYYY-MM-DD HH:MM:SS, into FORMATED-VALUE (a date alone stays a date).
 */
package com.norritec.ccb.domain.common.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.common.data.RecordCICZDTVN;
import com.norritec.ccb.domain.common.data.RecordCICZDTVNFragment;

public class ProgramCIPZDTVN {

	public static void invoke(StandardRecords standardParameters, RecordCICZDTVN zdtvn) {
		RecordCICZDTVNFragment.InputWrk.Dttm dttm = zdtvn.refInputWrk().refDttm();
		String time = dttm.refTm().getTrimmedValue();
		String value = dttm.refDt().getTrimmedValue() + (time.length() >= 8 ? " " + time.substring(0, 8).replace('.', ':') : "");
		zdtvn.refOutputWrk().refFormatedValue().setValue(value);
	}
}
