/*
 * Stand-in for the host framework: a program's cursor: open runs the query, fetchRow moves to the
 * next row (return code 100 at the end), getColumn reads it, close ends it.
 */
package com.norritec.base.api.program.sql;

import com.norritec.base.api.program.types.NumberField;

public class SQLCursor extends ProgramStatement {

	public SQLCursor(NumberField returnCode, Object name, String sql) {
		super(returnCode, name, sql);
	}

	public void open() {
		query();
	}

	public void fetchRow() {
		next();
	}
}
