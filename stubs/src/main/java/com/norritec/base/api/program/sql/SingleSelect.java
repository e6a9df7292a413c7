/*
 * Stand-in for the host framework: a program's select of one row (SELECT ... INTO): executeSelect
 * runs it and keeps the row for getColumn; return code 100 with no row, -811 with more than one.
 */
package com.norritec.base.api.program.sql;

import com.norritec.base.api.program.types.NumberField;

public class SingleSelect extends ProgramStatement {

	public SingleSelect(NumberField returnCode, Object name, String sql) {
		super(returnCode, name, sql);
	}

	public void executeSelect() {
		query();
		if (returnCode().getIntValue() != RTNCD_OK) {
			return;
		}
		if (next()) {
			try {
				if (row().next()) {
					returnCode().setValue(RTNCD_MORE);
				}
			} catch (java.sql.SQLException e) {
				failed(e);
			}
		}
		close();
	}
}
