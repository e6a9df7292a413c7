package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * This class was generated. It contains basic functionality for the batch job.
 */
public abstract class CmValidateSBMDatawithCCB_Gen
extends
		AbstractBatchJob {

	private JobParameters	jobParameters;

	/**
	 * Sets the submission parameters in this batch job.
	 */

	public final void setSubmissionParameters(SubmissionParameters submissionParameters){
		super.setSubmissionParameters(submissionParameters);
		// Parameters are rebuilt from each submission, and getParameters returns null until this
		// has run.
		jobParameters = new JobParameters(submissionParameters);
	}
	protected final JobParameters getParameters(){
		return jobParameters;
	}

	/**
	 * Parameters for the batch job.
	 */

	protected static class JobParameters
	extends
			StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Empty, so no job parameter type is checked here.
		 */
		protected final void validateParameterTypes(){
		}
	}

	/**
	 * Base class for the thread worker of the batch job.
	 */

	public abstract static class CmValidateSBMDatawithCCBWorker_Gen
	extends
			AbstractThreadWorker {

		private ThreadParameters	threadParameters;

		protected final ThreadParameters getParameters(){
			return threadParameters;
		}

		/**
		 * Sets the submission parameters in this thread.
		 */

		public final void setSubmissionParameters(SubmissionParameters parms){
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameters from the submission it receives.
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Parameters seen by each thread.
		 */

		protected static class ThreadParameters
		extends
				JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}

}
