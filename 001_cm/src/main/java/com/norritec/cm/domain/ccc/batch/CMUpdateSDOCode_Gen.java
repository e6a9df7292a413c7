package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * Auto-generated superclass for Update SDO Code.
 * 
 */
public abstract class CMUpdateSDOCode_Gen extends AbstractBatchJob {

	/**
	 * Set only in setSubmissionParameters, so getParameters returns null before that call.
	 */
	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// Built after the superclass has stored the submission, so the job and this parameter view
		// use the same values.
		this.jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * Return the parameters over which this algorithm is to operate.
	 */
	@Override
	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	/**
	 * This class represents the parameters of the process that executes this algorithm.
	 */
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Optional: a missing value comes back as null and is not reported. Codes are matched
		 * exactly, so "filepath2" and "FilePath" must keep this spelling and case.
		 */
		public final String getFilepath2() {
			String result = privateGetSoftParameter("filepath2");
			return result;
		}

		public final String getFilePath() {
			String result = privateGetSoftParameter("FilePath");
			return result;
		}

		/**
		 * Required: a missing value is reported through reportRequiredParameter, and null is still
		 * returned. The five getters below follow the same rule.
		 */
		public final String getSdoChgWrongMigNoTran() {
			String result = privateGetSoftParameter("SdoChgWrongMigNoTran");
			if (result == null) {
				reportRequiredParameter("SdoChgWrongMigNoTran");
			}
			return result;
		}

		public final String getSdoChangeOnly() {
			String result = privateGetSoftParameter("SdoChangeOnly");
			if (result == null) {
				reportRequiredParameter("SdoChangeOnly");
			}
			return result;
		}

		public final String getIsDivisionSplit() {
			String result = privateGetSoftParameter("IsDivisionSplit");
			if (result == null) {
				reportRequiredParameter("IsDivisionSplit");
			}
			return result;
		}

		public final String getSdoOffice() {
			String result = privateGetSoftParameter("SdoOffice");
			if (result == null) {
				reportRequiredParameter("SdoOffice");
			}
			return result;
		}

		public final String getMtaem() {
			String result = privateGetSoftParameter("Mtaem");
			if (result == null) {
				reportRequiredParameter("Mtaem");
			}
			return result;
		}

		public final String getBookNo() {
			String result = privateGetSoftParameter("BookNo");
			if (result == null) {
				reportRequiredParameter("BookNo");
			}
			return result;
		}

		/**
		 * Calls every getter so that all six required parameters are checked in one pass. The two
		 * file paths are read but never reported.
		 */
		@Override
		protected final void validateParameterTypes() {
			getFilepath2();
			getFilePath();
			getSdoChgWrongMigNoTran();
			getSdoChangeOnly();
			getIsDivisionSplit();
			getSdoOffice();
			getMtaem();
			getBookNo();
		}
	}

	/**
	 * Base class for Thread Workers (workers that operate as part of a JobWork collection).
	 */
	public abstract static class CMUpdateSDOCodeWorker_Gen extends AbstractThreadWorker implements ToDoCreatingThreadWorker<CMUpdateSDOCodeWorker_Gen.ToDoProperties> {

		private ThreadParameters threadParameters;

		/**
		 * Return the parameters over which this algorithm worker is to operate.
		 */
		protected final CMUpdateSDOCodeWorker_Gen.ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * This class represents the parameters of the process that executes this algorithm worker.
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * Workers read the same soft parameters as the job, because this only passes the
			 * submission on to JobParameters.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		// ~ Columns on the To Do Entry for this Worker's To Do Type.
		// ---------------------------------------
		/**
		 * A To Do creating algorithm must use this specialized instance of To Do Properties. It identifies the column names that make sure the To Do entries are created appropriately for the
		 * rows that are associated with the To Do Entries it creates.
		 */
		public static final class ToDoProperties extends AbstractToDoProperties {

			/**
			 * The 2 sets up two sort-key slots, filled by index rather than call order: ACCT_ID at
			 * 0 and ACCT_NAME at 1. The drill key is the account.
			 */
			public ToDoProperties(Account_Id drillKeyId) {
				super(2, drillKeyId);
			}
			public void setACCT_NAME(String columnValue) {
				addSortKey(1, "ACCT_NAME", columnValue);
			}
			public void setACCT_ID(String columnValue) {
				addSortKey(0, "ACCT_ID", columnValue);
			}
		}
	}
}
