/*
 * Gives the extract job and its thread workers typed access to their submitted parameters.
 * setSubmissionParameters wraps the parameters in a JobParameters instance. Each getter reads one
 * named soft parameter: entity-valued ones are resolved and checked for existence, and string ones
 * are reported as required when missing. The worker base builds its own ThreadParameters from the
 * same submission parameters and inherits every getter.
 */
package com.norritec.cm.domain.cmri.download.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;

/**
 * Superclass for java code not to be modified by the users.
 *
 */
public abstract class CmCmriCSVExtr_Gen extends AbstractBatchJob {

	/**
	 * Initializes the zero argument constructor for use when constructing the 
	 * instance to run as a submitted job.
	 *
	 */ 
	public CmCmriCSVExtr_Gen() {
		
	}

	/**
	 *  This method is called by the framework to set the parameters for the job
	 */
	public final void setSubmissionParameters(SubmissionParameters parms) {
		super.setSubmissionParameters(parms);
		// Must run before getParameters is used; until then the field is null.
		jobParameters = new JobParameters(parms);
	}
	
	/**
	 *  Returns the parameters for the job.
	 *  
	 *  @return the single instance of the generated JobParameters class
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	private JobParameters jobParameters;
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
	
		public final BillCycle getBillCycCd() {
			// The raw value is used as a bill cycle id, and validateSoftEntityExists checks the
			// loaded entity against that id.
			String result = privateGetSoftParameter("BillCycCd");
			BillCycle_Id id = new BillCycle_Id(result);
			BillCycle entity = (BillCycle) id.getEntity();
			validateSoftEntityExists("BillCycCd", id, entity);
			return entity;
		}
	
		public final String getMaxExtRec() {
			// A missing value is passed to reportRequiredParameter; the other three string getters
			// follow the same pattern.
			String result = privateGetSoftParameter("maxExtRec");
			if (result == null)
				reportRequiredParameter("maxExtRec");
			return result;
		}
	
		public final String getHeaderRequired() {
			String result = privateGetSoftParameter("headerRequired");
			if (result == null)
				reportRequiredParameter("headerRequired");
			return result;
		}
	
		public final String getReExtractRequired() {
			String result = privateGetSoftParameter("reExtractRequired");
			if (result == null)
				reportRequiredParameter("reExtractRequired");
			return result;
		}
	
		public final String getEncryptRequired() {
			String result = privateGetSoftParameter("encryptRequired");
			if (result == null)
				reportRequiredParameter("encryptRequired");
			return result;
		}
	
		public final Cmchkpradt getPreChkID() {
			// The pre-check id is resolved and checked in the same way as the bill cycle.
			String result = privateGetSoftParameter("preChkID");
			Cmchkpradt_Id id = new Cmchkpradt_Id(result);
			Cmchkpradt entity = id.getEntity();
			validateSoftEntityExists("preChkID", id, entity);
			return entity;
		}
	
		/**
		 * Calls each getter once so every parameter is resolved and checked; the returned values
		 * are discarded.
		 */
		protected final void validateParameterTypes() {
			getBillCycCd();
			getMaxExtRec();
			getHeaderRequired();
			getReExtractRequired();
			getEncryptRequired();
			getPreChkID();
		}
	}

	/**
	 *  The class to be used for the individual thread workers.
	 */
	public abstract static class CmCmriCSVExtrWorker_Gen extends AbstractThreadWorker {
	
		public CmCmriCSVExtrWorker_Gen() {
		
		}

		public final void setSubmissionParameters(SubmissionParameters parms){
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}
	
		protected final ThreadParameters getParameters(){
			return threadParameters;
		}
	
		private ThreadParameters threadParameters;

		/**
		 * Extends JobParameters, so workers read the same named parameters through the same
		 * getters as the job.
		 */
		protected static class ThreadParameters extends CmCmriCSVExtr_Gen.JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
