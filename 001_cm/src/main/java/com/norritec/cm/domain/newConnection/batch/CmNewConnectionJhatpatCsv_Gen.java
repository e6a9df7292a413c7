/*
 * Supplies the typed parameter layer for a batch job that works with files in pending,
 * in-progress, completed and error directories. When the framework hands over submission
 * parameters, the job stores them, then wraps them in JobParameters. Each directory getter on that
 * wrapper reads a named soft parameter and reports it as required when it is absent. The thread
 * worker mirrors the same pattern with ThreadParameters, which extends JobParameters. Worker
 * threads therefore read the same four directory values. Both getParameters methods return null
 * until setSubmissionParameters has run.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

@SuppressWarnings({"unused", "serial"})
public abstract class CmNewConnectionJhatpatCsv_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	/**
	* Job Class Constructor
	*/
	public CmNewConnectionJhatpatCsv_Gen() {
	}

	// The superclass call comes first so the base job holds the parameters before the typed
	// wrapper is built over the same object.
	public final void setSubmissionParameters(SubmissionParameters parms) {
		super.setSubmissionParameters(parms);
		jobParameters = new JobParameters(parms);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters p) {
			super(p);
		}

		/**
		 * A missing value is reported through reportRequiredParameter, and the method still
		 * returns s, which is null in that case.
		 */
		public final String getComPletedfileDir() {
			String s = privateGetSoftParameter("comPletedfileDir");
			if (s == null) {
				reportRequiredParameter("comPletedfileDir");
			}
			return s;
		}

		public final String getErrorfileDir() {
			String s = privateGetSoftParameter("errorfileDir");
			if (s == null) {
				reportRequiredParameter("errorfileDir");
			}
			return s;
		}

		public final String getInProgressfileDir() {
			String s = privateGetSoftParameter("inProgressfileDir");
			if (s == null) {
				reportRequiredParameter("inProgressfileDir");
			}
			return s;
		}

		public final String getPendingfileDir() {
			String s = privateGetSoftParameter("pendingfileDir");
			if (s == null) {
				reportRequiredParameter("pendingfileDir");
			}
			return s;
		}

		/**
		 * Each getter is called only for its missing-parameter check, and the returned values are
		 * discarded.
		 */
		protected final void validateParameterTypes() {
			getComPletedfileDir();
			getErrorfileDir();
			getInProgressfileDir();
			getPendingfileDir();
		}
	}

	public static abstract class CmNewConnectionJhatpatCsvWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		/**
		* Thread Worker Class Constructor
		*/
		public CmNewConnectionJhatpatCsvWorker_Gen() {
		}

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * The worker rebuilds its own wrapper from the parameters passed to it, rather than
		 * reusing the job's JobParameters instance.
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Inheriting from JobParameters gives each worker the same four directory getters and the
		 * same required-parameter checks.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters p) {
				super(p);
			}

		}
	}

}
