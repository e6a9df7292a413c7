/*
 * Stand-in for the host framework: an SQL statement of a program. The text stays as the program
 * wrote it; its host variables (:GROUP.FIELD) are bound as JDBC parameters in their order, and
 * what H2 can't take is rewritten at run time (H2Dialect). Each run sets the program's SQL return
 * code (ZSQLN SQL-RTNCD): 0 ok, 100 no (more) row, -811 more than one row for a single select,
 * the database's error code (negative) on an error.
 */
package com.norritec.base.api.program.sql;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.H2Dialect;
import com.norritec.base.support.program.types.ProgramStorage;
import com.norritec.base.support.program.types.ProgramValues;

public abstract class ProgramStatement {

	public static final int RTNCD_OK = 0;
	public static final int RTNCD_END = 100;
	public static final int RTNCD_MORE = -811;

	private static final Pattern HOST_VARIABLE = Pattern.compile(":([A-Za-z][A-Za-z0-9_-]*(?:\\.[A-Za-z][A-Za-z0-9_-]*)*)");

	private final NumberField returnCode;
	private final String name;
	private final String sql;
	private final List<String> variables = new ArrayList<String>();
	private final Map<String, Object[]> values = new HashMap<String, Object[]>();
	private ResultSet row;
	private Object[] current;

	protected ProgramStatement(NumberField returnCode, Object name, String sql) {
		this.returnCode = returnCode;
		this.name = ProgramValues.text(name).trim();
		StringBuilder text = new StringBuilder();
		Matcher matcher = HOST_VARIABLE.matcher(sql);
		int end = 0;
		while (matcher.find()) {
			if (insideQuotes(sql, matcher.start())) {
				continue;
			}
			text.append(sql, end, matcher.start()).append('?');
			variables.add(matcher.group(1));
			end = matcher.end();
		}
		text.append(sql.substring(end));
		this.sql = H2Dialect.rewrite(text.toString());
	}

	private static boolean insideQuotes(String sql, int position) {
		int quotes = 0;
		for (int i = 0; i < position; i++) {
			if (sql.charAt(i) == '\'') {
				quotes++;
			}
		}
		return quotes % 2 == 1;
	}

	public void bind(String variable, Object field) {
		values.put(variable, new Object[] { field, null });
	}

	public void bind(String variable, Object field, NullIndicator indicator) {
		values.put(variable, new Object[] { field, indicator });
	}

	protected java.sql.PreparedStatement prepare() throws SQLException {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		java.sql.PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < variables.size(); i++) {
			Object[] bound = values.get(variables.get(i));
			if (bound == null) {
				throw new IllegalStateException("SQL " + name + ": host variable :" + variables.get(i) + " is not bound");
			}
			NullIndicator indicator = (NullIndicator) bound[1];
			Object value = indicator != null && indicator.isIndNull() ? null : jdbcValue(bound[0]);
			if (value == null) {
				statement.setNull(i + 1, Types.VARCHAR);
			} else {
				statement.setObject(i + 1, value);
			}
		}
		return statement;
	}

	/** The JDBC value of a field: numbers as BigDecimal, dates and date-times parsed, text right-trimmed. */
	public static Object jdbcValue(Object field) {
		if (field instanceof NumberField || field instanceof Number) {
			return ProgramValues.number(field);
		}
		if (field instanceof VarCharBindableGroup) {
			VarCharBindableGroup group = (VarCharBindableGroup) field;
			String value = group.refValue().getValue();
			value = value.substring(0, Math.min(value.length(), Math.max(0, group.refLength().getIntValue())));
			// a program date-time (YYYY-MM-DD-HH.MM.SS.FFFFFF) is bound as the date-time it is
			return value.matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d\\.\\d\\d\\.\\d\\d\\.\\d{6}") ? ProgramDates.parse(value) : value;
		}
		String text = ProgramValues.text(field);
		ExtendedStringFieldType type = field instanceof StringField ? ProgramStorage.extendedType((StringField) field)
				: ExtendedStringFieldType.NONE;
		if (type == ExtendedStringFieldType.DATE || type == ExtendedStringFieldType.DATE_TIME) {
			return text.trim().isEmpty() ? null : ProgramDates.parse(text);
		}
		String trimmed = text.replaceAll("\\s+$", "");
		return trimmed.isEmpty() ? " " : trimmed;
	}

	/** Runs a query; keeps the result for fetches. */
	protected void query() {
		close();
		current = null;
		try {
			row = prepare().executeQuery();
			returnCode.setValue(RTNCD_OK);
		} catch (SQLException e) {
			failed(e);
		}
	}

	/** Moves to the next row: return code 0, or 100 at the end. */
	protected boolean next() {
		try {
			if (row != null && row.next()) {
				current = new Object[row.getMetaData().getColumnCount()];
				for (int i = 0; i < current.length; i++) {
					current[i] = row.getObject(i + 1);
					if (current[i] instanceof java.sql.Clob) {
						current[i] = row.getString(i + 1);
					}
				}
				returnCode.setValue(RTNCD_OK);
				return true;
			}
			current = null;
			returnCode.setValue(RTNCD_END);
			return false;
		} catch (SQLException e) {
			failed(e);
			return false;
		}
	}

	protected void failed(SQLException e) {
		returnCode.setValue(e.getErrorCode() > 0 ? -e.getErrorCode() : -1);
		lastError = name + ": " + e.getMessage();
	}

	static String lastError;

	/** The message of the last SQL error (for the program's SQL error routine). */
	public static String lastError() {
		return lastError;
	}

	protected ResultSet row() {
		return row;
	}

	/** Moves column i of the current row into a field (a null sets the indicator, the field to spaces/zero). */
	public void getColumn(int column, Object field) {
		getColumn(column, field, null);
	}

	/** After a fetch that found no (more) rows there is no row: the field keeps its value. */
	public void getColumn(int column, Object field, NullIndicator indicator) {
		if (current == null) {
			return;
		}
		move(current[column - 1], field, indicator);
	}

	/** Moves a column value into a field (a null sets the indicator and leaves spaces/zero). */
	public static void move(Object value, Object field, NullIndicator indicator) {
		if (indicator != null) {
			if (value == null) {
				indicator.setIndNull();
			} else {
				indicator.setIndOk();
			}
		}
		if (field instanceof NumberField) {
			((NumberField) field).setValue(value == null ? BigDecimal.ZERO : ProgramValues.number(value));
		} else if (field instanceof VarCharBindableGroup) {
			String text = value == null ? "" : value.toString();
			((VarCharBindableGroup) field).refValue().setValue(text);
			((VarCharBindableGroup) field).refLength().setValue(Math.min(text.length(), ((VarCharBindableGroup) field).refValue().getLength()));
		} else if (field instanceof StringField) {
			String text;
			if (value == null) {
				text = "";
			} else if (value instanceof Timestamp || value instanceof java.sql.Date || value instanceof java.time.temporal.Temporal) {
				text = ProgramDates.format(value, ProgramStorage.extendedType((StringField) field));
			} else {
				text = value.toString();
			}
			((StringField) field).setValue(text);
		} else {
			throw new IllegalArgumentException("A column into " + field);
		}
	}

	protected NumberField returnCode() {
		return returnCode;
	}

	public void close() {
		if (row != null) {
			try {
				row.getStatement().close();
			} catch (SQLException e) {
				failed(e);
			}
			row = null;
		}
	}
}
