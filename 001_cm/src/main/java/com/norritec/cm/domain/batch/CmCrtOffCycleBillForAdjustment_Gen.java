/*
 * Handles parameters for the off-cycle bill batch. setSubmissionParameters wraps the submitted
 * values in JobParameters for the job and in ThreadParameters for each worker, and getParameters
 * returns them. The job reads three required parameters, fromDate, toDate and adjustmentType, and
 * each getter passes a null value to reportRequiredParameter before returning it.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

public abstract class CmCrtOffCycleBillForAdjustment_Gen extends AbstractBatchJob {

	public CmCrtOffCycleBillForAdjustment_Gen() {
	}

	public final void setSubmissionParameters(SubmissionParameters submissionparameters) {
		super.setSubmissionParameters(submissionparameters);
		jobParameters = new JobParameters(submissionparameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final Date getToDate() {
			// toDate is read as a date, and a null result goes to the required-parameter report.
			Date result = privateGetDateSoftParameter("toDate");
			if (result == null)
				reportRequiredParameter("toDate");
			return result;
		}

		public final String getAdjustmentType() {
			String result = privateGetSoftParameter("adjustmentType");
			if (result == null)
				reportRequiredParameter("adjustmentType");
			return result;
		}

		public final Date getFromDate() {
			Date result = privateGetDateSoftParameter("fromDate");
			if (result == null)
				reportRequiredParameter("fromDate");
			return result;
		}

		/**
		 * Calls each getter so that any missing parameter is reported when validation runs, not
		 * only on first use.
		 */
		protected final void validateParameterTypes() {
			getToDate();
			getAdjustmentType();
			getFromDate();
		}
	}

	public static abstract class CmCrtOffCycleBillForAdjustmentWorker_Gen extends AbstractThreadWorker {

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Extends JobParameters, so the worker has the same three date and type getters as the
		 * job.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;

		public CmCrtOffCycleBillForAdjustmentWorker_Gen() {
		}
	}

	private JobParameters jobParameters;
}
