package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base job that holds its parameters in a JobParameters object built from each submission. The
 * thread worker builds its own copy from the same submission.
 */
public abstract class CmConsumer_Gen extends AbstractBatchJob {
	/**
	 * Stores the submission parameters and builds the job parameters from them.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The parameters are rebuilt on every submission, so getParameters returns null until this
		// has run.
		this.jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * Returns the parameters object for the currently running batch job.
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Returns the parameter value for the Output File Path parameter.
		 */
		public final String getOutputFilePath() {
			String result = privateGetSoftParameter("OutputFilePath");
			if (result == null) {
				reportRequiredParameter("OutputFilePath");
			}
			return result;
		}

		/**
		 * Returns the parameter value for the Output File Name parameter.
		 */
		public final String getOutputFileName() {
			String result = privateGetSoftParameter("OutputFileName");
			if (result == null) {
				reportRequiredParameter("OutputFileName");
			}
			return result;
		}

		/**
		 * Both parameters are required. Reading each one here reports it if it is missing.
		 */
		protected final void validateParameterTypes() {
			getOutputFilePath();
			getOutputFileName();
		}
	}

	public static abstract class CmConsumerWorker_Gen extends AbstractThreadWorker {

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Adds nothing to JobParameters, so workers read the same parameter names as the job.
		 */
		protected static class ThreadParameters extends JobParameters {
			
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;
	}

	private JobParameters jobParameters;
}
