/*
 * Reads the submission parameters for the new-customer GIS detail file job.
 * setSubmissionParameters wraps the submission in JobParameters, whose three getters read the
 * output directory and the consumer and meter file names, and each one is reported as required
 * when missing. The worker base wraps its submission in ThreadParameters, a JobParameters subclass
 * that adds nothing, so workers use the same three getters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @BusinessDescription New Customer Detail File For Gis
 */
public abstract class CmNewCustDetForGis_Gen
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
  		 *@BusinessName Output File Path*/
  		public final String getOutputFilePath() {
  			// The key starts with a capital letter, OutputFilePath, unlike the camel-case keys of
  			// the month-end job, so the submitted name must match it as written.
  			String result = privateGetSoftParameter("OutputFilePath");
  			if (result == null) {
  				reportRequiredParameter("OutputFilePath");
  			} // if
  			return result;
		}

  		/**Mandatory
  		 *@BusinessName Output Consumer Details File Name*/
  		public final String getOutputConsumerDetailsFileName() {
  			String result = privateGetSoftParameter("OutputConsumerDetailsFileName");
  			if (result == null) {
  				reportRequiredParameter("OutputConsumerDetailsFileName");
  			} // if
  			return result;
		}

  		/**Mandatory
  		 *@BusinessName Output Meter Details File Name*/
  		public final String getOutputMeterDetailsFileName() {
  			String result = privateGetSoftParameter("OutputMeterDetailsFileName");
  			if (result == null) {
  				reportRequiredParameter("OutputMeterDetailsFileName");
  			} // if
  			return result;
		}

	/**
	 * Reading all three values here means a missing file parameter is reported whenever this check
	 * runs, not only when the job first asks for it.
	 */
	protected final void validateParameterTypes() {
		getOutputFilePath();
		getOutputConsumerDetailsFileName();
		getOutputMeterDetailsFileName();
	}

		/**
		 * The two JobParameters arguments are ignored; only the submission parameters are used.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	/**
	 * Worker base whose ThreadParameters inherits the three file getters unchanged, so workers
	 * read exactly what the job reads.
	 */
	public static abstract class CmNewCustDetForGisWorker_Gen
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
