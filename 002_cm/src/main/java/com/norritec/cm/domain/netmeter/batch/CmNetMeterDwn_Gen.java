/*
 * Base classes for the job and its worker that turn submission parameters into typed accessors.
 * Each setSubmissionParameters call wraps the parameters in a JobParameters, or a ThreadParameters
 * for the worker, and getParameters then returns that wrapper. getParameters therefore returns
 * null until setSubmissionParameters has run.
 */
package com.norritec.cm.domain.netmeter.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

public abstract class CmNetMeterDwn_Gen
	extends AbstractBatchJob {


	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// Rebuilt on each call, so accessors always read the latest submitted parameters.
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	private JobParameters jobParameters;

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Parameter accessor for: Bill Cycle Id
		 */
		public final BillCycle getBillCycCd() {
			// Looks up the BillCycCd soft parameter, resolves it to a BillCycle entity and checks
			// that the entity exists. Unlike getProcessId, there is no null check before building
			// the id.
			String idValue = privateGetSoftParameter(BILL_CYC_CD_ID);
			BillCycle_Id result = new BillCycle_Id(idValue);
			BillCycle BillCycCd = (BillCycle) result.getEntity();
			validateSoftEntityExists(BILL_CYC_CD_ID, result, BillCycCd);
			return BillCycCd;
		} //getBillCycCd

		/**
		 * Parameter accessor for: Process ID
		 */
		public final CmInitialBindersProcess getProcessId() {
			String idValue = privateGetSoftParameter(PROCESS_ID_ID);
			// A missing ProcessId yields null, which is why getJobWork checks notNull before using
			// it.
			if (idValue == null) {
				return null;
			}
			CmInitialBindersProcess_Id result = new CmInitialBindersProcess_Id(idValue);
			CmInitialBindersProcess ProcessId = result.getEntity();
			validateSoftEntityExists(PROCESS_ID_ID, result, ProcessId);
			return ProcessId;
		} //getProcessId


		/**
		 * Calling both accessors runs their lookups and existence checks when parameter types are
		 * validated.
		 */
		protected final void validateParameterTypes() {
			getBillCycCd();
			getProcessId();
		}

		private static final String BILL_CYC_CD_ID = "BillCycCd";
		private static final String PROCESS_ID_ID = "ProcessId";
	}

	public abstract static class CmNetMeterDwnWorker_Gen
		extends AbstractThreadWorker {

		/**
		 * Adds nothing of its own; it gives the worker the same accessors as the job.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		private ThreadParameters threadParameters;

	}

}
