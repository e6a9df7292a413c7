/*
 * Base class for a CmGisV job and its worker, built like the CmGisPrem base but exposing three
 * string soft parameters: ACCTID, SCNO_BOOKNO and KNO. The job and each worker build their
 * parameter object when submission parameters are set, and getParameters returns it.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmGisV_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Each getter reads the soft parameter whose name matches its own and returns it as a
		 * String.
		 */
		public final String getACCTID() {
			String result = privateGetSoftParameter("ACCTID");
			return result;
		}

		public final String getSCNO_BOOKNO() {
			String result = privateGetSoftParameter("SCNO_BOOKNO");
			return result;
		}

		public final String getKNO() {
			String result = privateGetSoftParameter("KNO");
			return result;
		}

		/**
		 * Reads each of the three parameters once and discards the values.
		 */
		protected final void validateParameterTypes() {
			getACCTID();
			getSCNO_BOOKNO();
			getKNO();
		}

		/**
		 * The two extra arguments are ignored; setSubmissionParameters passes null for both.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	public static abstract class CmGisVWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Thread parameters extend the job's JobParameters, so a worker reads the same three
			// soft parameters as the job.
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
