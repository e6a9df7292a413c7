/*
 * Base types for the net meter trust read job and its worker. Each keeps its own parameter object,
 * built from the submitted parameters when setSubmissionParameters is called. getParameters
 * returns null before that call. ThreadParameters only extends JobParameters, so both expose what
 * StandardJobParameters provides.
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

public abstract class CmTrustReadStgForNetMeterbatchJob_Gen extends AbstractBatchJob {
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
		 * Empty body, so no parameter types are checked for this job.
		 */
		protected final void validateParameterTypes() {
		}
	}

	public abstract static class CmTrustReadStgForNetMeterbatchJobWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends CmTrustReadStgForNetMeterbatchJob_Gen.JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
