/*
 * Stand-in for the host framework: a program's insert, update or delete; execute runs it (return
 * code 100 when no row was changed).
 */
package com.norritec.base.api.program.sql;

import java.sql.SQLException;

import com.norritec.base.api.program.types.NumberField;

public class SQLUpdate extends ProgramStatement {

	private int rowCount;

	public SQLUpdate(NumberField returnCode, Object name, String sql) {
		super(returnCode, name, sql);
	}

	public void execute() {
		try (java.sql.PreparedStatement statement = prepare()) {
			rowCount = statement.executeUpdate();
			returnCode().setValue(rowCount == 0 ? RTNCD_END : RTNCD_OK);
		} catch (SQLException e) {
			failed(e);
		}
	}

	public int getRowCount() {
		return rowCount;
	}
}
