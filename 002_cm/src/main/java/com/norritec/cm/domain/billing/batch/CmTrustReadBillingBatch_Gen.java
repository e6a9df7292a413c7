/*
 * Wraps the job's submission parameters in typed getters for both the batch and its worker
 * threads. setSubmissionParameters builds JobParameters for the job and ThreadParameters for each
 * worker. ThreadParameters adds nothing, so both sides read the same sdoId, billCycCd, statFlag
 * and filterMode values.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmTrustReadBillingBatch_Gen extends AbstractBatchJob{

	private JobParameters jobParameters;
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	
	protected static class JobParameters extends StandardJobParameters{
		
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		public final String getSdoId() {
			String result=privateGetSoftParameter("sdoId");
			return result;
		}
		public final String getBillCycCd() {
		 	String result=privateGetSoftParameter("billCycCd");
			return result;
		}
		/**
		 * statFlag and filterMode are required, and a null value for either is reported through
		 * reportRequiredParameter; sdoId and billCycCd may be absent.
		 */
		public final String getStatFlag() {
		 	String result=privateGetSoftParameter("statFlag");
		 	if(result == null)
				this.reportRequiredParameter("statFlag");
			return result;
		}
		
		public final String getFilterMode() {
		 	String result=privateGetSoftParameter("filterMode");
		 	if(result == null)
				this.reportRequiredParameter("filterMode");
			return result;
		}
	
		/**
		 * Calls every getter once, so the two required parameters are checked.
		 */
		protected final void validateParameterTypes() {
			this.getSdoId();
			this.getBillCycCd();
			this.getStatFlag();
			this.getFilterMode();
		}
		
	}

	public static abstract class CmTrustReadBillingBatchWorker_Gen extends AbstractThreadWorker{
		
		
		private ThreadParameters threadParameters;
		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}
		
		/**
		 * Must run before getParameters is used, because threadParameters is null until it does.
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}
		
		protected static class ThreadParameters extends JobParameters{
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
			
		}
	}
	
	
}
