/*
 * Parameter base for a staging upload job and its worker, with no soft parameters defined. The job
 * and the worker each wrap the submission parameters, and getParameters returns null until
 * setSubmissionParameters has run. The worker's ThreadParameters extends JobParameters, so a
 * worker reads the same values as its job.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmUploadToStg_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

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
		 * No checks are needed because the job defines no soft parameters.
		 */
		protected final void validateParameterTypes() {

		}
	}

	public abstract static class CmUploadToStgWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * Final so that subclasses always get the wrapper; the superclass call comes first so the
		 * framework keeps its own copy.
		 */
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
