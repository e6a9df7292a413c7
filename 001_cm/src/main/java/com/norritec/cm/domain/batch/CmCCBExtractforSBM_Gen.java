/*
 * Parameter holder and worker base for a batch job, built the same way as the message parameter
 * holder: setSubmissionParameters wraps the submission parameters in JobParameters for the job, or
 * ThreadParameters for each worker, and getParameters returns that wrapper, which is null until
 * then. Every getter reads its parameter on each call. Version is read as an integer and all
 * others as strings. cisDivision, sdo, reExtractRequired and maxExtRec are required; bookNo,
 * dtCode, routeCode and version are optional and may return null.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * Batch job parameters and worker base for the CCB extract for SBM.
 */
public abstract class CmCCBExtractforSBM_Gen
extends AbstractBatchJob {

	private JobParameters jobParameters;

	public CmCCBExtractforSBM_Gen() {
		super();
	}

	/**
	 * setSubmissionParameters
	 */
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters =
				new JobParameters(submissionParameters);
	}

	/**
	 * getParameters
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * JobParms
	 */
	protected static class JobParameters
	extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * <p>
		 * CIS Division
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getCisDivision() {
			String result = privateGetSoftParameter("cisDivision");
			// An absent required value is reported through reportRequiredParameter, yet null is
			// still returned to the caller.
			if (result == null) {
				reportRequiredParameter("cisDivision");
			}
			return result;
		}

		/**
		 * <p>
		 * Service Delivery Organization
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getSdo() {
			String result = privateGetSoftParameter("sdo");
			if (result == null) {
				reportRequiredParameter("sdo");
			}
			return result;
		}

		/**
		 * <p>
		 * Book Number
		 * </p>
		 */
		public final String getBookNo() {
			String result = privateGetSoftParameter("bookNo");
			return result;
		}

		/**
		 * <p>
		 * DT Code
		 * </p>
		 */
		public final String getDtCode() {
			String result = privateGetSoftParameter("dtCode");
			return result;
		}

		/**
		 * <p>
		 * Route
		 * </p>
		 */
		public final String getRouteCode() {
			String result = privateGetSoftParameter("routeCode");
			return result;
		}

		/**
		 * <p>
		 * Re-Extract Required
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getReExtractRequired() {
			String result = privateGetSoftParameter("reExtractRequired");
			if (result == null) {
				reportRequiredParameter("reExtractRequired");
			}
			return result;
		}

		/**
		 * <p>
		 * Max Extract Record
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getMaxExtRec() {
			// Read as text rather than converted to an integer like version, so any numeric use
			// must parse it and handle non-numeric input.
			String result = privateGetSoftParameter("maxExtRec");
			if (result == null) {
				reportRequiredParameter("maxExtRec");
			}
			return result;
		}

		/**
		 * <p>
		 * Version
		 * </p>
		 */
		public final BigInteger getVersion() {
			// Optional, so callers get null when it is not supplied.
			BigInteger result = privateGetIntegerSoftParameter("version");
			return result;
		}

		/**
		 * Reads each of the eight parameters once, so type conversion and required checks run at
		 * validation time rather than on first use.
		 */
		@Override
		protected final void validateParameterTypes() {

			getCisDivision();
			getSdo();
			getBookNo();
			getDtCode();
			getRouteCode();
			getReExtractRequired();
			getMaxExtRec();
			getVersion();
		}
	}

	/**
	 * CmCCBTHREAD
	 */
	public static abstract class CmCCBExtractforSBMWorker_Gen
	extends AbstractThreadWorker {

		public CmCCBExtractforSBMWorker_Gen() {
			super();
		}

		/**
		 * getParms
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * setSubmissionParameters
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * parms
		 */
		protected static class ThreadParameters
		extends JobParameters {

			/**
			 * Extends JobParameters, so each worker reads the same parameters through the same
			 * getters as the job.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;
	}
}
