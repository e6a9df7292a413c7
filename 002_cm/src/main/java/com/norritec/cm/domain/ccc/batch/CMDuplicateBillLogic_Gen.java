/*
 * Supplies the parameter access and the worker base class that CMDuplicateBillLogic extends.
 * setSubmissionParameters wraps the submission in a JobParameters object that getParameters then
 * returns, so parameters cannot be read before submission. Each string getter reads one named soft
 * parameter and reports it as required when it is missing, while MAX_ERRORS is optional. The
 * worker side mirrors this with ThreadParameters, which inherits the same getters.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

@SuppressWarnings({"rawtypes","unchecked"})
public abstract class CMDuplicateBillLogic_Gen extends AbstractBatchJob {
	
    // Null until setSubmissionParameters runs.
    private JobParameters jobParameters;

    // -----------------------------------------------------
    // Constructor
    // -----------------------------------------------------
    public CMDuplicateBillLogic_Gen() {

    }

    // Declared final; the base class receives the submission first, and then the wrapper is
    // rebuilt from it.
    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    // -----------------------------------------------------
    // Job Parameters
    // -----------------------------------------------------
    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parm) {
			super(parm);
		}

		

        /**
         * Returned as text, and CMDuplicateBillLogic parses it as a day count; when it is missing,
         * the required-parameter report is made and null is still returned.
         */
        public final String getNO_OF_DAYS_CC() {
            String result = (String) privateGetSoftParameter("NO_OF_DAYS_CC");

            if (result == null) {
                reportRequiredParameter("NO_OF_DAYS_CC");
            }// if (result == null)

            return result;
        }// getNO_OF_DAYS_CC()

		public final String getCC_FAX() {
			 String result = (String) privateGetSoftParameter("CC_FAX");

	            if (result == null) {
	                reportRequiredParameter("CC_FAX");
	            }// if (result == null)

	            return result;
		}// getCC_FAX()
		
		public final String getCC_EMAIL() {
			 String result = (String) privateGetSoftParameter("CC_EMAIL");

	            if (result == null) {
	                reportRequiredParameter("CC_EMAIL");
	            }// if (result == null)

	            return result;
		}

		public final String getDISCOM_EMAILID() {
			 String result = (String) privateGetSoftParameter("DISCOM_EMAILID");

	            if (result == null) {
	                reportRequiredParameter("DISCOM_EMAILID");
	            }// if (result == null)

	            return result;
		}
		
		/**
		 * The only getter with no required check: null means there is no error limit, which
		 * errorHandling tests with notNull.
		 */
		public final BigInteger getMAX_ERRORS() {
            BigInteger result = (BigInteger) privateGetIntegerSoftParameter("MAX_ERRORS");

            return result;
        }// getMAX_ERRORS()
		
		/**
		 * A directory only; the file name itself is built from the batch control id.
		 */
		public final String getFILEPATH() {
			String result = (String) privateGetSoftParameter("FILEPATH");

			if (result == null) {
				reportRequiredParameter("FILEPATH");
			}// if (result == null)

			return result;
		}// getFILEPATH()

       

        /**
         * Calls each getter once, so every missing required parameter is reported and each value's
         * cast is tried.
         */
        protected final void validateParameterTypes() {
            getNO_OF_DAYS_CC();
            getCC_FAX();
            getCC_EMAIL();
            getDISCOM_EMAILID();
            getMAX_ERRORS();
            getFILEPATH();

        }// validateParameterTypes()

    }// JobParameters

    // -----------------------------------------------------
    // Thread Worker
    // -----------------------------------------------------
    public abstract static class CMDuplicateBillLogicWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        // -----------------------------------------------------
        // Constructor
        // -----------------------------------------------------
        public CMDuplicateBillLogicWorker_Gen() {
        }

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }// getParameters()

        @Override
        public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
            super.setSubmissionParameters(submissionParameters);
            // Each worker builds its own parameter wrapper over the same submission whenever its
            // parameters are set.
            threadParameters = new ThreadParameters(submissionParameters);
        }

        /**
         * Adds no members, so the worker sees exactly the JobParameters getters.
         */
        protected static class ThreadParameters extends JobParameters {
            
			private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }

			
        }// ThreadParameters
    }// CMDuplicateBillLogicWorker_Gen
}
