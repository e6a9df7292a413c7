package com.norritec.cm.domain.depositeInterest.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

/**
Check To Calculate the Deposit Interest
 */
public abstract class CmCalDepositInterest_Gen extends AbstractBatchJob {
	
	private JobParameters jobParameters;
	
	/**
	 * This method is called to initialize job parameters.
	 * 
	 * @param submissionParameters SubmissionParameters
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The wrapper is built only after the superclass has stored the submission. getParameters
		// returns null before this runs.
		jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}
	
	/**
	 * This classes wraps all of the parameters defined on the Java batch job.
	 */
	protected static class JobParameters extends StandardJobParameters {
		/**
		 * Class constructor gets parent from super class.
		 * @param SubmissionParameters parms
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
												
		/**
		 * get billCycleCode parameter. Defined as 'OPTIONAL'.
		 * @return BillCycle
		 */	
		public final BillCycle getBillCyclecode() { 
			String idValue = privateGetSoftParameter("BillCyclecode");		
			// Optional: a missing code yields null without any entity lookup.
			if (idValue == null) {
				return null;
			}		
			BillCycle_Id id = new BillCycle_Id(idValue);
			BillCycle BillCyclecode = (BillCycle)id.getEntity();		
			// Fails validation when the code names no existing bill cycle.
			validateSoftEntityExists("BillCyclecode", id, BillCyclecode);
			return BillCyclecode;
		}	
		/**
		 * get SDO parameter. Defined as 'OPTIONAL'.
		 * @return String
		 */	
		public final String getSDO() { 
			String result = privateGetSoftParameter("SDO");				
			return result; 
		}	
		/**
		 * get MasterSAstatus parameter. Defined as 'REQUIRED'.
		 * @return String
		 */	
		public final String getMasterSAstatus() {
			// Required: a missing value is reported as a parameter error, and null is still
			// returned to the caller.
			String result = privateGetSoftParameter("MasterSAstatus");				if (result == null) {
				reportRequiredParameter("MasterSAstatus");
			}		
			return result; 
		}	
		/**
		 * get FinancialYear parameter. Defined as 'REQUIRED'.
		 * @return Date
		 */	
		public final Date getFinancialYear() {
			// Read as a Date soft parameter. Absence is reported like the other required values.
			Date result = privateGetDateSoftParameter("FinancialYear");				if (result == null) {
				reportRequiredParameter("FinancialYear");
			}		
			return result; 
		}	
		/**
		 * get depAdjType parameter. Defined as 'REQUIRED'.
		 * @return String
		 */	
		public final String getDepAdjType() {
			String result = privateGetSoftParameter("depAdjType");				if (result == null) {
				reportRequiredParameter("depAdjType");
			}		
			return result; 
		}	
		/**
		 * get billFactor parameter.
		 * @return BillFactor
		 */	
		public final BillFactor getBillFactor() { 
			// Unlike the optional getters, there is no null short-circuit here. An id is built and
			// checked for existence from whatever value was supplied.
			String idValue = privateGetSoftParameter("billFactor");		
			BillFactor_Id id = new BillFactor_Id(idValue);
			BillFactor billFactor = (BillFactor)id.getEntity();		
			validateSoftEntityExists("billFactor", id, billFactor);
			return billFactor;
		}	
		/**
		 * Calls every getter once so missing required values and unknown entity codes are reported
		 * during validation rather than mid-run.
		 */
		protected final void validateParameterTypes() {
			getBillCyclecode();
			getSDO();
			getMasterSAstatus();
			getFinancialYear();
			getDepAdjType();
			getBillFactor();
		}
	}
	
	/**
	 * This class can be used to implement a custom worker.
	 */
	public static abstract class CmCalDepositInterestWorker_Gen extends AbstractThreadWorker {
		
		private ThreadParameters threadParameters;
		
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}
		
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Each worker thread builds its own wrapper from the same submission, so it reads the
			// same soft parameters as the job.
			threadParameters = new ThreadParameters(parms);
		}
		
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}				
	}
}
