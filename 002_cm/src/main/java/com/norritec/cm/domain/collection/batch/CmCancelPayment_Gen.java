package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base of the cancel payment batch. It holds the job parameters built from the submission.
 */
public abstract class CmCancelPayment_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    /**
     * Sets up this object when provided with batch parameter values.
     * 
     * @param submissionParameters Batch parameter values
     */
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

        // The parameters exist only after a submission is set; until then getParameters returns
        // null.
        super.setSubmissionParameters(submissionParameters);
        jobParameters = new JobParameters(submissionParameters);
    }

    /**
     * Returns the collection of all the batch parameters for this job.
     */
    protected final JobParameters getParameters() {

        return jobParameters;
    }

    /**
     * This class holds all the parameters for this batch job.
     */
    protected static class JobParameters extends StandardJobParameters {

        /**
         * Instantiates this set of job parameters using the given submission parameters.
         * 
         * @param parms Batch parameter values
         */
        private JobParameters(SubmissionParameters parms) {

            super(parms);
        }

        /**
         * Returns the "Input File Path" business parameter.
         */
        public final String getInputFilePath() {

            // Both file parameters are required. A null value is reported as a missing required
            // parameter; any other value is returned unchanged.
            String result = privateGetSoftParameter(InputFilePath.NAME);

            if (result == null) {
                reportRequiredParameter(InputFilePath.NAME);
            }

            return result;
        }

        /**
         * Returns the "Input File Name" business parameter.
         */
        public final String getInputFileName() {

            String result = privateGetSoftParameter(InputFileName.NAME);

            if (result == null) {
                reportRequiredParameter(InputFileName.NAME);
            }

            return result;
        }

        /**
         * Validates data types of all parameters.
         */
        protected final void validateParameterTypes() {

            // Reading both parameters here reports a missing one during validation.
            getInputFilePath();
            getInputFileName();
        }

        /**
         * Provides a mapping for names used to identify batch parameters for this job.
         */
        static class InputFilePath {

            public static final String NAME = "InputFilePath";
        }

        /**
         * Provides a mapping for names used to identify batch parameters for this job.
         */
        static class InputFileName {

            public static final String NAME = "InputFileName";
        }
    }

    /**
     * Worker threads build their own parameter object from the same submission.
     */
    public abstract static class CmCancelPaymentWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        /**
         * Returns the collection of all the batch parameters for this job's worker thread(s).
         */
        protected final ThreadParameters getParameters() {

            return threadParameters;
        }

        /**
         * Sets up this object when provided with batch parameter values.
         * 
         * @param parms Batch parameter values
         */
        public final void setSubmissionParameters(SubmissionParameters parms) {

            super.setSubmissionParameters(parms);
            threadParameters = new ThreadParameters(parms);
        }

        /**
         * This class holds all the parameters for this batch job's worker thread(s).
         */
        protected static class ThreadParameters extends JobParameters {

            /**
             * Instantiates this set of job parameters using the given submission parameters.
             * 
             * @param parms Batch parameter values
             */
            private ThreadParameters(SubmissionParameters parms) {

                // Thread parameters add nothing to the job parameters, so workers read the same
                // input file path and name.
                super(parms);
            }
        }
    }
}
