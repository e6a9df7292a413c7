/*
 * Stand-in for the host framework: the step after a program set up and ran its statement. The
 * statements here run as they are set up and set the return code themselves, so nothing is left
 * to do but to mark an action no statement takes as invalid.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;

public class SubprogramCICZDBSE {

	public static void invoke(AbstractCommonProgram program) {
		if (!program.getZSQLN().refSqlInfo().refSqlAction().isActionIsValid()) {
			StandardMessages.sqlActionInvalid(program);
		}
	}
}
