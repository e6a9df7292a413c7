/*
 * Stand-in for the host framework: the H2 database in Oracle mode, default schema CISADM. The
 * first connection to a database in this process creates the tables and routines from every
 * db/*.sql resource (host, then project), in the order of their file names.
 */
package com.norritec.base.support.context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;

public final class Database {

	private static final String OPTIONS = ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,MONTH,YEAR"
			+ ";INIT=CREATE SCHEMA IF NOT EXISTS CISADM\\;SET SCHEMA CISADM";
	private static final Set<String> READY = ConcurrentHashMap.newKeySet();

	private Database() {
	}

	public static Connection open(String url) throws SQLException {
		Connection connection = DriverManager.getConnection(url + OPTIONS, "sa", "");
		if (READY.add(url)) {
			try (Statement statement = connection.createStatement()) {
				for (String script : scripts()) {
					statement.execute("RUNSCRIPT FROM 'classpath:" + script + "'");
				}
			} catch (SQLException | RuntimeException e) {
				READY.remove(url);
				connection.close();
				throw e;
			}
		}
		connection.setAutoCommit(false);
		return connection;
	}

	/** The resources db/*.sql on the class path, sorted by file name. */
	static Set<String> scripts() {
		Set<String> names = new TreeSet<String>();
		try {
			Enumeration<URL> folders = Database.class.getClassLoader().getResources("db");
			while (folders.hasMoreElements()) {
				URL folder = folders.nextElement();
				if ("file".equals(folder.getProtocol())) {
					String[] files = new File(folder.toURI()).list();
					for (String f : files == null ? new String[0] : files) {
						if (f.endsWith(".sql")) {
							names.add("db/" + f);
						}
					}
				} else if ("jar".equals(folder.getProtocol())) {
					for (Enumeration<JarEntry> e = ((JarURLConnection) folder.openConnection()).getJarFile().entries(); e.hasMoreElements();) {
						String n = e.nextElement().getName();
						if (n.startsWith("db/") && n.endsWith(".sql") && n.indexOf('/', 3) < 0) {
							names.add(n);
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return names;
	}
}
