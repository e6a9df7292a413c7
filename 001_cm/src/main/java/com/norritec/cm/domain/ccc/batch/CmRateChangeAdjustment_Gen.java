package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

/**
 * Auto-generated superclass for Rate Change Adjustment.
 * 
 */
public abstract class CmRateChangeAdjustment_Gen extends AbstractBatchJob {

	/**
	 * Filled in setSubmissionParameters and null until then.
	 */
	private CmRateChangeAdjustment_Gen.JobParameters	jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new CmRateChangeAdjustment_Gen.JobParameters(submissionParameters);
	}

	/**
	 * Return the parameters over which this algorithm is to operate.
	 */
	@Override
	protected final CmRateChangeAdjustment_Gen.JobParameters getParameters() {
		return this.jobParameters;
	}

	/**
	 * This class represents the parameters of the process that executes this algorithm.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Constructor providing access to this algorithm's parameters.
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Get the value of the Revision Start Date parameter.
		 */
		public final Date getRevisionStartDate() {
			// Read as a Date soft parameter. When it is absent, the missing parameter is reported
			// and null is returned.
			Date result = privateGetDateSoftParameter("revisionStartDate");
			if (result == null) {
				reportRequiredParameter("revisionStartDate");
			}
			return result;
		}

		/**
		 * Get the value of the Revision End Date parameter.
		 */
		public final Date getRevisionEndDate() {
			// Same rule as the start date. Because the job selects bill dates strictly between the
			// two, a start on day 1 and an end on day 3 match only day 2. The end must be at least
			// two days after the start for any row to match.
			Date result = privateGetDateSoftParameter("revisionEndDate");
			if (result == null) {
				reportRequiredParameter("revisionEndDate");
			}
			return result;
		}

		/**
		 * Validate that the values of this algorithm's parameters are of the right types.
		 */
		@Override
		protected final void validateParameterTypes() {
			// Both dates are required, so a submission lacking either one is reported here.
			getRevisionStartDate();
			getRevisionEndDate();
		}
	}

	/**
	 * Base class for Thread Workers (workers that operate as part of a JobWork collection).
	 */
	public abstract static class CmRateChangeAdjustmentWorker_Gen extends AbstractThreadWorker {

		private CmRateChangeAdjustmentWorker_Gen.ThreadParameters	threadParameters;

		/**
		 * Return the parameters over which this algorithm worker is to operate.
		 */
		protected final CmRateChangeAdjustmentWorker_Gen.ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new CmRateChangeAdjustmentWorker_Gen.ThreadParameters(parms);
		}

		/**
		 * This class represents the parameters of the process that executes this algorithm worker.
		 */
		protected static class ThreadParameters extends CmRateChangeAdjustment_Gen.JobParameters {

			/**
			 * Constructor providing access to this algorithm's parameters.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				// Thread workers read the same two dates as the job.
				super(parms);
			}
		}
	}
}
