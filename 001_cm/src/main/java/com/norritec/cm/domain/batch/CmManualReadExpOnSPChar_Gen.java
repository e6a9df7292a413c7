/*
 * Parameter plumbing for the manual-read job, holding the single BILL_DATE parameter.
 * setSubmissionParameters builds JobParameters for the job. The worker builds its own
 * ThreadParameters from the submission parameters it is given, so job and threads read BILL_DATE
 * the same way. validateParameterTypes calls the getter so that a missing BILL_DATE is reported at
 * validation.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmManualReadExpOnSPChar_Gen extends AbstractBatchJob {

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

        // Parameter BILL_DATE
        public final String getBILL_DATE() {
            // A null soft parameter is passed on to reportRequiredParameter as a missing required
            // value.
            String result = privateGetSoftParameter("BILL_DATE");
            if (result == null) {
                reportRequiredParameter("BILL_DATE");
            }
            return result;
        }

        protected final void validateParameterTypes() {
            getBILL_DATE();
        }

        /**
         * The two extra JobParameters arguments are ignored; only the submission parameters are
         * used.
         */
        JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
            this(parameters);
        }
    }

	static public abstract class CmManualReadExpOnSPCharWorker_Gen extends AbstractThreadWorker {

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
		 * Extends JobParameters so worker code can call getBILL_DATE through getParameters().
		 */
		protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
	}
}
