/*
 * Handles parameters for the customer contact batch. Each setSubmissionParameters wraps the
 * submitted parameters in a JobParameters or ThreadParameters object, which getParameters later
 * returns. The job defines no parameters of its own, so validateParameterTypes checks nothing.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmCreateCustContactBatch_Gen extends AbstractBatchJob {

	public CmCreateCustContactBatch_Gen() {
	}

	public final void setSubmissionParameters(SubmissionParameters submissionparameters) {
		super.setSubmissionParameters(submissionparameters);
		// jobParameters is assigned only here, so getParameters returns null until this has run.
		jobParameters = new JobParameters(submissionparameters);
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

	public static abstract class CmCreateCustContactBatchWorker_Gen extends AbstractThreadWorker {

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Extends JobParameters, so the worker reads exactly the parameters the job reads.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;

		public CmCreateCustContactBatchWorker_Gen() {
		}
	}

	private JobParameters jobParameters;
}
