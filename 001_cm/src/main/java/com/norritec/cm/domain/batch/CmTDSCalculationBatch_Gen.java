package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

/**
 * Parameter holder for the job. CutOffDate is its only parameter and is required.
 */
public abstract class CmTDSCalculationBatch_Gen extends AbstractBatchJob {

	// ===================================================================
	// Batch job parameters.
	// ===================================================================
	private JobParameters jobParameters;

	/**
	 * Initializes the job with a fresh set of parameters.
	 *
	 */
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {

		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * Returns the parameters for this job.
	 * 
	 * @return Parameters
	 */
	protected final JobParameters getParameters() {

		return this.jobParameters;
	}

	/**
	 * Parameters Holder for this batch job
	 *
	 */
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {

			super(parms);
		}

		/**
		 * Returns the value of parameter with name CutOffDate
		 * 
		 * @return The value
		 */
		public final Date getCutOffDate() {
			// Read as a date soft parameter, so the value must be a valid date.
			Date result = super.privateGetDateSoftParameter("CutOffDate");

			// A missing CutOffDate is handed to reportRequiredParameter before the null result is
			// returned.
			if (result == null) {
				super.reportRequiredParameter("CutOffDate");
			}

			return result;
		}

		/**
		 * Validation on all parameters.
		 */
		@Override
		protected final void validateParameterTypes() {

			// Called only for its check. The value is not stored.
			getCutOffDate();

		}
	}

	// ===================================================================
	// Worker parameters.
	// ===================================================================

	/**
	 * Base class for the worker implementations of a batch job with thread type
	 * CmTDSCalculationBatchWorker
	 */
	public static abstract class CmTDSCalculationBatchWorker_Gen extends
			AbstractThreadWorker {

		// ===================================================================
		// Thread parameters.
		// ===================================================================
		private ThreadParameters threadParameters;

		/**
		 * Returns the parameters for this job.
		 * 
		 * @return Parameters
		 */
		protected final ThreadParameters getParameters() {

			// Workers read the same submission values as the job through this holder.
			return this.threadParameters;
		}

		/**
		 * Initializes the worker with a fresh set of parameters.
		 *
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Parameters Holder for this batch job
		 *
		 */

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {

				super(parms);
			}

		}
	}
}
