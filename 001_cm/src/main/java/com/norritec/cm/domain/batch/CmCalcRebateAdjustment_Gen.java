package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Generated base class for the payment rebate adjustment batch job.
 */
public abstract class CmCalcRebateAdjustment_Gen extends AbstractBatchJob {

	///CLOVER:OFF

	private JobParameters jobParameters;

	/**
	 * Wraps the generic SubmissionParameters instance in the
	 * JobParameters class for this job.
	 */
	final public void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The wrapper is rebuilt on every call, so getParameters always reflects the latest
		// submission.
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * This method is called to get the wrapped JobParameters for this job.
	 */
	final protected JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * This class holds the wrapped parameters for this job.  Accessor methods
	 * are provided for each parameter used by this job.  Parameter validation
	 * is also performed by this class.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * The constructor obtains references to the SubmissionParameters
		 * instance for easy access within the methods of this class.
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		
		final public String getAdjustementTypeCode() {
			// The name must match the submitted soft parameter exactly, spelling included. If it
			// is absent, it is reported as required and null is returned.
			String result = privateGetSoftParameter("AdjustementTypeCode");
			if (result == null) {
				reportRequiredParameter("AdjustementTypeCode");
			}
			return result;
		}
		
		/**
		 * Validates the parameters by reading each of them.
		 */
		protected final void validateParameterTypes() {
			// Reading the parameter here means a missing adjustment type is reported at
			// validation, before any work unit runs.
			getAdjustementTypeCode();
		}
	}

	/**
	 * This is the generated Worker class.
	 */
	public static abstract class CmCalcRebateAdjustmentWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		/**
		 * This method is called to get the wrapped parameters for this worker.
		 */
		final protected ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * Wraps the generic SubmissionParameters instance in the
		 * ThreadParameters class for this worker.
		 */
		final public void setSubmissionParameters(SubmissionParameters submissionParameters) {
			super.setSubmissionParameters(submissionParameters);
			// ThreadParameters extends JobParameters, so the worker gets the same accessors, for
			// example getAdjustementTypeCode in createPayRebateAdjustment.
			threadParameters = new ThreadParameters(submissionParameters);
		}

		/**
		 * This class holds the wrapped parameters for this worker.
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * The constructor obtains references to the SubmissionParameters
			 * instance for easy access within the methods of this class.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}

	}

	///CLOVER:ON

}
