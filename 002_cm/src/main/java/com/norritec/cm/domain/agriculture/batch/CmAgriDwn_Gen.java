/*
 * Base job that turns the submitted soft parameters into entity lookups for the job and its
 * workers. Setting the submission parameters builds a parameters object whose getters read a named
 * soft parameter, load the matching entity and check that it exists. The worker holds its own
 * parameters object built the same way, so both sides resolve the same bill cycle and process.
 */
package com.norritec.cm.domain.agriculture.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

public abstract class CmAgriDwn_Gen extends AbstractBatchJob {

	public abstract static class CmAgriDwnWorker_Gen extends AbstractThreadWorker {
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * The worker's parameters object is rebuilt from each submission; getParameters returns
		 * null until this has run.
		 */
		public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
			super.setSubmissionParameters(submissionParameters);
			threadParameters = new ThreadParameters(submissionParameters);
		}

		private ThreadParameters threadParameters;

		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters submissionParameters) {
				super(submissionParameters);
			}
		}
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * Must run before getParameters is used, since jobParameters stays null until then.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	private JobParameters jobParameters;

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters submissionParameters) {
			super(submissionParameters);
		}

		/**
		 * Unlike getProcessId, there is no null check, so a missing BillCycCd is still passed to
		 * the id, the entity load and the existence check.
		 */
		public final BillCycle getBillCycCd() {
			String id = privateGetSoftParameter("BillCycCd");
			BillCycle_Id entityId = new BillCycle_Id(id);
			BillCycle BillCycCd = (BillCycle) entityId.getEntity();
			validateSoftEntityExists("BillCycCd",(EntityId) entityId,BillCycCd);
			return BillCycCd;
		}

		/**
		 * Returns null when the ProcessId parameter is absent, so the process is optional while
		 * the bill cycle is not.
		 */
		public final CmInitialBindersProcess getProcessId() {
			String id = privateGetSoftParameter("ProcessId");
			if (id == null)
				return null;
			CmInitialBindersProcess_Id entityId = new CmInitialBindersProcess_Id(id);
			CmInitialBindersProcess ProcessId = (CmInitialBindersProcess) entityId.getEntity();
			validateSoftEntityExists("ProcessId",entityId,ProcessId);
			return ProcessId;
		}

		/**
		 * Ensures all parameters are valid.
		 */
		protected final void validateParameterTypes() {
			// Calling both getters runs their entity loads and existence checks when the
			// parameters are validated.
			getBillCycCd();
			getProcessId();
		}
	}
}
