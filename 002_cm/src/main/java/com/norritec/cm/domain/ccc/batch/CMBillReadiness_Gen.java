/*
 * Declares the parameters of the phone export job and gives both the job and its worker typed
 * access to them. JobParameters reads each soft parameter by name: FILEPATH, DATEFORMAT,
 * PHONETYPE1 and BILLDAYS are reported as required when absent, PHONETYPE2 to PHONETYPE4 are
 * optional strings, and MAXERRORS is an optional integer. The job and its worker each build their
 * own parameter object in setSubmissionParameters, so getParameters returns null until that call
 * has run.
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
 * Class filename: com.norritec.cm.domain.ccc.batch.CMBillReadiness_Gen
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
 * <strong>PHONETYPE1</strong> - Phone Type 1
 * <p/>
 * <strong>PHONETYPE2</strong> - Phone Type 2
 * <p/>
 * <strong>PHONETYPE3</strong> - Phone Type 3
 * <p/>
 * <strong>PHONETYPE4</strong> - Phone Type 4
 * <p/>
 * <strong>BILLDAYS</strong>&nbsp;- Bill Days
 */
public abstract class CMBillReadiness_Gen extends AbstractBatchJob {

	public abstract static class CMBillReadinessWorker_Gen extends AbstractThreadWorker {
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		/**
		 * The worker wraps the same submission parameters in its own ThreadParameters instead of
		 * sharing the job's instance.
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new CMBillReadiness_Gen.CMBillReadinessWorker_Gen.ThreadParameters(parms);
		}

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		private ThreadParameters threadParameters;

		public CMBillReadinessWorker_Gen() {
		}

	}

	protected static class JobParameters extends StandardJobParameters {
		public final BigInteger getMAXERRORS() {
			// There is no required check, so this is null when MAXERRORS is not supplied.
			BigInteger result = privateGetIntegerSoftParameter("MAXERRORS");
			return result;
		}

		public final String getFILEPATH() {
			String result = privateGetSoftParameter("FILEPATH");
			if (result == null) {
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

		public final String getPHONETYPE1() {
			String result = privateGetSoftParameter("PHONETYPE1");
			if (result == null) {
				// PHONETYPE1 is the only phone type reported as required; null is still returned
				// after the report.
				reportRequiredParameter("PHONETYPE1");
			}
			return result;
		}

		/**
		 * PHONETYPE2 to PHONETYPE4 may each be null; CMBillReadiness leaves null entries out of
		 * its IN list.
		 */
		public final String getPHONETYPE2() {
			String result = privateGetSoftParameter("PHONETYPE2");
			return result;
		}

		public final String getPHONETYPE3() {
			String result = privateGetSoftParameter("PHONETYPE3");
			return result;
		}

		public final String getPHONETYPE4() {
			String result = privateGetSoftParameter("PHONETYPE4");
			return result;
		}

		/**
		 * The report is made when BILLDAYS is absent, and null is returned.
		 */
		public final String getBILLDAYS() {
			String result = privateGetSoftParameter("BILLDAYS");
			if (result == null) {
				reportRequiredParameter("BILLDAYS");
			}
			return result;
		}

		/**
		 * Calls every getter once, so each missing required parameter is reported and MAXERRORS is
		 * read as an integer.
		 */
		protected final void validateParameterTypes() {
			getMAXERRORS();
			getFILEPATH();
			getDATEFORMAT();
			getPHONETYPE1();
			getPHONETYPE2();
			getPHONETYPE3();
			getPHONETYPE4();
			getBILLDAYS();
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
		jobParameters = new CMBillReadiness_Gen.JobParameters(submissionParameters);
	}

	public CMBillReadiness_Gen() {
	}
}
