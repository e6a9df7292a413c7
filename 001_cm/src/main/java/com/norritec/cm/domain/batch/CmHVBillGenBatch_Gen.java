package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**Generated - Do Not Modify
 * 
 */
public abstract class CmHVBillGenBatch_Gen extends AbstractBatchJob {

	private JobParameters	jobParameters;

	/**
	 * Sets the input submission parameters.
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

		super.setSubmissionParameters(submissionParameters);
		// The parameters are rebuilt from each submission, so getParameters returns null until the
		// framework has called this method.
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * Returns the parameters for the job(only accessible by subclasses).
	 */
	@Override
	protected final JobParameters getParameters() {

		return jobParameters;
	}

	/**
	 * This is the class to hold the job parameters.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Constructor that takes a SubmissionParameters object.
		 */
		private JobParameters(SubmissionParameters submissionParameters) {

			super(submissionParameters);
		}

		/**
		 * Parameter type validation; this job has no parameters to validate.
		 */
		protected final void validateParameterTypes() {

		}
	}

	/**
	 * This is the Worker Class for this Batch or @ThreadWorkerClass for this batch
	 * 
	 */
	public static abstract class CmHVBillGenBatchWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters	threadParameters;

		/**
		 * Returns the parameters for the ThreadWorker(only accessible by subclasses).
		 */
		protected final ThreadParameters getParameters() {

			return threadParameters;
		}

		/**
		 * Sets the thread submission parameters.
		 */
		@Override
		public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

			super.setSubmissionParameters(submissionParameters);
			// Each worker thread builds its own ThreadParameters from the submission it receives,
			// separate from the job-level instance.
			threadParameters = new ThreadParameters(submissionParameters);
		}

		/**
		 * This is the class to hold the thread parameters.
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * Constructor that takes a SubmissionParameters object.
			 */
			private ThreadParameters(SubmissionParameters submissionParameters) {

				super(submissionParameters);
			}

		}

	}

}
