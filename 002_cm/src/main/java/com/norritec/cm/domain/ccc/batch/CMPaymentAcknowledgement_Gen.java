/*
 * Parameter plumbing for the payment acknowledgement job and its thread worker.
 * setSubmissionParameters wraps each submission in a JobParameters, so getParameters returns null
 * until it runs. The worker builds a ThreadParameters, which inherits every getter, so job and
 * worker read the same named soft parameters.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class CMPaymentAcknowledgement_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	public CMPaymentAcknowledgement_Gen() {
	}

	/**
	 * Being final, this cannot be overridden, so jobParameters is rebuilt from every submission
	 * after the superclass stores it.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);

		this.jobParameters = new JobParameters(submissionParameters, (JobParameters) null, (JobParameters) null);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	/**
	 * Each getter reads its soft parameter anew on every call. FILEPATH, PHONETYPE1 and BILLDAYS
	 * call reportRequiredParameter when absent; MAXERRORS and PHONETYPE2 to PHONETYPE4 simply
	 * return null.
	 */
	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		
		
		

		public final BigInteger getMAXERRORS() {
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
		
				public final String getPHONETYPE1() {
			String result = privateGetSoftParameter("PHONETYPE1");

			if (result == null) {
				reportRequiredParameter("PHONETYPE1");
			}

			return result;
		}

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

		public final BigInteger getBILLDAYS() {
			BigInteger result = privateGetIntegerSoftParameter("BILLDAYS");

			if (result == null) {
				reportRequiredParameter("BILLDAYS");
			}

			return result;
		}


		/**
		 * Calls each getter once and discards the results, so every absent required parameter gets
		 * reported.
		 */
		protected final void validateParameterTypes() {
		
			
			this.getMAXERRORS();
			this.getFILEPATH();
			this.getPHONETYPE1();
			this.getPHONETYPE2();
			this.getPHONETYPE3();
			this.getPHONETYPE4();
			this.getBILLDAYS();
			
		}

		/**
		 * Both extra arguments are ignored; only the submission reaches the private constructor.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}
	}

	/**
	 * This base class provides the most common setup for a thread worker. You
	 * can change it by directly editing this class or by extending it.
	 */
	public abstract static class CMPaymentAcknowledgementWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		public CMPaymentAcknowledgementWorker_Gen() {
		}

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Built from the same submission, so the worker sees the job's parameter values.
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
