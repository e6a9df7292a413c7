/*
 * Holds the submission parameters for the batch job and its thread workers.
 * setSubmissionParameters must run before getParameters, which otherwise returns null. The job
 * wraps the submission in JobParameters and each worker wraps it in ThreadParameters, a subclass,
 * so both read the same soft parameters through the same getters.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmRetrospectiveEffectThree_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getPosNegDefaultAdjust() {
			// A missing value is reported by name through reportRequiredParameter.
			String result = privateGetSoftParameter("PosNegDefaultAdjust");
			if (result == null)
				reportRequiredParameter("PosNegDefaultAdjust");
			return result;
		}

		public final String getComment() {
			String result = privateGetSoftParameter("comment");
			if (result == null)
				reportRequiredParameter("comment");
			return result;
		}

		/**
		 * Calls each getter once, so either missing parameter is reported through
		 * reportRequiredParameter.
		 */
		protected final void validateParameterTypes() {
			getPosNegDefaultAdjust();
			getComment();
		}

		/**
		 * The two extra arguments are ignored; this constructor only delegates to the
		 * single-argument one.
		 */
		@SuppressWarnings("unused")
		JobParameters(SubmissionParameters parameters, JobParameters unusedFirst, JobParameters unusedSecond) {
			this(parameters);
		}
	}

	public static abstract class CmRetrospectiveEffectThreeWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
