/*
 * Holds the submission parameters for the late-payment cancellation job, which defines no
 * parameters of its own. The job and its worker each build a wrapper in setSubmissionParameters,
 * and getParameters returns null before that call.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAdjCancelForLatePaymentTypes_Gen extends AbstractBatchJob {
	

	/***********************************************************
	 * Constructor.
	 ***********************************************************/
	public CmAdjCancelForLatePaymentTypes_Gen() {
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
		 * Empty because this job declares no parameters to check.
		 */
		protected final void validateParameterTypes() {
		}
	}
	
	
	

	/***********************************************************
	 * The thread implementation should extend this class.
	 ***********************************************************/
	public abstract static class CmAdjCancelForLatePaymentTypesWorker_Gen extends AbstractThreadWorker {
		
		public CmAdjCancelForLatePaymentTypesWorker_Gen() {
		}
		

		private ThreadParameters threadParameters;
		

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}
		

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Built from the parameters passed to this worker, replacing any earlier wrapper.
			threadParameters = new ThreadParameters(parms);
		}
		
		
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
		
	}
}
