/*
 * Stand-in for the host framework: a STRING statement overflowed its target; ends the program with
 * an error (message 11/4).
 */
package com.norritec.base.api.program.standard;

import java.math.BigInteger;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.shared.common.ApplicationError;

public class SubprogramCICZSTRE {

	public static void perform_ZS000_STRING_ERROR(AbstractCommonProgram program) {
		StandardRecords.setMessage(program.getStandardParameters(), StandardMessages.SYSTEM_CATEGORY, BigInteger.valueOf(4),
				new ProgramMessageParameter(program.getWLit().refProgramName()));
		throw new ApplicationError(program.getStandardParameters().getServerMessage());
	}
}
