/*
 * Reads the submission parameters for the non-SBM batch job. The job wraps its submission in
 * JobParameters, which exposes an NSBM directory and the Per and Meter NSBM file names, and each
 * one is reported as required when absent. The worker base wraps its own submission in
 * ThreadParameters, which inherits those getters unchanged.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @BusinessDescription CM: Non SBM Batch
 */
public abstract class CmNonSbm_Gen
	extends AbstractBatchJob {

	private JobParameters jobParameters;

	/**
	 * getParameters returns null until this has run.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

  		/**Mandatory
  		 *@BusinessName NSBM File Path*/
  		public final String getNSBMFilePath() {
  			// Keys are capitalized exactly as they appear here: NSBMFilePath, PerNSBMFileName and
  			// MeterNSBMFileName.
  			String result = privateGetSoftParameter("NSBMFilePath");
  			if (result == null) {
  				reportRequiredParameter("NSBMFilePath");
  			} // if
  			return result;
		}

  		/**Mandatory
  		 *@BusinessName Per NSBM File Name*/
  		public final String getPerNSBMFileName() {
  			String result = privateGetSoftParameter("PerNSBMFileName");
  			if (result == null) {
  				reportRequiredParameter("PerNSBMFileName");
  			} // if
  			return result;
		}

  		/**Mandatory
  		 *@BusinessName Meter NSBM File Name*/
  		public final String getMeterNSBMFileName() {
  			String result = privateGetSoftParameter("MeterNSBMFileName");
  			if (result == null) {
  				reportRequiredParameter("MeterNSBMFileName");
  			} // if
  			return result;
		}

	/**
	 * Calling every getter here makes a missing directory or file name surface when this check
	 * runs rather than at first use.
	 */
	protected final void validateParameterTypes() {
		getNSBMFilePath();
		getPerNSBMFileName();
		getMeterNSBMFileName();
	}

		/**
		 * The two JobParameters arguments are ignored; only the submission parameters are used.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmNonSbmWorker_Gen
		extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Built from the submission handed to the worker, so workers read the same three file
			// settings as the job.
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
