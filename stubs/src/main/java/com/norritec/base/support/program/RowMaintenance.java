/*
 * Stand-in for the host framework: what the host's row maintenance programs (ProgramCIP...R) do
 * with a table row: read it into the row record (also when validating it), tell whether it exists,
 * add, change or delete it; another action is an error (11/2, table, action).
 * A row record's fields map to the table's columns by name (MTR-STATUS-FLG is MTR_STATUS_FLG);
 * fields without a column are left alone. A row that must exist and is missing sets the status
 * to error with message 11/3 (table, key). A row added with a blank single key gets the next
 * number (nextKey). add() is the insert of the host programs that add a
 * row and make its key.
 */
package com.norritec.base.support.program;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norritec.base.api.program.sql.ProgramStatement;
import com.norritec.base.api.program.standard.StandardMessages;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.types.ProgramStorage;

public final class RowMaintenance {

	private RowMaintenance() {
	}

	public static void maintain(StandardRecords standardParameters, RowMaintenanceRecord control, Record row, String table,
			String... keyFields) {
		Map<String, Object> fields = ProgramStorage.fields(row);
		FieldCICZRMA8 action = control.refRowActionFlg();
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			Set<String> columns = columns(connection, table);
			String where = where(keyFields);
			int changed;
			if (action.isRowActionRead() || action.isRowActionExists() || action.isRowActionValidate()) {
				try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + table + where)) {
					bindKeys(statement, fields, keyFields, 1);
					try (ResultSet result = statement.executeQuery()) {
						if (!result.next()) {
							notFound(standardParameters, control, table, fields, keyFields);
							return;
						}
						if (action.isRowActionRead() || action.isRowActionValidate()) {
							ResultSetMetaData meta = result.getMetaData();
							for (int i = 1; i <= meta.getColumnCount(); i++) {
								Object field = fields.get(meta.getColumnName(i).replace('_', '-'));
								if (field != null) {
									Object value = result.getObject(i);
									ProgramStatement.move(value instanceof java.sql.Clob ? result.getString(i) : value, field, null);
								}
							}
						}
					}
				}
				control.refRowMaintStatFlg().setRowMaintStatOk();
				return;
			}
			List<String> names = new ArrayList<String>();
			for (String name : fields.keySet()) {
				if (columns.contains(name.replace('-', '_')) && !isKey(name, keyFields) && !name.equals("VERSION")) {
					names.add(name);
				}
			}
			if (action.isRowActionAdd() || action.isRowActionAddOnly()) {
				Object firstKey = fields.get(keyFields[0]);
				if (keyFields.length == 1 && firstKey instanceof StringField && ((StringField) firstKey).isSpaces()) {
					((StringField) firstKey).setValue(nextKey(table, keyFields[0].replace('-', '_'), ((StringField) firstKey).getLength()));
				}
				StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (");
				StringBuilder values = new StringBuilder();
				List<String> all = new ArrayList<String>(names);
				for (String key : keyFields) {
					all.add(key);
				}
				for (String name : all) {
					sql.append(values.length() == 0 ? "" : ", ").append(name.replace('-', '_'));
					values.append(values.length() == 0 ? "?" : ", ?");
				}
				sql.append(") VALUES (").append(values).append(')');
				try (PreparedStatement statement = connection.prepareStatement(sql.toString())) {
					for (int i = 0; i < all.size(); i++) {
						statement.setObject(i + 1, ProgramStatement.jdbcValue(fields.get(all.get(i))));
					}
					changed = statement.executeUpdate();
				}
			} else if (action.isRowActionChange() || action.isRowActionChangeOnly()) {
				StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
				for (int i = 0; i < names.size(); i++) {
					sql.append(i == 0 ? "" : ", ").append(names.get(i).replace('-', '_')).append(" = ?");
				}
				if (columns.contains("VERSION")) {
					sql.append(names.isEmpty() ? "" : ", ").append("VERSION = VERSION + 1");
				}
				try (PreparedStatement statement = connection.prepareStatement(sql + where)) {
					for (int i = 0; i < names.size(); i++) {
						statement.setObject(i + 1, ProgramStatement.jdbcValue(fields.get(names.get(i))));
					}
					bindKeys(statement, fields, keyFields, names.size() + 1);
					changed = statement.executeUpdate();
				}
			} else if (action.isRowActionDelete()) {
				try (PreparedStatement statement = connection.prepareStatement("DELETE FROM " + table + where)) {
					bindKeys(statement, fields, keyFields, 1);
					changed = statement.executeUpdate();
				}
			} else {
				StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ACTION_INVALID,
						new ProgramMessageParameter(table), new ProgramMessageParameter(action));
				return;
			}
			if (changed == 0) {
				notFound(standardParameters, control, table, fields, keyFields);
				return;
			}
			control.refRowMaintStatFlg().setRowMaintStatOk();
		} catch (SQLException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
					new ProgramMessageParameter(table), new ProgramMessageParameter(e.getMessage()));
		}
	}

	/**
	 * Adds a row made by a host program from a row record: when the key field is blank it gets the
	 * next number after the table's highest key, as digits of the field's length. False (and the
	 * status error with the database's message) when the insert fails.
	 */
	public static boolean add(StandardRecords standardParameters, Record row, String table, String keyField) {
		Map<String, Object> fields = ProgramStorage.fields(row);
		StringField key = (StringField) fields.get(keyField);
		String column = keyField.replace('-', '_');
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			if (key.isSpaces()) {
				key.setValue(nextKey(table, column, key.getLength()));
			}
			Set<String> columns = columns(connection, table);
			List<String> names = new ArrayList<String>();
			for (String name : fields.keySet()) {
				if (columns.contains(name.replace('-', '_')) && !name.equals("VERSION")) {
					names.add(name);
				}
			}
			StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (");
			StringBuilder values = new StringBuilder();
			for (String name : names) {
				sql.append(values.length() == 0 ? "" : ", ").append(name.replace('-', '_'));
				values.append(values.length() == 0 ? "?" : ", ?");
			}
			sql.append(") VALUES (").append(values).append(')');
			try (PreparedStatement statement = connection.prepareStatement(sql.toString())) {
				for (int i = 0; i < names.size(); i++) {
					statement.setObject(i + 1, ProgramStatement.jdbcValue(fields.get(names.get(i))));
				}
				statement.executeUpdate();
			}
			return true;
		} catch (SQLException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
					new ProgramMessageParameter(table), new ProgramMessageParameter(e.getMessage()));
			return false;
		}
	}

	/** The next number after a table's highest key (keys of digits only), as digits of the given length. */
	public static String nextKey(String table, String column, int length) throws SQLException {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		long next = 1;
		try (PreparedStatement statement = connection.prepareStatement("SELECT " + column + " FROM " + table);
				ResultSet result = statement.executeQuery()) {
			while (result.next()) {
				String value = result.getString(1);
				if (value != null && value.trim().matches("\\d{1,18}")) {
					next = Math.max(next, Long.parseLong(value.trim()) + 1);
				}
			}
		}
		return String.format("%0" + length + "d", next);
	}

	private static void notFound(StandardRecords standardParameters, RowMaintenanceRecord control, String table,
			Map<String, Object> fields, String[] keyFields) {
		control.refRowMaintStatFlg().setRowMaintStatNotFound();
		if (control.refMustExistSw().isMustExistYes() || !control.refRowActionFlg().isRowActionExists()
				&& !control.refRowActionFlg().isRowActionRead()) {
			StringBuilder key = new StringBuilder();
			for (String name : keyFields) {
				key.append(key.length() == 0 ? "" : ", ").append(ProgramStatement.jdbcValue(fields.get(name)));
			}
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.ROW_NOT_FOUND,
					new ProgramMessageParameter(table), new ProgramMessageParameter(key.toString()));
		}
	}

	private static boolean isKey(String name, String[] keyFields) {
		for (String key : keyFields) {
			if (key.equals(name)) {
				return true;
			}
		}
		return false;
	}

	private static String where(String[] keyFields) {
		StringBuilder where = new StringBuilder(" WHERE ");
		for (int i = 0; i < keyFields.length; i++) {
			where.append(i == 0 ? "" : " AND ").append(keyFields[i].replace('-', '_')).append(" = ?");
		}
		return where.toString();
	}

	private static void bindKeys(PreparedStatement statement, Map<String, Object> fields, String[] keyFields, int first)
			throws SQLException {
		for (int i = 0; i < keyFields.length; i++) {
			Object field = fields.get(keyFields[i]);
			if (field == null) {
				throw new IllegalStateException("No key field " + keyFields[i]);
			}
			statement.setObject(first + i, ProgramStatement.jdbcValue(field));
		}
	}

	private static Set<String> columns(Connection connection, String table) throws SQLException {
		Set<String> columns = new LinkedHashSet<String>();
		try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + table + " WHERE 1 = 0");
				ResultSet result = statement.executeQuery()) {
			ResultSetMetaData meta = result.getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				columns.add(meta.getColumnName(i).toUpperCase());
			}
		}
		return columns;
	}
}
