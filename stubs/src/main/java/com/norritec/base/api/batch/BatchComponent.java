/*
 * Stand-in for the host framework: what a batch job and its thread workers share: the session's
 * date-times, user and unit of work, object queries and SQL statements (made by the stand-in's
 * query support), messages, the run's numbers, and the small null and blank checks.
 */
package com.norritec.base.api.batch;

import java.math.BigInteger;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.HostSettings;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

/**
 * Keeps the submission parameters given to a job or worker, starting from an empty set, and
 * answers the run's numbers, batch control id and user from them. When no user id was given, the
 * user falls back to the session's. Date-times, changes, DTOs and warnings go to the session bound
 * to the current thread, and addError throws an ApplicationError at once.
 */
abstract class BatchComponent {

	private SubmissionParameters submissionParameters = new SubmissionParameters();

	BatchComponent() {
	}

	public void setSubmissionParameters(SubmissionParameters submissionParameters) {
		this.submissionParameters = submissionParameters;
	}

	SubmissionParameters getSubmissionParameters() {
		return submissionParameters;
	}

	static FrameworkSession session() {
		return (FrameworkSession) SessionHolder.getSession();
	}

	public BatchControl_Id getBatchControlId() {
		String code = submissionParameters.getBatchCode();
		return code == null ? null : new BatchControl_Id(code);
	}

	public BigInteger getBatchNumber() {
		return submissionParameters.getBatchNumber();
	}

	public BigInteger getBatchRerunNumber() {
		return submissionParameters.getBatchRerunNumber();
	}

	public DateTime getSystemDateTime() {
		return session().getSystemDateTime();
	}

	public DateTime getProcessDateTime() {
		return session().getProcessDateTime();
	}

	public User getActiveContextUser() {
		String userId = submissionParameters.getUserId();
		return new User_Id(userId == null ? session().getUserId() : userId).getEntity();
	}

	/** The owner of the installation's own data: the setting host.owner, CM by default. */
	public String getSystemOwner() {
		return HostSettings.get("host.owner", "CM");
	}

	public <T> Query<T> createQuery(String query) {
		return Queries.createQuery(query, getClass().getSimpleName());
	}

	public <T> Query<T> createQuery(String query, String name) {
		return Queries.createQuery(query, name);
	}

	public PreparedStatement createPreparedStatement(String sql) {
		return Queries.createPreparedStatement(sql, getClass().getSimpleName());
	}

	public PreparedStatement createPreparedStatement(String sql, String name) {
		return Queries.createPreparedStatement(sql, name);
	}

	@SuppressWarnings("unchecked")
	public <T> T createDTO(Class<?> entityInterface) {
		return (T) session().createDTO(entityInterface);
	}

	public void startChanges() {
		session().startChanges();
	}

	public void saveChanges() {
		session().saveChanges();
	}

	public void addError(ServerMessage message) {
		throw new ApplicationError(message);
	}

	public void addWarning(ServerMessage message) {
		session().addWarning(message);
	}

	public boolean notNull(Object value) {
		return !isNull(value);
	}

	/** Null, or an id or other value that says it is null. */
	public boolean isNull(Object value) {
		if (value == null) {
			return true;
		}
		return value instanceof com.norritec.base.api.datatypes.Id && ((com.norritec.base.api.datatypes.Id) value).isNull();
	}

	public boolean isBlankOrNull(String value) {
		return value == null || value.trim().isEmpty();
	}

	public boolean isNullOrBlank(String value) {
		return isBlankOrNull(value);
	}

	public boolean notBlank(String value) {
		return !isBlankOrNull(value);
	}

	public boolean isEmptyOrNull(String value) {
		return value == null || value.isEmpty();
	}

	public boolean isNullOrEmpty(String value) {
		return isEmptyOrNull(value);
	}
}
