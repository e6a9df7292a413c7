/*
 * Stand-in for the host framework: how the stand-in's host inquiry programs read their rows: a
 * query with ? parameters (program fields are bound by their JDBC value) gives its rows as
 * column -> value; fill() moves a row's columns into the record's fields of the same name
 * (CIS_DIVISION into CIS-DIVISION). A failing query leaves 11/1 (table, database message) and
 * ends the program with that error; notFound() the error 11/3 (table, key).
 */
package com.norritec.base.support.program;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.program.sql.ProgramStatement;
import com.norritec.base.api.program.standard.StandardMessages;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.types.ProgramStorage;
import com.norritec.shared.common.ApplicationError;

public final class HostRows {

	private HostRows() {
	}

	public static List<Map<String, Object>> list(StandardRecords standardParameters, String table, String sql, Object... parameters) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				for (int i = 0; i < parameters.length; i++) {
					Object value = parameters[i];
					statement.setObject(i + 1, value instanceof String || value instanceof Number || value == null ? value
							: ProgramStatement.jdbcValue(value));
				}
				try (ResultSet result = statement.executeQuery()) {
					ResultSetMetaData meta = result.getMetaData();
					while (result.next()) {
						Map<String, Object> row = new LinkedHashMap<String, Object>();
						for (int i = 1; i <= meta.getColumnCount(); i++) {
							Object value = result.getObject(i);
							row.put(meta.getColumnLabel(i).toUpperCase(), value instanceof java.sql.Clob ? result.getString(i) : value);
						}
						rows.add(row);
					}
				}
			}
		} catch (SQLException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
					new ProgramMessageParameter(table), new ProgramMessageParameter(e.getMessage()));
			throw new ApplicationError(standardParameters.getServerMessage());
		}
		return rows;
	}

	/** The first row, or null. */
	public static Map<String, Object> first(StandardRecords standardParameters, String table, String sql, Object... parameters) {
		List<Map<String, Object>> rows = list(standardParameters, table, sql, parameters);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Moves the row's columns into the record's fields of the same name (null columns are left alone). */
	public static void fill(Record record, Map<String, Object> row) {
		Map<String, Object> fields = ProgramStorage.fields(record);
		for (Map.Entry<String, Object> column : row.entrySet()) {
			Object field = fields.get(column.getKey().replace('_', '-'));
			if (field != null && column.getValue() != null) {
				ProgramStatement.move(column.getValue(), field, null);
			}
		}
	}

	public static ApplicationError notFound(StandardRecords standardParameters, String table, Object key) {
		StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.ROW_NOT_FOUND,
				new ProgramMessageParameter(table), new ProgramMessageParameter(String.valueOf(ProgramStatement.jdbcValue(key))));
		return new ApplicationError(standardParameters.getServerMessage());
	}
}
