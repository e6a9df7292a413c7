/*
 * Stores the submission parameters for the job and for each thread worker. Each
 * setSubmissionParameters passes them to the framework superclass and wraps them in JobParameters
 * or ThreadParameters, which getParameters returns. getParameters therefore gives null until that
 * setter has run.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmDueDateExtBatch_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	/**
	 * This method will be called to set the parameter information
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Left empty, so this job declares no parameters to check.
		 */
		protected final void validateParameterTypes() {
		}
	}

	public static abstract class CmDueDateExtBatchWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Extends JobParameters so a worker reads the same parameters as the job.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
