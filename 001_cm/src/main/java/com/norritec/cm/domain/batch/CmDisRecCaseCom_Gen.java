/*
 * Generated base for the batch job and its worker that turns submission parameters into typed
 * parameter objects. Each setSubmissionParameters override wraps the parameters in JobParameters
 * or ThreadParameters, so getParameters returns null until that setter has run.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * DO NOT CHANGE this class. Modify the subclass instead.
 *
 */
public abstract class CmDisRecCaseCom_Gen extends
		AbstractBatchJob {

	/**
	 * Holds the job-level parameters built from the submission parameters; it stays null until
	 * setSubmissionParameters is called.
	 */
	private JobParameters jobParameters;

	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends
			StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getCONFLAG() {
			// A missing CONFLAG is reported as a required parameter, and null is still returned to
			// the caller.
			String result = privateGetSoftParameter("CONFLAG");
			if (result == null) {
				reportRequiredParameter("CONFLAG");
			}
			return result;
		}

		/**
		 * Method to FORCE the evaluation of each parameter so it can be
		 * checked for validity.
		 */
		protected final void validateParameterTypes() {
			// Force the check for parameter name: CONFLAG.
			getCONFLAG();
		}
	}

	public static abstract class CmDisRecCaseComWorker_Gen extends
			AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(
				SubmissionParameters submissionParameters) {
			super.setSubmissionParameters(submissionParameters);
			// ThreadParameters extends JobParameters, so each worker gets getCONFLAG built from
			// its own submission parameters.
			threadParameters = new ThreadParameters(submissionParameters);
		}

		protected static class ThreadParameters extends
				JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}
	}
}
