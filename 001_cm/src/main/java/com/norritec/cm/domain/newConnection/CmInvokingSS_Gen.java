/*
 * Generated base for the batch job that turns submission parameters into typed getters for the job
 * and for its thread workers. setSubmissionParameters must run before getParameters, or
 * getParameters returns null. JobParameters reads the soft parameters serviceScriptName and
 * status. The worker base builds ThreadParameters, a subclass of JobParameters, so threads see the
 * same getters.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmInvokingSS_Gen extends AbstractBatchJob {
    /**
     * The job parameters for this job.
    **/
    private JobParameters jobParameters;
    
    /**
     * sets the SubmissionParameters for this program. Overrides the default.
    **/
    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
        super.setSubmissionParameters(parms);
        // The parameter object is built only after the framework has stored the raw parameters in
        // super.
        jobParameters = new JobParameters(parms);
    }
    
    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }
    
    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }
        
        public final String getServiceScriptName() {
            String result = this.privateGetSoftParameter("serviceScriptName");
            return result;
        }
        
        public final String getStatus() {
            String result = this.privateGetSoftParameter("status");
            return result;
        }
        
        /**
         * Calling each getter once makes every soft parameter get read during validation rather
         * than first at use.
         */
        protected final void validateParameterTypes() {
            this.getServiceScriptName();
            this.getStatus();
        }
        
    }
public static abstract class CmInvokingSSWorker_Gen extends
           AbstractThreadWorker  {
         
        private ThreadParameters threadParameters;
        
        protected final ThreadParameters getParameters() {
            return threadParameters;
        }
        
        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own parameter object from the submission parameters it is
            // given.
            threadParameters = new ThreadParameters(parms);
        }
        
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
        
    }
}
