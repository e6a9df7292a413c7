/*
 * Supplies the same parameter plumbing for the CmPreAuditBatchOne job and its worker as the
 * CmPreAdtValidations base does, over the same four soft parameters. setSubmissionParameters
 * stores a parameter object on the job and on each worker, and getParameters hands it out but
 * returns null before that call. validateParameterTypes calls each getter, so a missing SDOLevel
 * or BinderLevel is reported while SDO and Binder stay optional.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmPreAuditBatchOne_Gen extends AbstractBatchJob {
    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(final SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The null arguments are dropped by the three-argument constructor, which forwards only
        // the submission parameters.
        this.jobParameters = new JobParameters(submissionParameters, null, null);	
    }

    @Override
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(final SubmissionParameters parms) {
            super(parms);	            
        }

        /**
         * Use these methods to retrieve the values of the parameters for the job.
         */
        public final String getSDOLevel() {
            // Required: a null result triggers reportRequiredParameter, and null is still
            // returned.
            String result = privateGetSoftParameter("SDOLevel");
            if (result == null) {
                reportRequiredParameter("SDOLevel");
            }
            return result;
        }

        public final String getBinderLevel() {
            String result = privateGetSoftParameter("BinderLevel");
            if (result == null) {
                reportRequiredParameter("BinderLevel");
            }
            return result;
        }
        public final String getSDO() {
            // Optional: returns null when not supplied, with nothing reported.
            String result = privateGetSoftParameter("SDO");
            return result;
        }

        public final String getBinder() {
            String result = privateGetSoftParameter("Binder");
            return result;
        }

        /**
         * Use this method to validate the parameters to the job.
         */
        protected final void validateParameterTypes() {


            // Calling each getter is how missing required parameters get reported during
            // validation.
            getSDOLevel();
            getBinderLevel();
            getSDO();
            getBinder();
     }

        JobParameters(final SubmissionParameters parameters, final JobParameters parameters1, final JobParameters parameters2) {
            this(parameters);
        }
    }
    public static abstract class CmPreAuditBatchOneWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        @Override
        public final void setSubmissionParameters(final SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker gets its own ThreadParameters over the same submission parameters,
            // exposing the job's getters.
            this.threadParameters = new ThreadParameters(parms);
		   }

        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(final SubmissionParameters parameters) {
                super(parameters);
	            }
        }
    }


}
