/*
 * Stand-in for the host framework: the host program that reads a number from text (ZNUMN STR-VAL
 * into NUM-VAL). Text that is not a number is an error (11/5, the text).
 */
package com.norritec.ccb.domain.common.common;

import java.math.BigDecimal;

import com.norritec.base.api.program.standard.StandardMessages;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.ccb.domain.common.data.RecordCICZNUMN;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPZNUMN {

	public static void invoke(StandardRecords standardParameters, RecordCICZNUMN znumn) {
		String text = znumn.refInputWrk().refStrVal().getTrimmedValue();
		try {
			znumn.refOutputWrk().refNumVal().setValue(new BigDecimal(text));
		} catch (NumberFormatException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.NOT_A_NUMBER,
					new ProgramMessageParameter(text));
			throw new ApplicationError(standardParameters.getServerMessage());
		}
	}
}
