/*
 * Stand-in for the host framework: small reads of rows for the values that host entities compute
 * (balances, names, descriptions in the language tables), run on the session's connection.
 */
package com.norritec.ccb.domain.common;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

public final class HostRows {

	private HostRows() {
	}

	/** The first column of the first row, as text (trimmed), or null. */
	public static String string(String sql, Object... parameters) {
		Object value = first(sql, parameters);
		return value == null ? null : value.toString().trim();
	}

	/** The first column of the first row as a number, zero when there is none. */
	public static BigDecimal decimal(String sql, Object... parameters) {
		Object value = first(sql, parameters);
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	/** The description of the row of a key in the language table TABLE_L (English first). */
	public static String languageDescription(String table, EntityId<?> id) {
		return languageText(table, "DESCR", id);
	}

	/** A column of the row of a key in the language table TABLE_L (English first). */
	public static String languageText(String table, String column, EntityId<?> id) {
		Map<String, Object> key;
		if (id instanceof EntityCompositeId) {
			key = ((EntityCompositeId<?>) id).toMap();
		} else {
			key = java.util.Collections.<String, Object>singletonMap(((StringId<?>) id).getFieldName(), ((StringId<?>) id).getIdValue());
		}
		StringBuilder sql = new StringBuilder("SELECT " + column + " FROM " + table + "_L WHERE 1 = 1");
		for (String keyColumn : key.keySet()) {
			sql.append(" AND ").append(keyColumn).append(" = ?");
		}
		sql.append(" ORDER BY CASE WHEN LANGUAGE_CD = 'ENG' THEN 0 ELSE 1 END");
		return string(sql.toString(), key.values().toArray());
	}

	/** All rows of a query, each as its column values in order. */
	public static List<Object[]> rows(String sql, Object... parameters) {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i] instanceof String ? ((String) parameters[i]).trim() : parameters[i]);
			}
			List<Object[]> rows = new ArrayList<Object[]>();
			try (ResultSet result = statement.executeQuery()) {
				int columns = result.getMetaData().getColumnCount();
				while (result.next()) {
					Object[] row = new Object[columns];
					for (int i = 0; i < columns; i++) {
						row[i] = result.getObject(i + 1);
					}
					rows.add(row);
				}
			}
			return rows;
		} catch (SQLException e) {
			throw new IllegalStateException(sql + ": " + e.getMessage(), e);
		}
	}

	/** The non-blank texts joined by the separator, or null when all are blank. */
	public static String join(String separator, String... texts) {
		StringBuilder line = new StringBuilder();
		for (String text : texts) {
			if (text != null && !text.trim().isEmpty()) {
				line.append(line.length() == 0 ? "" : separator).append(text.trim());
			}
		}
		return line.length() == 0 ? null : line.toString();
	}

	private static Object first(String sql, Object... parameters) {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i] instanceof String ? ((String) parameters[i]).trim() : parameters[i]);
			}
			try (ResultSet rows = statement.executeQuery()) {
				return rows.next() ? rows.getObject(1) : null;
			}
		} catch (SQLException e) {
			throw new IllegalStateException(sql + ": " + e.getMessage(), e);
		}
	}
}
