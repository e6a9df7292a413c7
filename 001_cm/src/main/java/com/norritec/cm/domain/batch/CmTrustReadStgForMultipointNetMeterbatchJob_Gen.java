/*
 * Supplies the batch framework base classes for the job and its worker, turning raw submission
 * parameters into typed parameter objects. The framework calls setSubmissionParameters first, and
 * only then does getParameters return a non-null object. The worker's ThreadParameters extends
 * JobParameters, so each thread sees the same standard parameters as the job. No job-specific
 * parameters are defined or checked.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmTrustReadStgForMultipointNetMeterbatchJob_Gen
        extends AbstractBatchJob {

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Replaced on every call, so getParameters reflects the latest submission.
        jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    protected static class JobParameters extends
            StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Empty: there are no job-specific parameters whose types need checking.
         */
        protected final void validateParameterTypes() {
        }
    }

    public CmTrustReadStgForMultipointNetMeterbatchJob_Gen() {
        super();
    }

    private JobParameters jobParameters;

    public abstract static class CmTrustReadStgForMultipointNetMeterbatchJobWorker_Gen
            extends AbstractThreadWorker {

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own ThreadParameters from the parameters it is given,
            // separate from the job's object.
            threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends
                JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }

        public CmTrustReadStgForMultipointNetMeterbatchJobWorker_Gen() {
            super();
        }

        private ThreadParameters threadParameters;
    }
}
