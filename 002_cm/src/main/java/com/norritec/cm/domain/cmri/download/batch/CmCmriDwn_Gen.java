package com.norritec.cm.domain.cmri.download.batch;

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
 * @BatchJob
 * @Batch Template
 *
 */
public abstract class CmCmriDwn_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	/**
	 * -----------------DO NOT OVERRIDE THIS METHOD---------------------- Method to set parameters in the overall
	 * submission parameters object. This contains both the parameters set by the user at submission time in the job
	 * parameters and set by the algorithms that may have been in the Pre-Processing steps.
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two extra null arguments select the package-private constructor, which ignores them
		// and delegates to the private one.
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	/**
	 * -----------------DO NOT OVERRIDE THIS METHOD--------------------
	 */
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * -----------------DO NOT MODIFY THIS CLASS---------------------- This is the base class that defines the
	 * interface for batch job parameters. The framework will implement this interface. Either all or some of these
	 * parameters can be used or ignored in implementation for the main factory class.
	 */
	protected static class JobParameters extends StandardJobParameters {
		
		private JobParameters(SubmissionParameters submissionParameters) {
			super(submissionParameters);
		}

		public final BillCycle getBillCycCd() {
			// BillCycCd is required. Unlike ProcessId, there is no null short-circuit, so a
			// missing value goes straight into the id and the existence check.
			String fieldValue = privateGetSoftParameter("BillCycCd");
			BillCycle_Id entityId = new BillCycle_Id(fieldValue);
			BillCycle entity = (BillCycle) entityId.getEntity();
			validateSoftEntityExists("BillCycCd", (EntityId) entityId, entity);
			return entity;
		}
		
		public final CmInitialBindersProcess getProcessId() {
			String fieldValue = privateGetSoftParameter("ProcessId");
			// A missing ProcessId yields null instead of a validation error. getJobWork tests for
			// null before using it.
			if (fieldValue == null)
				return null;
			CmInitialBindersProcess_Id entityId = new CmInitialBindersProcess_Id(fieldValue);
			CmInitialBindersProcess entity = (CmInitialBindersProcess) entityId.getEntity();
			validateSoftEntityExists("ProcessId", entityId, entity);
			return entity;
		}

		protected final void validateParameterTypes() {
			// Both getters are called only for their validation. The returned entities are
			// discarded.
			getBillCycCd();
			getProcessId();
		}

		JobParameters(SubmissionParameters submissionParameters, JobParameters jobParameters1, JobParameters jobParameters2) {
			this(submissionParameters);
		}
	}

	/**
	 * -----------------DO NOT MODIFY THIS CLASS---------------------- This is the base class that defines the
	 * interface for thread parameters. The framework will implement this interface. Either all or some of these
	 * parameters can be used or ignored in implementation for the worker class.
	 */
	public abstract static class CmCmriDwnWorker_Gen extends AbstractThreadWorker {

		// Thread parameters.
		private ThreadParameters threadParameters;

		/**
		 * -----------------DO NOT OVERRIDE THIS METHOD----------------------
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * -----------------DO NOT OVERRIDE THIS METHOD----------------------
		 */
		@Override
		public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
			super.setSubmissionParameters(submissionParameters);
			// Each worker builds its own parameters from the same submission, so it sees the same
			// soft parameters as the job.
			threadParameters = new ThreadParameters(submissionParameters);
		}

		/**
		 * -----------------DO NOT OVERRIDE THIS CLASS----------------------
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * This reaches JobParameters' private constructor, which is allowed because both
			 * classes are nested in the same top-level class.
			 */
			private ThreadParameters(SubmissionParameters submissionParameters) {
				super(submissionParameters);
			}
		}
	}
}
