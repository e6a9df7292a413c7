/*
 * Abstract batch-job base holding the parameters of a job that takes an output file path and name,
 * a division, and an optional date range given as strings. setSubmissionParameters builds a
 * JobParameters for the job and, for each worker, a ThreadParameters, which inherits the same
 * getters. getParameters returns null before that call.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmBillInfo_Gen extends AbstractBatchJob {

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	private JobParameters jobParameters;

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getOutputFilePath() {
			// Required parameter: a missing value is reported through reportRequiredParameter, and
			// if that call returns, null comes back. OutputFileName and Division behave the same
			// way.
			String result = ((String) (privateGetSoftParameter("OutputFilePath")));
			if (result == null)
				reportRequiredParameter("OutputFilePath");
			return result;
		}

		public final String getOutputFileName() {
			String result = ((String) (privateGetSoftParameter("OutputFileName")));
			if (result == null)
				reportRequiredParameter("OutputFileName");
			return result;
		}

		public final String getDivision() {
			String result = ((String) (privateGetSoftParameter("Division")));
			if (result == null)
				reportRequiredParameter("Division");
			return result;
		}

		public final String getFromDate() {
			// Optional parameter: no report is made, so a missing FromDate or ToDate simply yields
			// null, and callers must handle that.
			String result = ((String) (privateGetSoftParameter("FromDate")));
			return result;
		}

		public final String getToDate() {
			String result = ((String) (privateGetSoftParameter("ToDate")));
			return result;
		}

		/**
		 * Only the three required getters can report a missing value. The date getters are called
		 * here but never report one.
		 */
		protected final void validateParameterTypes() {
			getOutputFilePath();
			getOutputFileName();
			getDivision();
			getFromDate();
			getToDate();
		}

		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public abstract static class CmBillInfoWorker_Gen extends AbstractThreadWorker {

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		private ThreadParameters threadParameters;

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
