/*
 * Wraps the batch submission parameters in typed objects for the job and its worker, so both read
 * the required BRCompareDate soft parameter through getParameters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmSetBRStatusCompletedForBRMonthExpired_Gen extends AbstractBatchJob {
	
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		
		super.setSubmissionParameters(submissionParameters);
		// A new wrapper is built on each submission, and getParameters returns null until this
		// method has run.
		this.jobParameters = new JobParameters(submissionParameters);
	}

	private JobParameters jobParameters;
	
	@Override
	protected final JobParameters getParameters() {

		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			
			super(parms);
		}
		
		public final  String  getBRCompareDate(){
			
			// A missing parameter is reported through reportRequiredParameter, and null is still
			// returned.
			String result = (String) privateGetSoftParameter("BRCompareDate");
			
			if (result == null) {

				reportRequiredParameter("BRCompareDate");  
			}
			
			return result;
		}
		
		/**
		 * Calls the getter so that a missing BRCompareDate is reported when parameter types are
		 * validated.
		 */
		protected final void validateParameterTypes(){ 
			
			getBRCompareDate();				
		}
	}

	public abstract static class CmSetBRStatusCompletedForBRMonthExpiredWorker_Gen  
			extends AbstractThreadWorker {
		
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) { 
	
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		private ThreadParameters threadParameters;
		
		protected final ThreadParameters getParameters() {
		
			return threadParameters;
		}
		
		/**
		 * Extends JobParameters so the worker reads BRCompareDate with the same getter the job
		 * uses.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				
				super(parms);
			}
		}
	}	
}
