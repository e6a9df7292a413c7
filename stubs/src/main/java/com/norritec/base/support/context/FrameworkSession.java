/*
 * Stand-in for the host framework: the session of one thread. It holds one JDBC connection to
 * the database, the user, the system and process date-times, and the warnings that were added.
 * Entity writes go straight to the database; commit and rollback end the unit of work. The
 * entities read in the unit of work are held by entity and key, so that a key gives one instance.
 */
package com.norritec.base.support.context;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.ServerMessage;

public class FrameworkSession implements Session {

	private final String databaseUrl;
	private final String userId;
	private Connection connection;
	private Connection codeConnection;
	private final Map<String, Savepoint> savepoints = new HashMap<String, Savepoint>();
	private final List<ServerMessage> warnings = new ArrayList<ServerMessage>();
	private final Map<Object, Object> entities = new HashMap<Object, Object>();
	private DateTime processDateTime;
	private BigInteger batchInstanceId;
	private boolean changeHandlingDisabled;
	private boolean readOnly;
	RequestContext requestContext;

	public FrameworkSession(String databaseUrl, String userId) {
		this.databaseUrl = databaseUrl;
		this.userId = userId;
		ClassScanner.initializeLookups();
	}

	public String getUserId() {
		return userId;
	}

	public String getDatabaseUrl() {
		return databaseUrl;
	}

	public static Connection getConnection(FrameworkSession session) {
		return session.getConnection();
	}

	/**
	 * The connection as the code gets it: the SQL it is given runs with the stand-in's rewrites
	 * (DirectConnections), on the session's transaction.
	 */
	public Connection getConnection() {
		getDatabaseConnection();
		return codeConnection;
	}

	/** The connection itself, for the stand-in's own SQL (already written for H2). */
	public Connection getDatabaseConnection() {
		try {
			if (connection == null || connection.isClosed()) {
				connection = Database.open(databaseUrl);
				codeConnection = DirectConnections.forSession(connection);
			}
			return connection;
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot open the database " + databaseUrl + ": " + e.getMessage(), e);
		}
	}

	public RequestContext getRequestContext() {
		if (requestContext == null) {
			requestContext = new RequestContext();
			requestContext.setUserId(userId);
		}
		return requestContext;
	}

	/** The system date-time: the setting host.system.datetime, else the clock. */
	public DateTime getSystemDateTime() {
		String fixed = HostSettings.get("host.system.datetime", null);
		return fixed == null ? DateTime.getSystemDateTime() : DateTime.fromIso(fixed);
	}

	/** The process date-time: the one a batch run was given, else the system date-time. */
	public DateTime getProcessDateTime() {
		return processDateTime == null ? getSystemDateTime() : processDateTime;
	}

	public void setProcessDateTime(DateTime processDateTime) {
		this.processDateTime = processDateTime;
	}

	public BigInteger getBatchInstanceId() {
		return batchInstanceId;
	}

	public void setBatchInstanceId(BigInteger batchInstanceId) {
		this.batchInstanceId = batchInstanceId;
	}

	public boolean isChangeHandlingDisabled() {
		return changeHandlingDisabled;
	}

	public void setChangeHandlingDisabled(boolean disabled) {
		this.changeHandlingDisabled = disabled;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void addWarning(ServerMessage message) {
		warnings.add(message);
	}

	public List<ServerMessage> getWarnings() {
		return warnings;
	}

	public void setSavepoint(String name) {
		try {
			savepoints.put(name, getDatabaseConnection().setSavepoint(name));
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public void rollbackToSavepoint(String name) {
		try {
			Savepoint savepoint = savepoints.get(name);
			if (savepoint == null) {
				throw new IllegalStateException("No savepoint " + name);
			}
			getDatabaseConnection().rollback(savepoint);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes go to the database at once, so there is nothing to flush. */
	public void flush() {
	}

	/** The entities read in this unit of work, by entity and key (EntityStore keeps them). */
	public Map<Object, Object> getEntities() {
		return entities;
	}

	/** Forgets the entities read in this unit of work. */
	public void clear() {
		entities.clear();
	}

	public void commit() {
		try {
			if (connection != null) {
				connection.commit();
			}
			savepoints.clear();
			entities.clear();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void rollback() {
		try {
			if (connection != null) {
				connection.rollback();
			}
			savepoints.clear();
			entities.clear();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void startChanges() {
	}

	@Override
	public void saveChanges() {
		flush();
	}

	@Override
	public <T> T getBusinessComponent(Class<T> componentInterface) {
		return componentInterface.cast(newInstance(componentInterface.getName() + "_Impl"));
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object createDTO(Class entityInterface) {
		return newInstance(entityInterface.getName() + "_DTO");
	}

	private static Object newInstance(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make " + className, e);
		}
	}

	public void close() {
		try {
			if (connection != null && !connection.isClosed()) {
				connection.rollback();
				connection.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
