/*
 * Stand-in for the host framework: unregisters a program's cursor at its close (the slot in
 * SQL-CURSORS-IDX is cleared).
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;

public class SubprogramCICZCRGD {

	public static void perform_ZS200_UNREGISTER_CURSOR(AbstractCommonProgram program) {
		((SqlProgramCrsCls) program).getIndexes().refSqlCursorsIdx().setToZero();
	}
}
