/*
 * Supplies the framework wiring for the CmHvUploadCsv job. It exposes the filePath soft parameter
 * to the job through JobParameters and to each worker through ThreadParameters, which extends
 * JobParameters.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHvUploadCsv_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two null arguments are ignored, because the three-argument constructor only
		// delegates.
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

		public final String getFilePath() {
			// A filePath value that is not a String fails this cast with a ClassCastException.
			String result = (String) privateGetSoftParameter("filePath");
						return result;
		}

		protected final void validateParameterTypes() {
			// Calling the getter here makes the filePath cast run during parameter validation
			// rather than first in getJobWork.
			getFilePath();
		}

		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmHvUploadCsvWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final  ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Each worker builds its own ThreadParameters from the same submission, so it reads
			// the same filePath as the job.
			threadParameters = new  ThreadParameters(parms);
		}

		protected static class ThreadParameters extends  JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}

}
