/*
 * Stand-in for the host framework: a SQL statement of the code on the session's connection. The
 * text runs as written (H2Dialect rewrites the few things H2 does not take); ":name" parameters
 * are bound by name, a name may appear several times. Each run prepares, executes and closes a
 * JDBC statement; iterate keeps its result open until the end or close().
 */
package com.norritec.base.api.sql;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.persistence.query.H2Dialect;
import com.norritec.base.support.persistence.query.NamedSql;
import com.norritec.base.support.persistence.query.ResultRow;
import com.norritec.base.support.persistence.query.SqlValues;

public class PreparedStatement {

	private static final Pattern HOST_DATE_TIME = Pattern.compile("\\d{4}-\\d{2}-\\d{2}-\\d{2}\\.\\d{2}\\.\\d{2}");
	private static final Pattern VALUES_DATE_TIME = Pattern.compile(
			"(?is)^(\\s*INSERT\\b.*?\\bVALUES\\s*\\(.*?[(,]\\s*)'(\\d{4}-\\d{2}-\\d{2}-\\d{2}\\.\\d{2}\\.\\d{2})'(?=\\s*[,)])");
	private static final Pattern SET_DATE_TIME = Pattern.compile(
			"(?is)^(\\s*UPDATE\\b.*?\\bSET\\b(?:(?!\\bWHERE\\b).)*?=\\s*)'(\\d{4}-\\d{2}-\\d{2}-\\d{2}\\.\\d{2}\\.\\d{2})'(?=\\s*(?:,|\\bWHERE\\b|$))");

	private final String sql;
	private final String name;
	private final Connection connection;
	private final Map<String, Object> bindings = new HashMap<String, Object>();
	private final List<java.sql.PreparedStatement> open = new ArrayList<java.sql.PreparedStatement>();
	private int maxRows;

	public PreparedStatement(Connection connection, String sql, String name) {
		this.connection = connection;
		this.sql = sql;
		this.name = name;
	}

	// ---- binds

	/** Binds a string; the column name tells the column it is compared with. */
	public void bindString(String parameter, String value, String column) {
		bind(parameter, value);
	}

	public void bindId(String parameter, Id id) {
		bind(parameter, id);
	}

	public void bindEntity(String parameter, Object entity) {
		bind(parameter, SqlValues.idOfEntity(entity));
	}

	public void bindLookup(String parameter, Object lookupValue) {
		bind(parameter, lookupValue);
	}

	public void bindStringProperty(String parameter, Object property, String value) {
		bind(parameter, value);
	}

	public void bindBoolean(String parameter, Bool value) {
		bind(parameter, value);
	}

	public void bindDate(String parameter, Date value) {
		bind(parameter, value);
	}

	public void bindDateTime(String parameter, DateTime value) {
		bind(parameter, value);
	}

	public void bindBigInteger(String parameter, BigInteger value) {
		bind(parameter, value);
	}

	public void bindBigDecimal(String parameter, com.ibm.icu.math.BigDecimal value) {
		bind(parameter, value);
	}

	public void bindBigDecimal(String parameter, java.math.BigDecimal value) {
		bind(parameter, value);
	}

	public void bindMoney(String parameter, Money value) {
		bind(parameter, value);
	}

	/** Binds any host value (used by the object queries too). */
	public void bind(String parameter, Object value) {
		bindings.put(parameter, value);
	}

	public void setMaxResults(int maxRows) {
		this.maxRows = maxRows;
	}

	// ---- runs

	public List<SQLResultRow> list() {
		List<SQLResultRow> rows = new ArrayList<SQLResultRow>();
		try (java.sql.PreparedStatement statement = prepare(); ResultSet result = statement.executeQuery()) {
			while (result.next()) {
				rows.add(row(result));
			}
		} catch (SQLException e) {
			throw failure(e);
		}
		return rows;
	}

	/** The first row, or null when there is none. */
	public SQLResultRow firstRow() {
		try (java.sql.PreparedStatement statement = prepare()) {
			statement.setMaxRows(1);
			try (ResultSet result = statement.executeQuery()) {
				return result.next() ? row(result) : null;
			}
		} catch (SQLException e) {
			throw failure(e);
		}
	}

	public int executeUpdate() {
		try (java.sql.PreparedStatement statement = prepare()) {
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw failure(e);
		}
	}

	/** Runs any statement; true when it gave a result set. */
	public boolean execute() {
		try (java.sql.PreparedStatement statement = prepare()) {
			return statement.execute();
		} catch (SQLException e) {
			throw failure(e);
		}
	}

	public QueryIterator<SQLResultRow> iterate() {
		final java.sql.PreparedStatement statement = prepare();
		open.add(statement);
		final ResultSet result;
		try {
			result = statement.executeQuery();
		} catch (SQLException e) {
			throw failure(e);
		}
		return new QueryIterator<SQLResultRow>() {
			private Boolean ahead;

			@Override
			public boolean hasNext() {
				try {
					if (ahead == null) {
						ahead = !result.isClosed() && result.next();
						if (!ahead) {
							close();
						}
					}
					return ahead;
				} catch (SQLException e) {
					throw failure(e);
				}
			}

			@Override
			public SQLResultRow next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				ahead = null;
				try {
					return row(result);
				} catch (SQLException e) {
					throw failure(e);
				}
			}

			@Override
			public void close() {
				try {
					result.close();
					statement.close();
					open.remove(statement);
				} catch (SQLException e) {
					throw failure(e);
				}
			}
		};
	}

	/** Closes what an iterate left open. */
	public void close() {
		for (java.sql.PreparedStatement statement : new ArrayList<java.sql.PreparedStatement>(open)) {
			try {
				statement.close();
			} catch (SQLException e) {
				throw failure(e);
			}
		}
		open.clear();
	}

	@Override
	public String toString() {
		return (name == null ? "" : name + ": ") + sql + (bindings.isEmpty() ? "" : " " + bindings);
	}

	// ---- JDBC

	private java.sql.PreparedStatement prepare() {
		Map<String, Object> literals = new HashMap<String, Object>();
		NamedSql named = NamedSql.parse(valuesLiterals(H2Dialect.rewrite(sql), literals));
		java.sql.PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(named.jdbcSql());
			if (maxRows > 0) {
				statement.setMaxRows(maxRows);
			}
			List<String> names = named.names();
			for (int i = 0; i < names.size(); i++) {
				Object value = literals.containsKey(names.get(i)) ? literals.get(names.get(i)) : SqlValues.toJdbc(boundValue(names.get(i)));
				statement.setObject(i + 1, timestampOfText(statement, i + 1, value));
			}
			return statement;
		} catch (SQLException | RuntimeException e) {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException ignored) {
					// the first failure is the one reported
				}
			}
			throw e instanceof SQLException ? failure((SQLException) e) : (RuntimeException) e;
		}
	}

	private Object boundValue(String parameter) {
		if (bindings.containsKey(parameter)) {
			return bindings.get(parameter);
		}
		for (Map.Entry<String, Object> e : bindings.entrySet()) {
			if (e.getKey().equalsIgnoreCase(parameter)) {
				return e.getValue();
			}
		}
		throw new IllegalStateException("The parameter :" + parameter + " is not bound in " + this);
	}

	private static SQLResultRow row(ResultSet result) throws SQLException {
		ResultSetMetaData meta = result.getMetaData();
		ResultRow row = new ResultRow();
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			Object raw = result.getObject(i);
			Object value = SqlValues.plainNumber(raw);
			String text = value == null ? null : value != raw ? value.toString() : result.getString(i);
			row.putColumn(meta.getColumnLabel(i), columnValue(meta, i, value), text);
		}
		return row;
	}

	/** A value of a DATE column (H2 in Oracle mode makes it TIMESTAMP(0)) with no time of day is a Date. */
	private static Object columnValue(ResultSetMetaData meta, int column, Object value) throws SQLException {
		Object host = SqlValues.fromJdbc(value);
		if (host instanceof DateTime && meta.getColumnType(column) == Types.TIMESTAMP && meta.getScale(column) == 0
				&& ((DateTime) host).toLocalDateTime().toLocalTime().equals(LocalTime.MIDNIGHT)) {
			return ((DateTime) host).getDate();
		}
		return host;
	}

	/**
	 * A date-time in the host's text form written as a value of an INSERT's VALUES list or of an
	 * UPDATE's SET ('2026-12-10-00.00.00') is taken as a parameter of that text, so that it is one
	 * where it goes into a timestamp (timestampOfText) and stays text elsewhere.
	 */
	private static String valuesLiterals(String sql, Map<String, Object> literals) {
		for (Pattern literal : new Pattern[] { VALUES_DATE_TIME, SET_DATE_TIME }) {
			Matcher m = literal.matcher(sql);
			while (m.find()) {
				String parameter = "hostDateTimeText" + literals.size();
				literals.put(parameter, m.group(2));
				sql = m.group(1) + ":" + parameter + sql.substring(m.end());
				m = literal.matcher(sql);
			}
		}
		return sql;
	}

	/**
	 * A date-time in the host's text form bound where the statement compares it with or stores it in a
	 * timestamp (a DATE column too, TIMESTAMP(0) in H2) is one; so on the session's connection
	 * (DirectConnections).
	 */
	public static Object timestampOfText(java.sql.PreparedStatement statement, int parameter, Object value) throws SQLException {
		if (value instanceof String && HOST_DATE_TIME.matcher((String) value).matches()) {
			ParameterMetaData meta = statement.getParameterMetaData();
			int type = meta.getParameterType(parameter);
			if (type == Types.TIMESTAMP || type == Types.TIMESTAMP_WITH_TIMEZONE) {
				return Timestamp.valueOf(DateTime.fromIso((String) value).toLocalDateTime());
			}
		}
		return value;
	}

	private RuntimeException failure(SQLException e) {
		return new IllegalStateException("SQL failed (" + e.getMessage() + "): " + this, e);
	}
}
