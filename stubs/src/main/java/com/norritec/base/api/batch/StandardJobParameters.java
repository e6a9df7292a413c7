/*
 * Stand-in for the host framework: the parameters of a batch run as the job reads them: the
 * standard ones (process date, batch code) and the soft parameters by name, typed by the
 * generated getters. A missing required value or one of the wrong type is reported with an
 * error (an ApplicationError carrying the message).
 */
package com.norritec.base.api.batch;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.shared.common.ApplicationError;

public abstract class StandardJobParameters {

	private final SubmissionParameters submissionParameters;

	protected StandardJobParameters(SubmissionParameters submissionParameters) {
		this.submissionParameters = submissionParameters == null ? new SubmissionParameters() : submissionParameters;
	}

	/** The generated parameters override this to read (and so check) each declared parameter. */
	protected void validateParameterTypes() {
	}

	public Date getProcessDate() {
		return submissionParameters.getProcessDate();
	}

	public BatchControl_Id getBatchControlId() {
		String code = submissionParameters.getBatchCode();
		return code == null ? null : new BatchControl_Id(code);
	}

	/** The value of the soft parameter, null when it was not given or is blank. */
	protected String privateGetSoftParameter(String name) {
		String value = submissionParameters.getSoftParameters().get(name);
		return value == null || value.trim().isEmpty() ? null : value;
	}

	protected BigInteger privateGetIntegerSoftParameter(String name) {
		String value = privateGetSoftParameter(name);
		try {
			return value == null ? null : new BigInteger(value.trim());
		} catch (NumberFormatException e) {
			throw new ApplicationError(BatchMessages.invalidParameterValue(name, value));
		}
	}

	/** A date written yyyy-MM-dd. */
	protected Date privateGetDateSoftParameter(String name) {
		String value = privateGetSoftParameter(name);
		try {
			return value == null ? null : Date.fromString(value.trim());
		} catch (RuntimeException e) {
			throw new ApplicationError(BatchMessages.invalidParameterValue(name, value));
		}
	}

	protected BigDecimal privateGetDecimalSoftParameter(String name) {
		String value = privateGetSoftParameter(name);
		try {
			return value == null ? null : new BigDecimal(value.trim());
		} catch (NumberFormatException e) {
			throw new ApplicationError(BatchMessages.invalidParameterValue(name, value));
		}
	}

	/** Y/N (or true/false). */
	protected Bool privateGetBooleanSoftParameter(String name) {
		String value = privateGetSoftParameter(name);
		if (value == null) {
			return null;
		}
		String flag = value.trim();
		if (flag.equalsIgnoreCase("Y") || flag.equalsIgnoreCase("true")) {
			return Bool.TRUE;
		}
		if (flag.equalsIgnoreCase("N") || flag.equalsIgnoreCase("false")) {
			return Bool.FALSE;
		}
		throw new ApplicationError(BatchMessages.invalidParameterValue(name, value));
	}

	protected void reportRequiredParameter(String name) {
		throw new ApplicationError(BatchMessages.requiredParameterMissing(name));
	}

	/** A parameter that names an entity must name one that exists. */
	protected void validateSoftEntityExists(String name, Id id, Object entity) {
		if (entity == null) {
			throw new ApplicationError(BatchMessages.parameterEntityNotFound(name, id));
		}
	}

	SubmissionParameters getSubmissionParameters() {
		return submissionParameters;
	}
}
