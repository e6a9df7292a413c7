/*
 * Supplies the framework wiring for the CmHvUplToStg job. It builds a JobParameters object for the
 * job and a ThreadParameters object for each worker from the submission parameters, and neither
 * object defines any parameters of its own.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHvUplToStg_Gen extends AbstractBatchJob {
	private CmHvUplToStg_Gen.JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two null arguments are ignored, because the three-argument constructor only
		// delegates to the one-argument one.
		this.jobParameters = new CmHvUplToStg_Gen.JobParameters(submissionParameters, null, null);
	}

	@Override
	protected final CmHvUplToStg_Gen.JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Left empty because this job reads no soft parameters that would need checking.
		 */
		protected final void validateParameterTypes() {
		}

		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public abstract static class CmHvUplToStgWorker_Gen extends AbstractThreadWorker {
		private CmHvUplToStgWorker_Gen.ThreadParameters threadParameters;

		protected final CmHvUplToStgWorker_Gen.ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// ThreadParameters extends JobParameters, so a worker sees the same submission values
			// as the job.
			this.threadParameters = new CmHvUplToStgWorker_Gen.ThreadParameters(parms);
		}

		protected static class ThreadParameters extends CmHvUplToStg_Gen.JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
