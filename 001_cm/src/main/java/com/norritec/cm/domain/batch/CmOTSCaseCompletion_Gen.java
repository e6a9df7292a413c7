/*
 * Reads the submission parameters for the OTS case completion job. JobParameters exposes four
 * optional soft parameters: from date, to date, account id and case status code. Each is returned
 * as a raw string with no parsing and no required check. ThreadParameters gives workers the same
 * getters over their own submission.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @BusinessDescription CM: OTS Case Completion batch.
 */
public abstract class CmOTSCaseCompletion_Gen
	extends AbstractBatchJob {

	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// getParameters returns null until this has run.
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

  		/**Optional
  		 *@BusinessName From Date
  		 */
  		public final String getFromDate() {
  			// Returned unparsed, and null when not submitted; nothing here checks the date format
  			// or that it comes before toDate.
  			String result = privateGetSoftParameter("fromDate");
			return result;
		}

  		/**Optional
  		 *@BusinessName To Date
  		 */
  		public final String getToDate() {
  			String result = privateGetSoftParameter("toDate");
			return result;
		}

  		/**Optional
  		 *@BusinessName Account Id
  		 */
  		public final String getAccountId() {
  			// No getter in this class reports a missing value, so any combination of the four may
  			// be null.
  			String result = privateGetSoftParameter("accountId");
			return result;
		}

  		/**Optional
  		 *@BusinessName Case Status Cd
  		 */
  		public final String getCaseStatusCd() {
  			String result = privateGetSoftParameter("caseStatusCd");
			return result;
		}

	/**
	 * None of these getters calls reportRequiredParameter, so an absent value never fails this
	 * check.
	 */
	protected final void validateParameterTypes() {
		getFromDate();
		getToDate();
		getAccountId();
		getCaseStatusCd();
	}

		/**
		 * The two JobParameters arguments are ignored; only the submission parameters are used.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmOTSCaseCompletionWorker_Gen
		extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Until this assignment, getParameters in the worker returns null.
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters
			extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}
	}
}
