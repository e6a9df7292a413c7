/*
 * Base for the second reconciling batch job, giving the job and its thread workers a typed view of
 * the submission parameters whose only entry is the soft parameter status. The job and each worker
 * build their parameter object inside setSubmissionParameters. That call must therefore come
 * before getParameters, which otherwise returns null.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmReconcilngNewConnectionRecords_Gen extends
		AbstractBatchJob {
	private JobParameters jobParameters;

	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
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

		public final String getStatus() {
			String result = privateGetSoftParameter("status");
			return result;
		}

		/**
		 * Reading status is the whole check.
		 */
		protected final void validateParameterTypes() {
			this.getStatus();
		}

		/**
		 * Only the submission parameters are used; both JobParameters arguments are dropped.
		 */
		JobParameters(SubmissionParameters parameters,
				JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}

	}

	public static abstract class CmReconcilngNewConnectionRecordsWorker_Gen
			extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(
				SubmissionParameters submissionParameters) {
			super.setSubmissionParameters(submissionParameters);
			threadParameters = new ThreadParameters(submissionParameters);
		}

		/**
		 * Workers reuse JobParameters unchanged, so their status matches the job's.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}

	}

}
