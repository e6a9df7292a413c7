/*
 * Carries the parameter handling for the batch job and its worker: when submission parameters
 * arrive, each side wraps them in its own parameters object, which getParameters then returns. The
 * job reads two soft parameters by name, caseType and WSSCompareDate, and the worker's
 * ThreadParameters inherits those same getters.
 */
package com.norritec.cm.domain.wssLoadEnhancement.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmSetWSSCaseClosedMonthExpired_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// getParameters returns null until this runs, so parameters can be read only after
		// submission.
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getCaseType() {
			String result = this.privateGetSoftParameter(
					"caseType");
			return result;
		}

		public final String getWSSCompareDate() {
			String result = this.privateGetSoftParameter(
					"WSSCompareDate");
			return result;
		}

		/**
		 * Validation just reads both soft parameters, each of which is returned as a plain string.
		 */
		protected final void validateParameterTypes() {
			this.getCaseType();
			this.getWSSCompareDate();
		}

	}

	public static abstract class CmSetWSSCaseClosedMonthExpiredWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// The worker builds its own object from the same submission parameters, so it sees the
			// same caseType and WSSCompareDate values as the job.
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}
	}
}
