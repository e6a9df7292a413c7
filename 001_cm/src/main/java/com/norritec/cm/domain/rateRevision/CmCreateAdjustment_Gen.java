package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

/**
 * Base class for the create adjustment batch job.
 */
public abstract class CmCreateAdjustment_Gen extends AbstractBatchJob {

	/**
	 * Set only in setSubmissionParameters, so getParameters returns null before that call.
	 */
	private JobParameters jobParameters;

	/**
	 * Overridden method to initialize submission parameters
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * Gives access to internal parameter object for non-generated code
	 */
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * Container object for standard parameters.
	 */
	protected static class JobParameters extends StandardJobParameters {
		/**
		 * Parameter data comes from the submission parameters.
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/*
		 * Getters for all the parameters.
		 */

		public final Date getRevisionStartDate() {
			// A missing value is reported as a required parameter, but null is still returned to
			// the caller.
			Date result = privateGetDateSoftParameter("revisionStartDate");
			if (result == null) {
				reportRequiredParameter("revisionStartDate");
			}
			return result;
		}

		public final Date getRevisionEndDate() {
			Date result = privateGetDateSoftParameter("revisionEndDate");
			if (result == null) {
				reportRequiredParameter("revisionEndDate");
			}
			return result;
		}

		/*
		 * Validate the soft parameters.
		 */
		@Override
		protected final void validateParameterTypes() {
			// Reads both dates so a missing one is reported during validation rather than when
			// getJobWork first uses it.
			getRevisionStartDate();
			getRevisionEndDate();
		}
	}

	/**
	 * Base class for Create Adjustment workers.
	 */
	public static abstract class CmCreateAdjustmentWorker_Gen extends AbstractThreadWorker {

		/**
		 * Each worker builds its own parameters from the same submission parameters, with the same
		 * date getters inherited from JobParameters.
		 */
		private ThreadParameters threadParameters;

		/*
		 * Gives access to the thread parameters.
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * Overridden method to accept submission parameters
		 */
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);

		}

		/**
		 * Container object for all the thread worker's parameters.
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * Parameter data comes from the submission parameters.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}

}
