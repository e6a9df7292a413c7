package com.norritec.cm.domain.sbm.validation;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Job base class; it keeps the job parameters built from the submission parameters.
 */
public abstract class CmSbmValidationBatch_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    /**
     * Set the parameters on the class.
     */
    @Override
    final public void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Rebuilt each time submission parameters are set. getParameters() returns null until this
        // has run.
        jobParameters = new JobParameters(submissionParameters);
    }

    /**
     * Returns the parameters built from the submission parameters.
     */
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    /**
     * The class to hold all of the parameters as member variables
     */
    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Final and empty, so no parameter type checks run here and subclasses cannot add any by
         * overriding it.
         */
        final protected void validateParameterTypes() {
        }

    }

    /**
     * Base class for the thread workers; holds the thread parameters.
     */
    abstract public static class CmSbmValidationBatchWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        /**
         * Returns the parameters built from the submission parameters.
         */
        protected final ThreadParameters getParameters() {

            return this.threadParameters;
        }

        @Override
        final public void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own ThreadParameters from the parameters it receives. Before
            // this call getParameters() returns null.
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * The class to hold all of the parameters as member variables
         */
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }

    }

}
