/*
 * Stand-in for the host framework: a JDBC connection that the code opens by itself, outside the
 * session (util.Util.getConnection), to an H2 database of this machine. Like a connection from
 * DriverManager it commits each statement unless the code turns that off. The SQL it is given
 * runs as written, with the stand-in's rewrites where H2 reads a text otherwise than the vendor
 * database (H2Dialect), and TO_TIMESTAMP given a value shorter than its format (a date without its
 * time), which the vendor database reads with the missing elements as zero. The session's
 * connection, as the code gets it (FrameworkSession.getConnection), rewrites its SQL the same way.
 * A date-time in the host's text form set into a timestamp parameter is one, as in the host's
 * statements (com.norritec.base.api.sql.PreparedStatement).
 */
package com.norritec.base.support.context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import com.norritec.base.support.persistence.query.H2Dialect;

public final class DirectConnections {

	/** The vendor driver's type code of a cursor OUT parameter. */
	private static final int ORACLE_CURSOR = -10;
	private static final Pattern TO_TIMESTAMP = Pattern.compile("(?i)\\bTO_TIMESTAMP\\s*\\(");

	private DirectConnections() {
	}

	public static Connection open(String url) throws SQLException {
		Connection connection = Database.open(url);
		connection.setAutoCommit(true);
		return (Connection) wrap(connection, Connection.class);
	}

	/** The session's connection as the code gets it: its SQL rewritten as here, its commits left to the session. */
	static Connection forSession(Connection connection) {
		return (Connection) wrap(connection, Connection.class);
	}

	/** The text H2 runs for the SQL the code wrote. */
	static String rewrite(String sql) {
		return TO_TIMESTAMP.matcher(H2Dialect.rewrite(sql)).replaceAll("LENIENT_TO_TIMESTAMP(");
	}

	private static Object wrap(final Object target, Class<?> type) {
		return Proxy.newProxyInstance(DirectConnections.class.getClassLoader(), new Class<?>[] { type },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (args != null && args.length > 0 && args[0] instanceof String && !method.getName().equals("setCatalog")
								&& !method.getName().equals("setSchema") && !method.getName().startsWith("unwrap")) {
							args[0] = rewrite((String) args[0]);
						}
						if (target instanceof PreparedStatement && method.getName().equals("setString") && args[1] != null) {
							Object timestamp = com.norritec.base.api.sql.PreparedStatement.timestampOfText((PreparedStatement) target, (Integer) args[0], args[1]);
							if (timestamp != args[1]) {
								((PreparedStatement) target).setObject((Integer) args[0], timestamp);
								return null;
							}
						}
						Object result;
						try {
							result = method.invoke(target, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						if (result instanceof Statement && !(result instanceof PreparedStatement)) {
							return wrap(result, Statement.class);
						}
						if (result instanceof CallableStatement) {
							return withCursors((CallableStatement) result);
						}
						if (result instanceof PreparedStatement) {
							return wrap(result, PreparedStatement.class);
						}
						return result;
					}
				});
	}

	/**
	 * A call whose OUT parameter is a cursor (the vendor's type -10, or REF_CURSOR): H2 has no
	 * cursor parameters, so the routine answers the cursor's rows as its result (the parameter is
	 * passed as null) and getObject of that parameter gives them. Other OUT parameters are H2's
	 * (parameter i read from column i of the routine's one row). executeUpdate answers the count that
	 * the routine gives in its INTEGER OUT parameter (the rows it wrote), as the callers check it.
	 */
	private static CallableStatement withCursors(final CallableStatement target) {
		final Set<Integer> cursors = new HashSet<Integer>();
		final Set<Integer> counts = new HashSet<Integer>();
		return (CallableStatement) Proxy.newProxyInstance(DirectConnections.class.getClassLoader(), new Class<?>[] { CallableStatement.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String name = method.getName();
						if (name.equals("registerOutParameter") && args[0] instanceof Integer && args[1] instanceof Integer
								&& ((Integer) args[1] == ORACLE_CURSOR || (Integer) args[1] == Types.REF_CURSOR)) {
							cursors.add((Integer) args[0]);
							target.setNull((Integer) args[0], Types.VARCHAR);
							return null;
						}
						if (name.equals("getObject") && args.length == 1 && cursors.contains(args[0])) {
							return target.getResultSet();
						}
						if (name.equals("registerOutParameter") && args[0] instanceof Integer && Integer.valueOf(Types.INTEGER).equals(args[1])) {
							counts.add((Integer) args[0]);
						}
						if (name.equals("executeUpdate") && args == null && !counts.isEmpty()) {
							target.executeUpdate();
							return target.getInt(counts.iterator().next());
						}
						try {
							return method.invoke(target, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}

	/**
	 * The database function LENIENT_TO_TIMESTAMP (db/14-host-batch-tasks.sql): TO_TIMESTAMP of the
	 * value, the format cut after its last element the value has.
	 */
	public static Timestamp toTimestamp(Connection connection, String value, String format) throws SQLException {
		if (value == null) {
			return null;
		}
		String shorter = format;
		while (true) {
			try (PreparedStatement statement = connection.prepareStatement("SELECT TO_TIMESTAMP(?, ?)")) {
				statement.setString(1, value);
				statement.setString(2, shorter);
				try (ResultSet row = statement.executeQuery()) {
					row.next();
					return row.getTimestamp(1);
				}
			} catch (SQLException e) {
				int cut = shorter.lastIndexOf(' ');
				if (cut < 0) {
					throw e;
				}
				shorter = shorter.substring(0, cut);
			}
		}
	}
}
