package com.norritec.cm.domain.eBilling.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

/**
 * Holds the type-safe job parameters for the extract batch, ProcessId and billCycCd, each resolved
 * to its entity.
 */
public abstract class CmEbillExtrBatch_Gen extends
    AbstractBatchJob {



    private JobParameters jobParameters;



    /**
     * Sets the submission parameters, notifying the underlying framework of the parameters for the job.
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        this.jobParameters = new JobParameters(submissionParameters);
    }


    /**
     * Returns the parameters for the current process. Note that this method should not be called before
     * {@link #setSubmissionParameters(SubmissionParameters)} has been called.
     */
    @Override
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }



    /**
     * Provides access to the input parameters for the job in a type-safe manner.
     */
    protected static class JobParameters extends StandardJobParameters {


        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        //Define the get methods for the parameters
        
        
        public final CmInitialBindersProcess getProcessId() {
            // ProcessId is optional: when it is absent, null is returned and no entity lookup is
            // made.
            String idValue = privateGetSoftParameter("ProcessId");
            if (idValue == null) {
				return null;
			}
            CmInitialBindersProcess_Id id = new CmInitialBindersProcess_Id(idValue);
            CmInitialBindersProcess ProcessId = (CmInitialBindersProcess) id.getEntity();
            // Reports a missing entity against the ProcessId parameter name, after the lookup has
            // been tried.
            validateSoftEntityExists("ProcessId", id, ProcessId);
            return ProcessId;
        }
                
          
        public final BillCycle getBillCycCd() {
            // There is no null check here, unlike ProcessId. The id is always built from the raw
            // value and its entity is looked up.
            String idValue = privateGetSoftParameter("billCycCd");
            BillCycle_Id id = new BillCycle_Id(idValue);
            BillCycle billCycCd = (BillCycle) id.getEntity();
            // The id is cast to EntityId for the existence check, which is reported under the
            // billCycCd name.
            validateSoftEntityExists("billCycCd", (EntityId) id, billCycCd);
            return billCycCd;
        }
            

        /**
         * Resolves both parameters so that a missing entity is reported when parameters are
         * validated, not first inside a worker. ProcessId is checked first.
         */
        @Override
        protected final void validateParameterTypes() {

            //get the parameter values so that any type-specific 
            // parameter validation occurs

            getProcessId();
       
            getBillCycCd();
    
        }

    }

    /**
     * Base worker that holds the type-safe thread parameters.
     */
    public static abstract class CmEbillExtrBatchWorker_Gen extends
        AbstractThreadWorker {


        private ThreadParameters threadParameters;    

	
		/**
         * Returns the type-safe thread parameters.
         */
		@Override
        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Thread parameters reuse the job getters, so workers resolve the same entities.
         */
        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }


        }
    }
}
