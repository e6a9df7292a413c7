/*
 * Wraps the job's submission parameters in typed getters for the FA type and the two creation-date
 * bounds, building them when parameters are submitted. The worker base builds its own
 * ThreadParameters from the worker's submission, so workers read the same three values.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmCompleteFA_Gen extends AbstractBatchJob
{
    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters( SubmissionParameters parms )
    {
        super.setSubmissionParameters( parms );
        // The two extra arguments are passed as null and then ignored by the three-argument
        // constructor.
        this.jobParameters = new JobParameters(parms, null, null);
    }

    @Override
    protected final JobParameters getParameters()
    {
        return this.jobParameters;
    }

    protected static class JobParameters
        extends StandardJobParameters
    {

        private JobParameters( SubmissionParameters parms )
        {
            super( parms );
        }

        public final String getToCreateDate()
        {
            String result = privateGetSoftParameter( "toCreateDate" );
            // A missing end date is reported as a required parameter, but null is still returned
            // to the caller.
            if( result == null )
                reportRequiredParameter( "toCreateDate" );
            return result;
        }

        public final String getFromCreateDate()
        {
            String result = privateGetSoftParameter( "fromCreateDate" );
            if( result == null )
                reportRequiredParameter( "fromCreateDate" );
            return result;
        }
        
        /**
         * The FA type is optional, so a missing value is returned as null without being reported.
         */
        public final String getFaType()
        {
            String result = privateGetSoftParameter( "faType" );
            return result;
        }

        /**
         * Calling each getter makes any missing required date get reported when parameters are
         * validated, not only when the job first reads it.
         */
        protected final void validateParameterTypes()
        {
            getToCreateDate();
            getFromCreateDate();
            getFaType();
        }

        /**
         * Only the first argument is used; the other two are accepted and discarded.
         */
        JobParameters( SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2 )
        {
            this( parameters );
        }

    }

    public static abstract class CmCompleteFAWorker_Gen
        extends AbstractThreadWorker
    {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters()
        {
            return threadParameters;
        }

        @Override
        public final void setSubmissionParameters( SubmissionParameters parms )
        {
            super.setSubmissionParameters( parms );
            threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters
            extends CmCompleteFA_Gen.JobParameters
        {
            private ThreadParameters( SubmissionParameters parms )
            {
                super( parms );
            }
        }

    }


   }
