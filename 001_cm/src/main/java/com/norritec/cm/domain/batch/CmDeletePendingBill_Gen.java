package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * Parameter plumbing for the job; no parameters are defined beyond the standard ones.
 */
public abstract class CmDeletePendingBill_Gen extends AbstractBatchJob {

    /**
     * Standard generated method to set the single-stream batch parameters, if any.
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The two null arguments are ignored by that constructor; only the submission parameters
        // matter.
        jobParameters = new JobParameters(submissionParameters, null, null);
    }

    /**
     * Standard generated method for a Property Dispatcher.
     */
    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    private JobParameters jobParameters;

    /**
     * Standard generated parameters for this batch process type.
     */
    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        @Override
        protected final void validateParameterTypes() {
            // no additional validation.
        }

        /**
         * Both extra arguments are ignored; this delegates to the single-argument constructor.
         */
        JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
            this(parameters);
        }

    }

    /**
     * Standard generated parameters for this worker's batch process type.
     */
    public static abstract class CmDeletePendingBillWorker_Gen extends AbstractThreadWorker
        implements ToDoCreatingThreadWorker<CmDeletePendingBillWorker_Gen.ToDoProperties> {

        /**
         * Standard generated ToDo Properties class, including classification keys, if any.
         */
        public static final class ToDoProperties extends AbstractToDoProperties {

            public ToDoProperties(Account_Id drillKeyId) {
                // Three classification keys: slots 0 ACCT_ID, 1 ACCT_NAME and 2 BATCH_NBR as the
                // setters below fill them. The count has to grow with any new key.
                super(3, drillKeyId);
            }

            /**
             * Set the value of the ACCT_NAME classification key property.
             */
            public void setACCT_NAME(String value) {
                addSortKey(1, "ACCT_NAME", value);
            }

            /**
             * Set the value of the ACCT_ID classification key property.
             */
            public void setACCT_ID(String value) {
                addSortKey(0, "ACCT_ID", value);
            }

            /**
             * Set the value of the BATCH_NBR classification key property.
             */
            public void setBATCH_NBR(String value) {
                addSortKey(2, "BATCH_NBR", value);
            }

        }

        /**
         * Standard generated method to set the single-stream batch parameters, if any.
         */
        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own parameter object from the same submission parameters.
            threadParameters = new ThreadParameters(parms);
        }

        /**
         * Standard generated method for a Property Dispatcher.
         */
        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        private ThreadParameters threadParameters;

        /**
         * Standard generated parameters for this worker's batch process type.
         */
        protected static class ThreadParameters extends JobParameters {

            /**
             * Extends JobParameters so thread code reads the same standard parameters as the job.
             */
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
