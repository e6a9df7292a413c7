package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * This class contains getters and setters for the properties
 * of the Job and Worker parameters.
 */
 public abstract class CmGenericBatch_Gen extends
        AbstractBatchJob {

    /**
     * Default empty constructor.
     */
    public CmGenericBatch_Gen() {
    }

    /**
     * Stores the submission parameters and wraps them in a
     * JobParameters object.
     */
    public final void setSubmissionParameters(SubmissionParameters parms){
        // Parameters are wrapped once here; getParameters returns null until the framework calls
        // this.
        super.setSubmissionParameters(parms);
        jobParameters = new JobParameters(parms);
    }

    /**
     * @return a JobParameters object for this job
     */
    protected final JobParameters getParameters() {
        return jobParameters;
    };

    private JobParameters jobParameters;

    /**
     * These parameters should contain the following items:
     * <ul>
     * <li>script name -> Generic Service Script</li>
     * <li>filter mode</li>
     * <li>stat flag</li>
     * <li>filter code -> Generic Filter Code (Query)</li>
     * </ul>
     *
     * This class wraps the {@link SubmissionParameters} class and provides
     * getters for the job's parameter values.
     */
    protected static class JobParameters extends
                    StandardJobParameters {
        /**
         * Parms should be parameters passed to this job.
         */
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

/**
 * scriptName, filterMode and filterCode are required: a null value is passed to
 * reportRequiredParameter, and the null is still returned.
 */
public final String getScriptName() {
                String result = privateGetSoftParameter("scriptName");
                if (result==null)reportRequiredParameter("scriptName");
                return result;
        };

public final String getFilterMode() {
                String result = privateGetSoftParameter("filterMode");
                if (result==null)reportRequiredParameter("filterMode");
                return result;
        };

/**
 * statFlg is optional, so this may return null without any report.
 */
public final String getStatFlg() {
                String result = privateGetSoftParameter("statFlg");
                return result;
        };

public final String getFilterCode() {
                String result = privateGetSoftParameter("filterCode");
                if (result==null)reportRequiredParameter("filterCode");
                return result;
        };


               /**
                 * Reports any required parameter that was not provided.
                 */
                protected final void validateParameterTypes(){
                        // Calling each getter is what reports missing required values; getStatFlg
                        // never reports.
                        getScriptName();
                        getFilterMode();
                        getStatFlg();
                        getFilterCode();
                }
    }

    /**
     * This class may be extended to give it access to parameter
     * values.
     */
    public static abstract class CmGenericBatchWorker_Gen extends
                    AbstractThreadWorker {
        public CmGenericBatchWorker_Gen() {
        }

        /**
         * Stores the submission parameters and wraps them in a
         * ThreadParameters object.
         */
        public final void setSubmissionParameters(SubmissionParameters parms){
            // Workers wrap the same submission parameters and inherit the job's getters, so they
            // read the same values as the job.
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Utility class providing type-safe access to parameters.
         */
        protected static class ThreadParameters extends
                        JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }

        /**
         * @return a ThreadParameters object to provide access to this
         * job's parameter values.
         */
        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        private ThreadParameters threadParameters;
    }
}
