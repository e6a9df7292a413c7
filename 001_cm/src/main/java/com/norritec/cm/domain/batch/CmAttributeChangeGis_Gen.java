/*
 * Abstract batch-job base that wraps submission parameters in a JobParameters object with three
 * required string parameters: an output path and two output file names. The job and its nested
 * worker base each build their own holder in setSubmissionParameters. The worker's holder is a
 * ThreadParameters, which inherits the same getters. getParameters returns null until that call
 * has run.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAttributeChangeGis_Gen extends AbstractBatchJob {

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
			// Reads the named soft parameter as a String. When it is absent,
			// reportRequiredParameter is called, and if that call returns, null is passed back.
			// The next two getters follow the same pattern.
			String result = ((String) (privateGetSoftParameter("OutputFilePath")));
			if (result == null)
				reportRequiredParameter("OutputFilePath");
			return result;
		}

		public final String getOutputConsumerDetailsFileName() {
			String result = ((String) (privateGetSoftParameter("OutputConsumerDetailsFileName")));
			if (result == null)
				reportRequiredParameter("OutputConsumerDetailsFileName");
			return result;
		}

		public final String getOutputMeterDetailsFileName() {
			String result = ((String) (privateGetSoftParameter("OutputMeterDetailsFileName")));
			if (result == null)
				reportRequiredParameter("OutputMeterDetailsFileName");
			return result;
		}

		/**
		 * Calling each getter is the check itself: any of the three parameters that is missing
		 * gets reported.
		 */
		protected final void validateParameterTypes() {
			getOutputFilePath();
			getOutputConsumerDetailsFileName();
			getOutputMeterDetailsFileName();
		}

		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public abstract static class CmAttributeChangeGisWorker_Gen extends AbstractThreadWorker {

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
