/*
 * Generated base for the Excel upload batch: it keeps the submission parameters as a JobParameters
 * object for the job and as a ThreadParameters object for each worker, and both read the same soft
 * parameter filePath.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHVUploadExcel_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters, null, null);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getFilePath() {
			// A filePath value that is not text makes this cast throw ClassCastException;
			// validateParameterTypes calls this getter so that the check runs when types are
			// validated.
			final String result = (String) privateGetSoftParameter("filePath");
			return result;
		}

		protected final void validateParameterTypes() {
			this.getFilePath();
		}

		/**
		 * Both extra arguments are ignored; only the submission parameters are used.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters ignoredFirst, JobParameters ignoredSecond) {
			this(parameters);
		}
	}

	public abstract static class CmHVUploadExcelWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final CmHVUploadExcel_Gen.CmHVUploadExcelWorker_Gen.ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
