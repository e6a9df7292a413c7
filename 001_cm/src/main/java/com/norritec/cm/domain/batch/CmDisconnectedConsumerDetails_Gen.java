/*
 * Connects the job and its worker to the framework's parameter handling: each
 * setSubmissionParameters call wraps the submitted parameters, and the getters read OutputFileName
 * and OutputFilePath as soft parameters. A missing value is reported as a required-parameter
 * error. validateParameterTypes reads both, so a missing parameter is reported when the types are
 * validated. The worker's ThreadParameters reuses JobParameters unchanged.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmDisconnectedConsumerDetails_Gen extends AbstractBatchJob {
	
	private JobParameters jobParameters;
	/**
	 * Invoked by the framework to set the job parameters.
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// Built after the super call, so getParameters returns null until the framework has
		// submitted parameters.
		jobParameters = new JobParameters(submissionParameters);
	}
	/**
	 * Returns the job parameters
	 */
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}
	
	/**
	 * Defines the parameters for the job.
	 */
	protected static class JobParameters extends StandardJobParameters {
		
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		
		public final String getOutputFileName() {
			String result = privateGetSoftParameter("OutputFileName");
			
			// If reportRequiredParameter returns, null is passed back to the caller.
			if (result == null) {
				reportRequiredParameter("OutputFileName");
			}
			
			return result;
		}
		

		public final String getOutputFilePath() {
			String result = privateGetSoftParameter("OutputFilePath");
			
			if (result == null) {
				reportRequiredParameter("OutputFilePath");
			}
			
			return result;
		}
		

		
		protected final void validateParameterTypes() {
			getOutputFileName();
			getOutputFilePath();
		}
		

	}
	
	/**
	 * Base class implementation for the worker.
	 */
	public static abstract class CmDisconnectedConsumerDetailsWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;
		/**
		 * Returns the thread parameters
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}
		/**
		 * Set the submission parameters.
		 */
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameter object from the same submission.
			threadParameters = new ThreadParameters(parms);
		}
		/**
		 * Defines the parameters for the worker.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}		
		}
	}
}
