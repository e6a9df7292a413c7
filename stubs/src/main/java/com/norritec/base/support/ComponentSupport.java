/*
 * Stand-in for the host framework: the helpers that every kind of component inherits from the
 * host (algorithms, business components, and any other component base that extends this class):
 * null and blank checks, errors and warnings, the session's date-times and user, object queries
 * and SQL statements, DTOs, and the checks of soft parameters.
 */
package com.norritec.base.support;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.HostSettings;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

public abstract class ComponentSupport {

	/** The host's own message category, for the errors the stand-in itself reports. */
	public static final BigInteger FRAMEWORK_CATEGORY = BigInteger.valueOf(11001);
	/** A required soft parameter has no value: parameters name, position. */
	public static final BigInteger REQUIRED_PARAMETER_MISSING = BigInteger.valueOf(101);
	/** A soft parameter names an entity that has no row: parameters name, position, value. */
	public static final BigInteger PARAMETER_ENTITY_MISSING = BigInteger.valueOf(102);
	/** A soft parameter's value is not of its type: parameters position, value. */
	public static final BigInteger PARAMETER_INVALID = BigInteger.valueOf(103);

	private static Session session() {
		return SessionHolder.getSession();
	}

	private static FrameworkSession frameworkSession() {
		return (FrameworkSession) SessionHolder.getSession();
	}

	// Null and blank checks

	/** Null, or an id or other value that says it is null (as in a batch job, BatchComponent). */
	protected boolean isNull(Object value) {
		return value == null || value instanceof com.norritec.base.api.datatypes.Id && ((com.norritec.base.api.datatypes.Id) value).isNull();
	}

	protected boolean notNull(Object value) {
		return !isNull(value);
	}

	protected boolean isBlankOrNull(String value) {
		return value == null || value.trim().isEmpty();
	}

	protected boolean isNullOrBlank(String value) {
		return isBlankOrNull(value);
	}

	protected boolean notBlank(String value) {
		return !isBlankOrNull(value);
	}

	protected boolean isEmptyOrNull(String value) {
		return value == null || value.trim().isEmpty();
	}

	protected boolean isEmptyOrNull(Collection<?> value) {
		return value == null || value.isEmpty();
	}

	protected boolean isEmptyOrNull(Map<?, ?> value) {
		return value == null || value.isEmpty();
	}

	protected boolean isNullOrEmpty(String value) {
		return isEmptyOrNull(value);
	}

	protected boolean isNullOrEmpty(Collection<?> value) {
		return value == null || value.isEmpty();
	}

	// Messages

	/** Stops the work: throws the error that carries the message. */
	protected void addError(ServerMessage message) {
		throw new ApplicationError(message);
	}

	/** Keeps the message as a warning on the session; the work goes on. */
	protected void addWarning(ServerMessage message) {
		frameworkSession().addWarning(message);
	}

	protected static ServerMessage frameworkMessage(BigInteger number, Object... parameters) {
		MessageParameters messageParameters = new MessageParameters();
		for (Object parameter : parameters) {
			messageParameters.addField(parameter);
		}
		return new ServerMessage(FRAMEWORK_CATEGORY, number, messageParameters);
	}

	// Session

	protected DateTime getSystemDateTime() {
		return frameworkSession().getSystemDateTime();
	}

	protected DateTime getProcessDateTime() {
		return frameworkSession().getProcessDateTime();
	}

	/** The user of the session (the setting host.user), as its row in the user table. */
	protected User getActiveContextUser() {
		return new User_Id(frameworkSession().getUserId()).getEntity();
	}

	/** The language of the session: the setting host.language, ENG when it is not set. */
	protected Language getActiveContextLanguage() {
		return new Language_Id(HostSettings.get("host.language", "ENG")).getEntity();
	}

	/** True when the work runs online (not in a batch run). */
	protected boolean isOnlineConnection() {
		return frameworkSession().getBatchInstanceId() == null;
	}

	protected void startChanges() {
		session().startChanges();
	}

	protected void saveChanges() {
		session().saveChanges();
	}

	@SuppressWarnings("unchecked")
	protected <D> D createDTO(@SuppressWarnings("rawtypes") Class entityInterface) {
		return (D) session().createDTO(entityInterface);
	}

	// Queries

	/** An object query (raw, as the code assigns it to the Query of the row type it expects). */
	@SuppressWarnings("rawtypes")
	protected Query createQuery(String query) {
		return Queries.createQuery(query, getClass().getSimpleName());
	}

	@SuppressWarnings("rawtypes")
	protected Query createQuery(String query, String name) {
		return Queries.createQuery(query, name);
	}

	protected PreparedStatement createPreparedStatement(String sql) {
		return Queries.createPreparedStatement(sql, getClass().getSimpleName());
	}

	protected PreparedStatement createPreparedStatement(String sql, String name) {
		return Queries.createPreparedStatement(sql, name);
	}

	// Soft parameters

	/** Reports a required soft parameter that has no value: adds the error. */
	protected void reportRequiredParameter(String name, int position) {
		addError(frameworkMessage(REQUIRED_PARAMETER_MISSING, name, BigInteger.valueOf(position)));
	}

	/** Reports a soft parameter whose value names an entity that has no row. */
	@SuppressWarnings("rawtypes")
	protected void validateSoftEntityExists(String name, int position, EntityId id, Object entity) {
		if (entity == null && id != null && !id.isNull()) {
			addError(frameworkMessage(PARAMETER_ENTITY_MISSING, name, BigInteger.valueOf(position), id.toString()));
		}
	}

	@SuppressWarnings("rawtypes")
	protected void validateSoftEntityExists(String name, EntityId id, Object entity) {
		if (entity == null && id != null && !id.isNull()) {
			addError(frameworkMessage(PARAMETER_ENTITY_MISSING, name, null, id.toString()));
		}
	}
}
