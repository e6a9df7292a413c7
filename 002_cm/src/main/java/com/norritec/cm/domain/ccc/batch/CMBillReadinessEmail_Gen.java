/*
 * Declares the parameters of the email export job and gives both the job and its worker typed
 * access to them. JobParameters reads each soft parameter by name: FILEPATH, DATEFORMAT and
 * BILLROUTETYPE are reported as required when absent, while MAXERRORS is an optional integer. The
 * job and its worker each build their own parameter object in setSubmissionParameters, so
 * getParameters returns null until that call has run.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * @ManualGeneratedClass
 * <p/>
 * Class filename: com.norritec.cm.domain.ccc.batch.CMBillReadinessEmail_Gen
 * <p/>
 * Package: com.norritec.cm.domain.ccc.batch
 * <p/>
 * Parameters:
 * <p/>
 * <strong>MAXERRORS</strong>&nbsp;- Max Errors
 * <p/>
 * <strong>FILEPATH</strong> - File Path
 * <p/>
 * <strong>DATEFORMAT</strong> - Date Format
 * <p/>
 * <strong>BILLROUTETYPE</strong>&nbsp;- Bill Route Type
 */
public abstract class CMBillReadinessEmail_Gen extends AbstractBatchJob {

	public abstract static class CMBillReadinessEmailWorker_Gen extends AbstractThreadWorker {
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		/**
		 * The worker wraps the same submission parameters in its own ThreadParameters rather than
		 * reaching the job's instance.
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new CMBillReadinessEmail_Gen.CMBillReadinessEmailWorker_Gen.ThreadParameters(parms);
		}

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		private ThreadParameters threadParameters;

		public CMBillReadinessEmailWorker_Gen() {
		}

	}

	protected static class JobParameters extends StandardJobParameters {
		public final BigInteger getMAXERRORS() {
			// There is no required check here, so this returns null when MAXERRORS is not
			// supplied.
			BigInteger result = privateGetIntegerSoftParameter("MAXERRORS");
			return result;
		}

		public final String getFILEPATH() {
			String result = privateGetSoftParameter("FILEPATH");
			if (result == null) {
				// The report is made, but null is still returned to the caller.
				reportRequiredParameter("FILEPATH");
			}
			return result;
		}

		public final String getDATEFORMAT() {
			String result = privateGetSoftParameter("DATEFORMAT");
			if (result == null) {
				reportRequiredParameter("DATEFORMAT");
			}
			return result;
		}

		public final String getBILLROUTETYPE() {
			String result = privateGetSoftParameter("BILLROUTETYPE");
			if (result == null) {
				reportRequiredParameter("BILLROUTETYPE");
			}
			return result;
		}

		/**
		 * Calls every getter once, so a missing required parameter is reported and MAXERRORS is
		 * read as an integer.
		 */
		protected final void validateParameterTypes() {
			getMAXERRORS();
			getFILEPATH();
			getDATEFORMAT();
			getBILLROUTETYPE();
		}

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

	}

	private JobParameters jobParameters;

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * The superclass receives the parameters first, then the typed wrapper is built that
	 * getParameters returns.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new CMBillReadinessEmail_Gen.JobParameters(submissionParameters);
	}

	public CMBillReadinessEmail_Gen() {
	}
}
