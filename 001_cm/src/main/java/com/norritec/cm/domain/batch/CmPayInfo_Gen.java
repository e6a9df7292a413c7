/*
 * Holds the submission parameters for the payment export job and for its worker. Setting the
 * submission parameters wraps them in JobParameters, whose getters read the OutputFilePath,
 * OutputFileName and Division soft parameters. The worker does the same with ThreadParameters,
 * which inherits those getters, so the job and the worker read the same values.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmPayInfo_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	/**
	 * This must run before getParameters, which returns null until then.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Returns the soft parameter as given; when it is absent, reportRequiredParameter is
		 * called, and null is returned if that call returns normally.
		 */
		public final String getOutputFilePath() {

			String result = privateGetSoftParameter("OutputFilePath");

			if (result == null) {
				reportRequiredParameter("OutputFilePath");
			}
			return result;
		}

		public final String getOutputFileName() {

			String result = privateGetSoftParameter("OutputFileName");

			if (result == null) {
				reportRequiredParameter("OutputFileName");
			}
			return result;
		}

		public final String getDivision() {

			String result = privateGetSoftParameter("Division");

			if (result == null) {
				reportRequiredParameter("Division");
			}
			return result;
		}

		/**
		 * Calls each getter so that every missing required parameter is reported during
		 * validation.
		 */
		@Override
		protected final void validateParameterTypes() {
			getOutputFilePath();
			getOutputFileName();
			getDivision();
		}
	}

	public abstract static class CmPayInfoWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			/**
			 * The private JobParameters constructor is reachable here because both classes are
			 * nested in the same top-level class.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
