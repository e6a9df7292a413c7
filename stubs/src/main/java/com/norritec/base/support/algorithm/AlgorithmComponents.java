/*
 * Stand-in for the host framework: makes the component of a configured algorithm. The class is
 * the PROGRAM_NAME of the algorithm's type (CI_ALG -> CI_ALG_TYPE); the soft parameters are the
 * CI_ALG_PARM rows (sequence 1 = position 0) of the version in effect on the process date (the
 * latest CI_ALG_VER.EFFDT not after it).
 */
package com.norritec.base.support.algorithm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

public final class AlgorithmComponents {

	private AlgorithmComponents() {
	}

	public static <T> T make(String algorithmCode, Class<T> componentType) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection connection = session.getConnection();
		String code = algorithmCode.trim();
		try {
			String className = null;
			try (PreparedStatement statement = connection.prepareStatement(
					"SELECT T.PROGRAM_NAME FROM CI_ALG A JOIN CI_ALG_TYPE T ON T.ALG_TYPE_CD = A.ALG_TYPE_CD WHERE A.ALG_CD = ?")) {
				statement.setString(1, code);
				try (ResultSet row = statement.executeQuery()) {
					if (row.next()) {
						className = row.getString(1);
					}
				}
			}
			if (className == null) {
				throw new IllegalStateException("The algorithm " + code + " has no row, or its algorithm type names no class");
			}
			Object component = Class.forName(className.trim()).getDeclaredConstructor().newInstance();
			if (!componentType.isInstance(component)) {
				throw new IllegalStateException("The algorithm " + code + " is a " + className.trim() + ", not a " + componentType.getName());
			}
			if (component instanceof AbstractAlgorithmComponent) {
				AbstractAlgorithmComponent algorithm = (AbstractAlgorithmComponent) component;
				algorithm.setAlgorithmCode(code);
				java.sql.Date processDate = java.sql.Date.valueOf(session.getProcessDateTime().getDate().toLocalDate());
				try (PreparedStatement statement = connection.prepareStatement("SELECT P.SEQ_NUM, P.ALG_PARM_VAL FROM CI_ALG_PARM P"
						+ " WHERE P.ALG_CD = ? AND P.EFFDT = (SELECT MAX(V.EFFDT) FROM CI_ALG_VER V WHERE V.ALG_CD = ? AND V.EFFDT <= ?)"
						+ " ORDER BY P.SEQ_NUM")) {
					statement.setString(1, code);
					statement.setString(2, code);
					statement.setDate(3, processDate);
					try (ResultSet row = statement.executeQuery()) {
						while (row.next()) {
							algorithm.setSoftParameter(row.getInt(1) - 1, row.getString(2));
						}
					}
				}
			}
			return componentType.cast(component);
		} catch (SQLException | ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the component of the algorithm " + code + ": " + e.getMessage(), e);
		}
	}
}
