/*
 * Holds the job's and each worker's parameters, built from the submission parameters.
 * setSubmissionParameters first passes them to the superclass, then wraps them in JobParameters or
 * ThreadParameters, which getParameters returns. Until setSubmissionParameters runs, getParameters
 * returns null.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmExternalPayUploadBatch_Gen
		extends
			AbstractBatchJob {

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	final protected JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * Job Parameters
	 */
	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * The body is empty, so no parameter type is checked beyond what StandardJobParameters
		 * does.
		 */
		protected final void validateParameterTypes() {

		}
	}

	/**
	 * Worker
	 */
	public static abstract class CmExternalPayUploadBatchWorker_Gen
			extends
				AbstractThreadWorker {

		private ThreadParameters threadParameters;

		final protected ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(
				SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// ThreadParameters extends JobParameters, so workers see the same parameters as the
			// job.
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Thread Parameters
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}

}
