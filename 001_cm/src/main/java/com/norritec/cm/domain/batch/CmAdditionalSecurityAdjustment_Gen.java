/*
 * Wraps a batch job's submission parameters in typed getters for accountId, cisDivision, sdoCode
 * and divison. The job and its worker each build a wrapper in setSubmissionParameters, which must
 * run before getParameters returns anything but null. ThreadParameters extends JobParameters, so
 * workers see the same values.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAdditionalSecurityAdjustment_Gen extends AbstractBatchJob {
	

	/***********************************************************
	 * Constructor.
	 ***********************************************************/
	public CmAdditionalSecurityAdjustment_Gen() {
	}
	

	/**
	 * Null until setSubmissionParameters assigns it.
	 */
	private JobParameters jobParameters;
	

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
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
		 * None of the four getters report a required parameter, so each may return null when the
		 * parameter is not supplied.
		 */
		public final String getAccountId() {
			String result = privateGetSoftParameter("accountId");
			return result;
		}
		

		
		

		public final String getCisDivision() {
			String result = privateGetSoftParameter("cisDivision");
			return result;
		}
		

		
		

		public final String getSdoCode() {
			String result = privateGetSoftParameter("sdoCode");
			return result;
		}
		

		
		

		/**
		 * Reads the key spelled exactly "divison"; a parameter submitted under any other spelling
		 * will not be found.
		 */
		public final String getDivison() {
			String result = privateGetSoftParameter("divison");
			return result;
		}
		

		/**
		 * Runs each getter once for its side checks and ignores the results.
		 */
		protected final void validateParameterTypes() {
			getAccountId(); // may throw exceptions
			getCisDivision(); // may throw exceptions
			getSdoCode(); // may throw exceptions
			getDivison(); // may throw exceptions
		}
	}
	
	
	

	/***********************************************************
	 * The thread implementation should extend this class.
	 ***********************************************************/
	public abstract static class CmAdditionalSecurityAdjustmentWorker_Gen extends AbstractThreadWorker {
		
		public CmAdditionalSecurityAdjustmentWorker_Gen() {
		}
		

		private ThreadParameters threadParameters;
		

		/**
		 * Worker-side copy, built from the parameters this worker receives rather than shared with
		 * the job instance.
		 */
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
