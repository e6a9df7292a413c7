package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base class for the bill revision report batch. It wires submission parameters into typed
 * wrappers and declares no job-specific parameters.
 */
public abstract class CmBillRevisionReportBatch_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;
    
    /**
     * Initializes the {@link JobParameters} from the Batch Control {@link SubmissionParameters}.
     */
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        // The superclass receives the parameters first. The typed wrapper is then built from the
        // same submission object.
        super.setSubmissionParameters(submissionParameters);
        jobParameters = new JobParameters(submissionParameters);

        
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    /**
     * This class is used to provide both job and threads with type-safe access to the various Job Parameters.
     */
    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

	/**
	 * There are no job-specific parameters, so nothing is validated beyond the standard ones.
	 */
	protected final void validateParameterTypes() {

     }
    }

    
    /**
     * Base class for the thread workers of this batch job.
     */
    public abstract static class CmBillRevisionReportBatchWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);

            // Each thread worker builds its own ThreadParameters from the same submission
            // parameters the job used.
            threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }

}
