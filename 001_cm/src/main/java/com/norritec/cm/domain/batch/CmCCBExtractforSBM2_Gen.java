package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * Batch job parameters and worker base for the CCB extract for SBM.
 */
public abstract class CmCCBExtractforSBM2_Gen
extends AbstractBatchJob {

	/**
	 * Null until setSubmissionParameters runs.
	 */
	private JobParameters jobParameters;

	public CmCCBExtractforSBM2_Gen() {
		super();
	}

	/**
	 * setSubmissionParameters
	 */
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters =
				new JobParameters(submissionParameters);
	}

	/**
	 * getParameters
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * JobParms
	 */
	protected static class JobParameters
	extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * <p>
		 * Feature Configuration for E and D
		 * </p>
		 */
		public final String getFeatueConfigForEandD() {
			// The key is spelled as it stands and must match the submitted parameter name exactly.
			String result = privateGetSoftParameter("featueConfigForEandD");
			return result;
		}

		/**
		 * <p>
		 * Output File Path
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getOutputFilePath() {
			// Required: output file path, CIS division, sdo, max extract record, machine id,
			// header and re-extract flags.
			String result = privateGetSoftParameter("outputFilePath");
			if (result == null) {
				reportRequiredParameter("outputFilePath");
			}
			return result;
		}

		/**
		 * <p>
		 * Output File Name
		 * </p>
		 */
		public final String getOutputFileName() {
			// Optional; returns null when the parameter is not submitted.
			String result = privateGetSoftParameter("outputFileName");
			return result;
		}

		/**
		 * <p>
		 * CIS Division
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getCisDivision() {
			String result = privateGetSoftParameter("cisDivision");
			if (result == null) {
				reportRequiredParameter("cisDivision");
			}
			return result;
		}

		/**
		 * <p>
		 * Service Delivery Organization
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getSdo() {
			String result = privateGetSoftParameter("sdo");
			if (result == null) {
				reportRequiredParameter("sdo");
			}
			return result;
		}

		/**
		 * <p>
		 * Book Number
		 * </p>
		 */
		public final String getBookNo() {
			String result = privateGetSoftParameter("bookNo");
			return result;
		}

		/**
		 * <p>
		 * DT Code
		 * </p>
		 */
		public final String getDtCode() {
			String result = privateGetSoftParameter("dtCode");
			return result;
		}

		/**
		 * <p>
		 * Route Code
		 * </p>
		 */
		public final String getRouteCode() {
			String result = privateGetSoftParameter("routeCode");
			return result;
		}

		/**
		 * <p>
		 * Max Extract Record
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getMaxExtRec() {
			// The value is held as a string; nothing here checks that it is numeric.
			String result = privateGetSoftParameter("maxExtRec");
			if (result == null) {
				reportRequiredParameter("maxExtRec");
			}
			return result;
		}

		/**
		 * <p>
		 * Machine Identification
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getMachineId() {
			String result = privateGetSoftParameter("machineId");
			if (result == null) {
				reportRequiredParameter("machineId");
			}
			return result;
		}

		/**
		 * <p>
		 * Header Required
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getHeaderRequired() {
			// The flag is a free string; its accepted values are not checked here.
			String result = privateGetSoftParameter("headerRequired");
			if (result == null) {
				reportRequiredParameter("headerRequired");
			}
			return result;
		}

		/**
		 * <p>
		 * Re-Extract Required
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final String getReExtractRequired() {
			String result = privateGetSoftParameter("reExtractRequired");
			if (result == null) {
				reportRequiredParameter("reExtractRequired");
			}
			return result;
		}

		/**
		 * <p>
		 * Encryption Required
		 * </p>
		 */
		public final String getEncryptRequired() {
			// Optional, unlike the header and re-extract flags.
			String result = privateGetSoftParameter("encryptRequired");
			return result;
		}

		/**
		 * <p>
		 * Version
		 * </p>
		 */
		public final BigInteger getVersion() {
			// The only integer parameter; it is read as an integer soft parameter and is optional.
			BigInteger result = privateGetIntegerSoftParameter("version");
			return result;
		}

		@Override
		protected final void validateParameterTypes() {

			// Every getter is called, optional ones included, so each parameter passes its read
			// before work starts.
			getFeatueConfigForEandD();
			getOutputFilePath();
			getOutputFileName();
			getCisDivision();
			getSdo();
			getBookNo();
			getDtCode();
			getRouteCode();
			getMaxExtRec();
			getMachineId();
			getHeaderRequired();
			getReExtractRequired();
			getEncryptRequired();
			getVersion();
		}
	}

	/**
	 * CmCCWORKER
	 */
	public static abstract class CmCCBExtractforSBM2Worker_Gen
	extends AbstractThreadWorker {

		public CmCCBExtractforSBM2Worker_Gen() {
			super();
		}

		/**
		 * getParms
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * setSubmisParms
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameter view from the submission parameters it
			// receives.
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * parms
		 */
		protected static class ThreadParameters
		extends JobParameters {

			/**
			 * The private JobParameters constructor is reachable because both classes are nested
			 * in the same top-level class.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;
	}
}
