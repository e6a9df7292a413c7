/*
 * Supplies the job-level and worker-level parameter handling that CmCreateAdjustmentsFreezable and
 * its Worker extend. setSubmissionParameters passes the submitted parameters up and wraps them in
 * JobParameters, which getParameters then returns; the worker base does the same with
 * ThreadParameters. Neither wrapper adds parameters or checks types, so getParameters returns null
 * until setSubmissionParameters has run.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmCreateAdjustmentsFreezable_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public CmCreateAdjustmentsFreezable_Gen() {
	}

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

		protected final void validateParameterTypes() {
		}
	}

	public abstract static class CmCreateAdjustmentsFreezableWorker_Gen extends AbstractThreadWorker {
		public CmCreateAdjustmentsFreezableWorker_Gen() {
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		private ThreadParameters threadParameters;

		/**
		 * Extends the job wrapper, so workers read the same standard parameters as the job.
		 */
		protected static class ThreadParameters extends CmCreateAdjustmentsFreezable_Gen.JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
