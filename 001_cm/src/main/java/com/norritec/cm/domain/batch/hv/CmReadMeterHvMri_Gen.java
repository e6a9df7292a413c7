/*
 * Supplies the framework wiring for a batch job that takes two string soft parameters,
 * meterStatusFlg and billStatusFlg. The parameters reach the job through JobParameters and each
 * worker through ThreadParameters, which extends JobParameters.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmReadMeterHvMri_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The null arguments are ignored, because the three-argument constructor only delegates.
		jobParameters = new  JobParameters(submissionParameters, null, null);
	}

	@Override
	protected final  JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getMeterStatusFlg() {
			String result = (String) privateGetSoftParameter("meterStatusFlg");
						return result;
		}

		public final String getBillStatusFlg() {
			String result = (String) privateGetSoftParameter("billStatusFlg");
						return result;
		}

		/**
		 * Both getters run here, so that either parameter failing its String cast shows up during
		 * validation.
		 */
		protected final void validateParameterTypes() {
			getMeterStatusFlg();
			getBillStatusFlg();
		}

		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmReadMeterHvMriWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final  ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Workers build their own parameter object from the same submission, so they see the
			// same two flags as the job.
			threadParameters = new  ThreadParameters(parms);
		}

		protected static class ThreadParameters extends  JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}

}
