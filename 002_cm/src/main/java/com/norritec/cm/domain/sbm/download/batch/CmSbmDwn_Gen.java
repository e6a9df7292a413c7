/*
 * Supplies typed job parameters to CmSbmDwn and its worker. Each builds its parameter object when
 * setSubmissionParameters is called, so getParameters returns null until then. JobParameters turns
 * the BillCycCd soft parameter into a BillCycle entity and the optional ProcessId into a binder
 * process, checking that each exists. Workers use ThreadParameters, which inherits the same
 * getters.
 */
package com.norritec.cm.domain.sbm.download.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

public abstract class CmSbmDwn_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	
	/** {@inheritDoc} */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// A new parameter object replaces the old one on every call, and getParameters only hands
		// back the last one built.
		jobParameters = new JobParameters(submissionParameters);
	}

	
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Constructor
		 * 
		 * @param parms
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final BillCycle getBillCycCd() {
			// BillCycCd has no null check here, unlike ProcessId. Its existence is checked only
			// through validateSoftEntityExists.
			String idValue = privateGetSoftParameter("BillCycCd");
			BillCycle_Id id = new BillCycle_Id(idValue);
			BillCycle BillCycCd = (BillCycle) id.getEntity();
			validateSoftEntityExists("BillCycCd", (EntityId) id, BillCycCd);
			return BillCycCd;
		}

		public final CmInitialBindersProcess getProcessId() {
			String idValue = privateGetSoftParameter("ProcessId");
			// A missing ProcessId returns null, which getJobWork tests with notNull to skip the
			// binder update.
			if (idValue == null) {
				return null;
			}
			CmInitialBindersProcess_Id id = new CmInitialBindersProcess_Id(idValue);
			CmInitialBindersProcess ProcessId = (CmInitialBindersProcess) id.getEntity();
			validateSoftEntityExists("ProcessId", id, ProcessId);
			return ProcessId;
		}

		
		/**
		 * This function calls all of the getXXX methods for the parameters so that the types are validated.
		 */
		protected final void validateParameterTypes() {
			// Both getters are called only for their entity existence checks, and their results
			// are discarded.
			getBillCycCd();
			getProcessId();
		}
	} // End of Parameters.

	
	public abstract static class CmSbmDwnWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		
		/**
		 * Return the Parameters.
		 * 
		 * @return the Parameters instance.
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/** {@inheritDoc} */
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Workers rebuild their own parameter object from the same submission parameters
			// rather than sharing the job's instance.
			threadParameters = new ThreadParameters(parms);
		}

		
		protected static class ThreadParameters extends JobParameters {

			/**
			 * Constructor
			 * 
			 * @param parms
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
