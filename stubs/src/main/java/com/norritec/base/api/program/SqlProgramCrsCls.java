/*
 * Stand-in for the host framework: a program with cursors registered by slot (its LCSR area and
 * index fields).
 */
package com.norritec.base.api.program;

import com.norritec.base.domain.common.data.RecordCICZLCSR;

public interface SqlProgramCrsCls extends SqlProgram {

	public SqlIndexes getIndexes();

	public RecordCICZLCSR getLCSR();
}
