package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Parameter holder for the job. adjValue and adjType are both required.
 */
public abstract class CmSolarInAdjustment_Gen extends AbstractBatchJob {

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
		// A new holder is built on every submission, so values from an earlier submission are
		// never kept.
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
		 * Returns the value of parameter with name adjValue
		 * 
		 * @return The value
		 */
		public final String getAdjValue() {
			String result = super.privateGetSoftParameter("adjValue");

			// A missing adjValue is handed to reportRequiredParameter before the null result is
			// returned.
			if (result == null) {
				super.reportRequiredParameter("adjValue");
			}

			return result;
		}

		/**
		 * Returns the value of parameter with name adjType
		 * 
		 * @return The value
		 */
		public final String getAdjType() {
			String result = super.privateGetSoftParameter("adjType");

			// adjType follows the same rule as adjValue.
			if (result == null) {
				super.reportRequiredParameter("adjType");
			}

			return result;
		}

		/**
		 * Validation on all parameters.
		 */
		@Override
		protected final void validateParameterTypes() {

			// Called only for their checks. The values are not stored.
			getAdjValue();
			getAdjType();

		}
	}

	// ===================================================================
	// Worker parameters.
	// ===================================================================

	/**
	 * Base class for the worker implementations of a batch job with thread type
	 * CmSolarInAdjustmentWorker
	 */
	public static abstract class CmSolarInAdjustmentWorker_Gen extends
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

			// Worker code reads the same submission values as the job through this holder.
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
