/*
 * Abstract batch-job base that builds a JobParameters holder when the framework passes in
 * submission parameters. A nested abstract worker base builds its own ThreadParameters, which
 * extends JobParameters, in the same way. No job parameters are declared, so validation checks
 * nothing. Both getParameters methods return null until their setSubmissionParameters has run.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAlternateBillingForSBM_Gen extends AbstractBatchJob {

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two null arguments are ignored, because the three-argument constructor only
		// delegates to the one-argument one.
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	private JobParameters jobParameters;

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		protected final void validateParameterTypes() {
		}

		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public abstract static class CmAlternateBillingForSBMWorker_Gen extends AbstractThreadWorker {

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		private ThreadParameters threadParameters;

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
