/*
 * Declares the typed parameters for a batch job and its thread worker, each read from the
 * submission parameters by name. When the job or worker receives its submission parameters, it
 * wraps them in a JobParameters or ThreadParameters object, which getParameters then returns. The
 * getters fetch soft parameters by name and cast them. USER_GROUP_LV1 and CASE_TYPE1 are reported
 * as required when absent, and the rest may be null. validateParameterTypes calls every getter, so
 * all of these checks run at once.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class CMCCCDailySMSAlert_Gen extends AbstractBatchJob {
	
	/**
	 * Built only in setSubmissionParameters, so getParameters returns null if it is called before
	 * the submission parameters are set.
	 */
	private JobParameters jobParameters;

    /**
     * Sets the parameters for the batch process and creates an
     * instance of the custom parameter class for the batch
     * process.
     * 
     * @param submissionParameters the SubmissionParameters to use
     */
    public final void setSubmissionParameters(
        SubmissionParameters submissionParameters) {
        // The superclass call comes first so the base job holds the same submission parameters
        // that the typed wrapper reads from.
        super.setSubmissionParameters(submissionParameters);

        // A new wrapper replaces the old one on each call, so the getters always read the latest
        // submission.
        jobParameters = new JobParameters(submissionParameters);
    }

    /**
     * Retrieves an instance of custom parameters for the batch process.
     *          
     * @return A instance of JobParameters.
     */
    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    /**
     * Typed view over the standard job parameters, with one getter per soft parameter name used by
     * this job.
     */
    protected static class JobParameters extends StandardJobParameters {

        /**
         * Private, so only code nested in the enclosing class, such as ThreadParameters, can
         * create or extend it.
         */
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        // GETTER METHODS FOR INDIVIDUAL BATCH PARAMETERS BY TYPE (ONLY THOSE TYPES REQUIRED BY THE BATCH PROCESS
        // WILL BE GENERATED	
		public final BigInteger getMAX_ERRORS() {
			// Read through the integer soft parameter accessor and cast to BigInteger. It is not
			// checked as required, so callers get null when it is not supplied.
			BigInteger result = (BigInteger)privateGetIntegerSoftParameter("MAX_ERRORS");  
			return result;
		}	
		public final String getEMAILORSMS() {
			// Optional: returns null when the parameter is not supplied.
			String result = (String)privateGetSoftParameter("EMAILORSMS");  
			return result;
		}	
		public final String getUSER_GROUP_LV1() {
			String result = (String)privateGetSoftParameter("USER_GROUP_LV1");  
			// Required parameter: reportRequiredParameter is called when the value is missing, and
			// the null is still returned to the caller.
			if (result == null) reportRequiredParameter("USER_GROUP_LV1");
			return result;
		}	
		public final String getUSER_GROUP_LV2() {
			// USER_GROUP_LV2 through USER_GROUP_LV5 are optional and are returned as found,
			// possibly null.
			String result = (String)privateGetSoftParameter("USER_GROUP_LV2");  
			return result;
		}	
		public final String getUSER_GROUP_LV3() {
			String result = (String)privateGetSoftParameter("USER_GROUP_LV3");  
			return result;
		}	
		public final String getUSER_GROUP_LV4() {
			String result = (String)privateGetSoftParameter("USER_GROUP_LV4");  
			return result;
		}	
		public final String getUSER_GROUP_LV5() {
			String result = (String)privateGetSoftParameter("USER_GROUP_LV5");  
			return result;
		}	
		public final String getCASE_TYPE1() {
			String result = (String)privateGetSoftParameter("CASE_TYPE1");  
			// CASE_TYPE1 is the only required case type, and CASE_TYPE2 to CASE_TYPE25 below are
			// optional.
			if (result == null) reportRequiredParameter("CASE_TYPE1");
			return result;
		}	
		public final String getCASE_TYPE2() {
			// Optional case type: null when not supplied, with no required check.
			String result = (String)privateGetSoftParameter("CASE_TYPE2");  
			return result;
		}	
		public final String getCASE_TYPE3() {
			String result = (String)privateGetSoftParameter("CASE_TYPE3");  
			return result;
		}	
		public final String getCASE_TYPE4() {
			String result = (String)privateGetSoftParameter("CASE_TYPE4");  
			return result;
		}	
		public final String getCASE_TYPE5() {
			String result = (String)privateGetSoftParameter("CASE_TYPE5");  
			return result;
		}	
		public final String getCASE_TYPE6() {
			String result = (String)privateGetSoftParameter("CASE_TYPE6");  
			return result;
		}	
		public final String getCASE_TYPE7() {
			String result = (String)privateGetSoftParameter("CASE_TYPE7");  
			return result;
		}	
		public final String getCASE_TYPE8() {
			String result = (String)privateGetSoftParameter("CASE_TYPE8");  
			return result;
		}	
		public final String getCASE_TYPE9() {
			String result = (String)privateGetSoftParameter("CASE_TYPE9");  
			return result;
		}	
		public final String getCASE_TYPE10() {
			String result = (String)privateGetSoftParameter("CASE_TYPE10");  
			return result;
		}	
		public final String getCASE_TYPE11() {
			String result = (String)privateGetSoftParameter("CASE_TYPE11");  
			return result;
		}	
		public final String getCASE_TYPE12() {
			String result = (String)privateGetSoftParameter("CASE_TYPE12");  
			return result;
		}	
		public final String getCASE_TYPE13() {
			String result = (String)privateGetSoftParameter("CASE_TYPE13");  
			return result;
		}	
		public final String getCASE_TYPE14() {
			String result = (String)privateGetSoftParameter("CASE_TYPE14");  
			return result;
		}	
		public final String getCASE_TYPE15() {
			String result = (String)privateGetSoftParameter("CASE_TYPE15");  
			return result;
		}	
		public final String getCASE_TYPE16() {
			String result = (String)privateGetSoftParameter("CASE_TYPE16");  
			return result;
		}	
		public final String getCASE_TYPE17() {
			String result = (String)privateGetSoftParameter("CASE_TYPE17");  
			return result;
		}	
		public final String getCASE_TYPE18() {
			String result = (String)privateGetSoftParameter("CASE_TYPE18");  
			return result;
		}	
		public final String getCASE_TYPE19() {
			String result = (String)privateGetSoftParameter("CASE_TYPE19");  
			return result;
		}	
		public final String getCASE_TYPE20() {
			String result = (String)privateGetSoftParameter("CASE_TYPE20");  
			return result;
		}	
		public final String getCASE_TYPE21() {
			String result = (String)privateGetSoftParameter("CASE_TYPE21");  
			return result;
		}	
		public final String getCASE_TYPE22() {
			String result = (String)privateGetSoftParameter("CASE_TYPE22");  
			return result;
		}	
		public final String getCASE_TYPE23() {
			String result = (String)privateGetSoftParameter("CASE_TYPE23");  
			return result;
		}	
		public final String getCASE_TYPE24() {
			String result = (String)privateGetSoftParameter("CASE_TYPE24");  
			return result;
		}	
		public final String getCASE_TYPE25() {
			String result = (String)privateGetSoftParameter("CASE_TYPE25");  
			return result;
		}	

        /**
         * Calls every getter once and discards the results, so each cast and the two required
         * checks run up front. A new parameter needs both a getter and a call here to be
         * validated.
         */
        protected final void validateParameterTypes() {
			getMAX_ERRORS();
			getEMAILORSMS();
			getUSER_GROUP_LV1();
			getUSER_GROUP_LV2();
			getUSER_GROUP_LV3();
			getUSER_GROUP_LV4();
			getUSER_GROUP_LV5();
			getCASE_TYPE1();
			getCASE_TYPE2();
			getCASE_TYPE3();
			getCASE_TYPE4();
			getCASE_TYPE5();
			getCASE_TYPE6();
			getCASE_TYPE7();
			getCASE_TYPE8();
			getCASE_TYPE9();
			getCASE_TYPE10();
			getCASE_TYPE11();
			getCASE_TYPE12();
			getCASE_TYPE13();
			getCASE_TYPE14();
			getCASE_TYPE15();
			getCASE_TYPE16();
			getCASE_TYPE17();
			getCASE_TYPE18();
			getCASE_TYPE19();
			getCASE_TYPE20();
			getCASE_TYPE21();
			getCASE_TYPE22();
			getCASE_TYPE23();
			getCASE_TYPE24();
			getCASE_TYPE25();

        }
    }
	
	/**
	 * Base for the job's thread worker. It keeps its own copy of the typed parameters, built from
	 * the submission parameters passed to the worker.
	 */
	public static abstract class CMCCCDailySMSAlertWorker_Gen extends AbstractThreadWorker {	
		
		/**
		 * Null until setSubmissionParameters runs on this worker.
		 */
		private ThreadParameters threadParameters;

        /**
	     * Retrieves an instance of custom parameters for the batch process.
         *          
         * @return A instance of ThreadParameters.
	     */
		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}
		
        /**
	     * Sets the parameters for the batch process and creates an
         * instance of the custom parameter class for the batch
         * process.
         * 
	     * @param parms submission parameters
	     */	
		public final void setSubmissionParameters(
			SubmissionParameters parms	) {
			// The base worker is given the parameters before the typed wrapper is built, matching
			// the order used by the job class.
			super.setSubmissionParameters(parms);
			
			// Each worker builds its own wrapper over the parameters it was given.
			this.threadParameters = new ThreadParameters(parms);
		}
		
		/**
         * The class for passing parameter information around the
         * batch process.
         */
		protected static class ThreadParameters extends JobParameters {
			/**
			 * Adds nothing to JobParameters, so workers use exactly the same getters and required
			 * checks as the job.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
