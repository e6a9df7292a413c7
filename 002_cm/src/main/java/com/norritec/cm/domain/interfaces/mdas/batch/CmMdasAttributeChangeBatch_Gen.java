/*
 * Holds the submission parameters for the attribute-change batch job and for its thread workers.
 * The job's setSubmissionParameters passes the submission to the base class and then wraps it in a
 * JobParameters, which getParameters returns. Each worker does the same with its own
 * ThreadParameters, a JobParameters subtype. getParameters returns null until
 * setSubmissionParameters has run.
 */
package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMdasAttributeChangeBatch_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two extra arguments are null, and that constructor ignores them anyway.
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	@Override
	protected final JobParameters getParameters() {
	return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(
				SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * The body is empty, so no parameter type is checked here.
		 */
		protected final void validateParameterTypes() {
		}

		/**
		 * Neither JobParameters argument is used; this only delegates to the one-argument
		 * constructor.
		 */
		JobParameters(SubmissionParameters parms, JobParameters myparm1, JobParameters myparm2) {
			this(parms);
		}

	}
	
	public abstract static class CmMdasAttributeChangeBatchWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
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
