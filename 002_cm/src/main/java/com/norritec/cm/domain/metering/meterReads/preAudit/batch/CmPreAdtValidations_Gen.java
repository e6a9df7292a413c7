/*
 * Supplies the parameter plumbing for the CmPreAdtValidations job and its worker. When the
 * framework passes submission parameters, each side wraps them in its own parameter object and
 * getParameters returns it, so the object is null until setSubmissionParameters has run. The
 * getters read the soft parameters SDO, Binder, SDOLevel and BinderLevel by name; only the two
 * level parameters are reported as required when absent.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmPreAdtValidations_Gen extends AbstractBatchJob {
    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(final SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The two null arguments are ignored by the three-argument constructor, which just
        // delegates to the one-argument form.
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
        public final String getSDO() {
            // Optional: returns null when the parameter was not supplied, so callers check it
            // before trimming.
            String result = privateGetSoftParameter("SDO");
            return result;
        }
        public final String getBinder() {
            String result = privateGetSoftParameter("Binder");
            return result;
        }
        public final String getSDOLevel() {
            String result = privateGetSoftParameter("SDOLevel");
            // A missing level parameter is reported through reportRequiredParameter, and null is
            // still returned to the caller.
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
        
        


        /**
         * Use this method to validate the parameters to the job.
         */
        protected final void validateParameterTypes() {


            // Calling every getter puts all four parameters through the getters' checks, so either
            // level parameter is reported if absent.
            getSDO();
            getBinder();
            getSDOLevel();
            getBinderLevel();			

			}

        JobParameters(final SubmissionParameters parameters, final JobParameters parameters1, final JobParameters parameters2) {
            this(parameters);
        }
    }
    public static abstract class CmPreAdtValidationsWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        @Override
        public final void setSubmissionParameters(final SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);	
		   		   }

        /**
         * Extends the job's parameter class, so a worker reads the same named soft parameters as
         * the job.
         */
        protected static class ThreadParameters extends JobParameters {


            private ThreadParameters(final SubmissionParameters parameters) {
                super(parameters);				
            }
        }
    }
}
