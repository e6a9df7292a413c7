/*
 * Parameter plumbing for the meter-info batch job, with two required string parameters,
 * OutputFileName and OutputFilePath. setSubmissionParameters on the job creates JobParameters. The
 * worker's override creates ThreadParameters from the submission parameters it receives, so job
 * and threads read identical values. validateParameterTypes checks the name first and then the
 * path, reporting any that is missing.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMeterInfo_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

    @Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        // Parameter OutputFileName
        public final String getOutputFileName() {
            // A null soft parameter is passed to reportRequiredParameter as a missing required
            // value.
            String result = privateGetSoftParameter("OutputFileName");
            if (result == null) {
                reportRequiredParameter("OutputFileName");
            }
            return result;
        }

        // Parameter OutputFilePath
        public final String getOutputFilePath() {
            // Same null check for the directory parameter.
            String result = privateGetSoftParameter("OutputFilePath");
            if (result == null) {
                reportRequiredParameter("OutputFilePath");
            }
            return result;
        }

        protected final void validateParameterTypes() {
            // Checks run in this order: file name first, then path.
            getOutputFileName();
            getOutputFilePath();
        }

        /**
         * The two JobParameters arguments are unused; construction depends only on the submission
         * parameters.
         */
        JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
            this(parameters);
        }
    }

	static public abstract class CmMeterInfoWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Worker threads inherit getOutputFileName and getOutputFilePath through this subclass.
		 */
		protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
	}
}
