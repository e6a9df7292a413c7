/*
 * Base class for the CmGisPrem job and its worker: each builds its parameter object from the
 * submission parameters when they are set and returns it from getParameters. This job declares no
 * soft parameters, so validateParameterTypes checks nothing.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmGisPrem_Gen extends AbstractBatchJob {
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

		protected final void validateParameterTypes() {
		}

		/**
		 * Ignores both extra JobParameters arguments and delegates to the single-argument
		 * constructor; setSubmissionParameters passes null for each.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmGisPremWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// ThreadParameters extends JobParameters, so workers see the same parameter shape as
			// the job.
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
