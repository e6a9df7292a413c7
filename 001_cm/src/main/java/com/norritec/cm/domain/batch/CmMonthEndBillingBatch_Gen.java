/*
 * Binds the month-end billing job and its workers to their submission parameters.
 * setSubmissionParameters builds a JobParameters view whose getters read the discom, bill cycle
 * and update flag soft parameters; discom and updateFlg are reported as required when absent. The
 * worker base builds a ThreadParameters subclass over its own submission parameters, so workers
 * use the same getters as the job.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @BusinessDescription Month End Billing Job
 */
public abstract class CmMonthEndBillingBatch_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	/**
	 * Must run before getParameters, which returns null until this field is set.
	 */
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// Call the constructor
		this.jobParameters = new JobParameters(submissionParameters, null, null);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Available Type:
		 * Mandatory
		 * @BusinessName DISCOM
		 */
		public final String getDiscom() {
			
			String result = privateGetSoftParameter("discom");
			if (result == null) {
				reportRequiredParameter("discom");
			} // if
			return result;
			
		}
		
		public final String getBillCycle() {
			
			// Optional and never reported; null means the job query applies no bill-cycle filter.
			String result = privateGetSoftParameter("billCycle");
			return result;
			
		}
		
		public final String getUpdateFlg() {
			
			String result = privateGetSoftParameter("updateFlg");
			if (result == null) {
				reportRequiredParameter("updateFlg");
			} // if
			return result;
			
		}

		/**
		 * Calling each getter is what triggers the required-parameter reports for discom and
		 * updateFlg; billCycle is read but never reported.
		 */
		protected final void validateParameterTypes() {
			
			getDiscom();
			getBillCycle();
			getUpdateFlg();
			
		}

		/**
		 * The two extra JobParameters arguments are ignored; only the submission parameters reach
		 * the private constructor.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmMonthEndBillingBatchWorker_Gen extends
			AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(
				SubmissionParameters parameters) {
			super.setSubmissionParameters(parameters);
			// Until this runs, getParameters returns null, so worker code depends on it being
			// called first.
			this.threadParameters = new ThreadParameters(parameters);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
