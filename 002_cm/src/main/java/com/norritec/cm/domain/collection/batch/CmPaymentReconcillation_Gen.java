/*
 * Holds the parsed submission parameters for the job and for its worker: each
 * setSubmissionParameters call first passes the parameters to the framework superclass, then wraps
 * them in a JobParameters or ThreadParameters object that getParameters returns. Before that call
 * getParameters returns null.
 */
package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmPaymentReconcillation_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		/**
		 * flagType is required: when absent it is reported as missing and null is returned;
		 * validateParameterTypes calls this so the check runs during validation.
		 */
		public final String getFlagType() {
			String result = privateGetSoftParameter("flagType");

			if (result == null) {
				reportRequiredParameter("flagType");
			}

			return result;
		}

		protected final void validateParameterTypes() {
			getFlagType();
		}

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
	}

	public static abstract class CmPaymentReconcillationWorker_Gen extends
			AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Adds nothing, so workers read the same flagType getter as the job.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
