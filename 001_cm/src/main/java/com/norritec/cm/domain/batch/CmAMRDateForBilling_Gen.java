/*
 * Wraps a batch job's submission parameters in typed getters for isAMRMeter, OutputFilePath,
 * OutputFileName and RequestDate. The job and its thread worker each build their own wrapper when
 * setSubmissionParameters is called, so that call has to come before getParameters. The worker's
 * ThreadParameters extends JobParameters, so workers read the same four values the job does.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

public abstract class CmAMRDateForBilling_Gen extends AbstractBatchJob {
	

	/***********************************************************
	 * Constructor.
	 ***********************************************************/
	public CmAMRDateForBilling_Gen() {
	}
	

	/**
	 * Stays null until setSubmissionParameters runs, so getParameters returns null if called
	 * before then.
	 */
	private JobParameters jobParameters;
	

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The base class gets the raw parameters first, then the typed wrapper is built over the
		// same object.
		jobParameters = new JobParameters(submissionParameters);
	}
	

	protected final JobParameters getParameters() {
		return jobParameters;
	}
	
	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		

		
		

		/**
		 * Optional: no required check is made, so a missing value comes back as whatever
		 * privateGetSoftParameter returns, possibly null.
		 */
		public final String getIsAMRMeter() {
			String result = privateGetSoftParameter("isAMRMeter");
			return result;
		}
		

		
		

		/**
		 * OutputFilePath and OutputFileName are the required parameters here; when absent, the
		 * name is passed to reportRequiredParameter before null is returned.
		 */
		public final String getOutputFilePath() {
			String result = privateGetSoftParameter("OutputFilePath");
			if (result == null) {
				reportRequiredParameter("OutputFilePath");
			}
			return result;
		}
		

		
		

		public final String getOutputFileName() {
			String result = privateGetSoftParameter("OutputFileName");
			if (result == null) {
				reportRequiredParameter("OutputFileName");
			}
			return result;
		}
		

		
		

		/**
		 * Read through the date accessor, so the value arrives as a Date rather than a String.
		 */
		public final Date getRequestDate() {
			Date result = privateGetDateSoftParameter("RequestDate");
			return result;
		}
		

		/**
		 * Calls every getter once only for its checks; the returned values are discarded.
		 */
		protected final void validateParameterTypes() {
			getIsAMRMeter(); // may throw exceptions
			getOutputFilePath(); // may throw exceptions
			getOutputFileName(); // may throw exceptions
			getRequestDate(); // may throw exceptions
		}
	}
	
	
	

	/***********************************************************
	 * The thread implementation should extend this class.
	 ***********************************************************/
	public abstract static class CmAMRDateForBillingWorker_Gen extends AbstractThreadWorker {
		
		public CmAMRDateForBillingWorker_Gen() {
		}
		

		private ThreadParameters threadParameters;
		

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}
		

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}
		
		
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
		
	}
}
