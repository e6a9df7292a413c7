/*
 * Generated base for the payment batch that turns submission parameters into typed accessors for
 * the referenceId, extTransmitId and sourceId soft parameters, for both the job and its thread
 * worker. Each setSubmissionParameters override first hands the parameters to the framework and
 * then builds its wrapper, so getParameters returns null until that call has happened.
 */
package com.norritec.cm.domain.interfaces.payment;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * CCB Program Template.
 * 
 *
 */
public abstract class CmExternalPaymentBatch_Gen extends AbstractBatchJob {
	
	private JobParameters jobParameters;
	
	public final void setSubmissionParameters(SubmissionParameters submissionParameters){
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}
	
	protected final JobParameters getParameters(){
		return jobParameters;
	}
	
	protected static class JobParameters extends StandardJobParameters {
		
		public final String getReferenceId() {
			String result = privateGetSoftParameter("referenceId");
			return result;
		}
		
		public final String getExtTransmitId() {
			String result = privateGetSoftParameter("extTransmitId");
			return result;
		}
		
		public final String getSourceId() {
			String result = privateGetSoftParameter("sourceId");
			return result;
		}
	
		/**
		 * Calls each getter once, so every declared soft parameter is read during validation.
		 */
		protected final void validateParameterTypes() {
			getReferenceId();
			getExtTransmitId();
			getSourceId();
		}	
		
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
	
	}	
	
	public static abstract class CmExternalPaymentBatchWorker_Gen extends AbstractThreadWorker {
		protected final ThreadParameters getParameters(){
			return threadParameters;
		}
		
		public final void setSubmissionParameters(SubmissionParameters parms){
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}
		
		private ThreadParameters threadParameters;
		
		/**
		 * Inherits every JobParameters accessor unchanged, so workers read the same soft
		 * parameters as the job.
		 */
		protected static class ThreadParameters extends JobParameters{
			
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
