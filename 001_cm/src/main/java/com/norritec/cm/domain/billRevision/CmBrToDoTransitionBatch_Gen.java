package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base class holding the job parameters. The worker builds its own copy from the same submission,
 * so each thread sees the values the job was started with.
 */
public abstract class CmBrToDoTransitionBatch_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public CmBrToDoTransitionBatch_Gen() {
	}

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	public abstract static class CmBrToDoTransitionBatchWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		public CmBrToDoTransitionBatchWorker_Gen() {
		}

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}

	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Constructor used to get the parameters for the job or the thread worker.
		 * The thread worker, when running, needs access to the parms that where
		 * used to initiate the job run, hence needing access to the parents parms.
		 * @param parms
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getToDoType() {
			String result = privateGetSoftParameter("toDoType");
			return result;
		}

		protected final void validateParameterTypes() {
			// Validation only fetches the value, so any string or an absent value passes.
			getToDoType();
		}

	}
}
