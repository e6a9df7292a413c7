/*
 * Stand-in for the host framework: measures the text in the program's CLSD area: VC-LEN is the
 * length of VC-DATA without its trailing spaces, counted over at most OPTION-LEN characters.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.domain.common.data.RecordCICZCLSD;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;

public class SubprogramCICZCLSN {

	public static void invoke(AbstractCommonProgram program) {
		RecordCICZCLSD clsd;
		try {
			clsd = (RecordCICZCLSD) program.getClass().getMethod("getCLSD").invoke(program);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(program.getClass().getName() + " has no CLSD area", e);
		}
		RecordCICZCLSDFragment.Zclsd zclsd = clsd.refZclsd();
		String text = zclsd.refVcData().getRightTrimmedStringValue();
		int limit = zclsd.refOptionLen().getIntValue();
		zclsd.refVcLen().setValue(limit > 0 ? Math.min(limit, text.length()) : text.length());
	}
}
