/*
 * Base classes that hold the parameter handling for the CMRI meter upload job and its thread
 * worker. When the framework calls setSubmissionParameters, each class first passes the parameters
 * to its superclass and then wraps them in its own parameter object, which getParameters returns;
 * before that call getParameters returns null. Neither wrapper adds parameters of its own, and
 * validateParameterTypes is empty, so no type checks run.
 */
package com.norritec.cm.domain.cmri.upload.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmCmriMtrUpload_Gen extends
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

	protected static class JobParameters extends
			StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		protected final void validateParameterTypes() {
		}

		/**
		 * The second and third arguments are ignored; only the submission parameters are passed
		 * on.
		 */
		JobParameters(SubmissionParameters parameters,
				JobParameters firstParameters, JobParameters secondParameters) {
			this(parameters);
		}
	}

	public abstract static class CmCmriMtrUploadWorker_Gen extends
			AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(
				SubmissionParameters parms) {

			super.setSubmissionParameters(parms);

			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends
				CmCmriMtrUpload_Gen.JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
