/*
 * Generated base for the status-update batch, holding its parameter plumbing. The job and its
 * worker each build their own parameter object when the framework hands them submission
 * parameters, and getParameters returns that object. getParameters therefore returns null until
 * setSubmissionParameters has run. No job-specific parameter types are validated.
 */
package com.norritec.cm.domain.sbm.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmSBMStatusUpdate_Impl_Gen
    extends AbstractBatchJob {

	/**
	 * Stays null until setSubmissionParameters is called.
	 */
	private JobParameters jobParameters;
    
    @Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}
 
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}
	
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parameters) {
			super(parameters);
		}
		
		/**
		 * Empty body: the job declares no extra parameters to type-check.
		 */
		protected final void validateParameterTypes(){
		}	
	}
	
	public static abstract class CmSBMStatusUpdate_ImplWorker_Gen 
		extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}
		
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameters from the submission it receives.
			threadParameters = new ThreadParameters(parms); 
		}
		
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}			
}
