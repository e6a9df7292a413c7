/*
 * The same base structure for a trust read job: the job and its worker each wrap the submitted
 * parameters in their own parameter object inside setSubmissionParameters. getParameters stays
 * null until that call. ThreadParameters reuses JobParameters unchanged.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * 
 * This class implements the Generated super type of the Batch Process. Note
 * there are three types of Classes that are generated
 * 
 * 1. AbstractThreadWorker 2. JobParams 3. AbstractBatchJob
 * 
 */

public abstract class CmTrustReadStg_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * No parameter type checks are made here.
		 */
		protected final void validateParameterTypes() {
		}
	}

	public abstract static class CmTrustReadStgWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends CmTrustReadStg_Gen.JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
