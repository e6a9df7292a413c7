/*
 * Stand-in for the host framework: registers a program's open cursor; its slot goes to the
 * program's SQL-CURSORS-IDX.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;

public class SubprogramCICZCRGA {

	public static void perform_ZS100_REGISTER_CURSOR(AbstractCommonProgram program) {
		((SqlProgramCrsCls) program).getIndexes().refSqlCursorsIdx().setValue(program.registerCursor());
	}
}
