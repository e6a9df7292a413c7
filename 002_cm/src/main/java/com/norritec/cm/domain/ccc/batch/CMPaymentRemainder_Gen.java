/*
 * Parameter access for the payment reminder job and its thread worker. getParameters returns null
 * until setSubmissionParameters wraps the submission in a JobParameters. The worker's
 * ThreadParameters inherits the same getters, so both sides read the same named soft parameters.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class CMPaymentRemainder_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	public CMPaymentRemainder_Gen() {
	}

	/**
	 * Being final, this cannot be replaced, so every submission rebuilds jobParameters once the
	 * superclass has stored it.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);

		this.jobParameters = new JobParameters(submissionParameters, (JobParameters) null, (JobParameters) null);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	/**
	 * Getters reread their soft parameter on each call. FILE_PATH, DATE_FORMAT, PHONE_TYPE1 and
	 * BILLDUEIN_NOOFDAYS call reportRequiredParameter when absent; MAX_ERRORS and PHONE_TYPE2 to
	 * PHONE_TYPE4 return null.
	 */
	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		

		public final BigInteger getMAX_ERRORS() {
			BigInteger result = privateGetIntegerSoftParameter("MAX_ERRORS");

			return result;
		}
		
		public final String getFILE_PATH() {
			String result = privateGetSoftParameter("FILE_PATH");

			if (result == null) {
				reportRequiredParameter("FILE_PATH");
			}

			return result;
		}
		
		public final String getDATE_FORMAT() {
			String result = privateGetSoftParameter("DATE_FORMAT");

			if (result == null) {
				reportRequiredParameter("DATE_FORMAT");
			}

			return result;
		}
		
		public final String getPHONE_TYPE1() {
			String result = privateGetSoftParameter("PHONE_TYPE1");

			if (result == null) {
				reportRequiredParameter("PHONE_TYPE1");
			}

			return result;
		}
		  


		public final String getPHONE_TYPE2() {
			String result = privateGetSoftParameter("PHONE_TYPE2");

			  

			return result;
		}

		
		public final String getPHONE_TYPE3() {
			String result = privateGetSoftParameter("PHONE_TYPE3");

			  

			return result;
		}

	
		public final String getPHONE_TYPE4() {
			String result = privateGetSoftParameter("PHONE_TYPE4");

			  

			return result;
		}
		
		
		/**
		 * The day count arrives as text; the job turns it into a number with Integer.parseInt.
		 */
		public final String getBILLDUEIN_NOOFDAYS() {
			String result = privateGetSoftParameter("BILLDUEIN_NOOFDAYS");

			if (result == null) {
				reportRequiredParameter("BILLDUEIN_NOOFDAYS");
			}

			return result;
		}

		/**
		 * Touches every getter once and discards the values, so each absent required parameter
		 * gets reported.
		 */
		protected final void validateParameterTypes() {
			
			this.getMAX_ERRORS();
			this.getFILE_PATH();
			this.getDATE_FORMAT();
			this.getPHONE_TYPE1();
			this.getPHONE_TYPE2();
			this.getPHONE_TYPE3();
			this.getPHONE_TYPE4();
			this.getBILLDUEIN_NOOFDAYS();
		}

		/**
		 * Ignores both JobParameters arguments and passes only the submission to the private
		 * constructor.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	/**
	 * This base class provides the most common setup for a thread worker. You
	 * can change it by directly editing this class or by extending it.
	 */
	public abstract static class CMPaymentRemainderWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		public CMPaymentRemainderWorker_Gen() {
		}

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// The worker's parameters come from the same submission as the job's.
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Since threads normally use the same set of parameters as the driver
		 * job, we just map to job parameters. However, if you wish to have
		 * unique parameters for threads, you could add them here.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
			 
		}
	}
}
