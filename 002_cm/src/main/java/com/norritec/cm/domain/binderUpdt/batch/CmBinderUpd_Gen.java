/*
 * Wraps a batch job's submission parameters in a typed object whose getters read four soft
 * parameters by name, and gives the job's thread worker a subclass of that object built the same
 * way. The job and the worker each build their wrapper only inside setSubmissionParameters, after
 * handing the parameters to the superclass, so getParameters returns null until that setter has
 * run.
 */
package com.norritec.cm.domain.binderUpdt.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmBinderUpd_Gen extends AbstractBatchJob {
  private JobParameters jobParameters;

  public CmBinderUpd_Gen() {
  }

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The two null arguments go to the three-argument constructor, which ignores them.
    jobParameters = new JobParameters(submissionParameters, null, null);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

  public abstract static class CmBinderUpdWorker_Gen extends AbstractThreadWorker {
    private ThreadParameters threadParameters;

    public CmBinderUpdWorker_Gen() {
    }

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Adds nothing to JobParameters, so a worker reads the same four soft parameters as the job.
     */
    protected static class ThreadParameters extends CmBinderUpd_Gen.JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }

  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final String getCaseClosed() {
      String result = privateGetSoftParameter("CaseClosed");
      return result;
    }

    public final String getLdChgCaseStatusMapping() {
      String result = privateGetSoftParameter("LdChgCaseStatusMapping");
      return result;
    }

    public final String getDicsCaseStatusMapping() {
      String result = privateGetSoftParameter("DicsCaseStatusMapping");
      return result;
    }

    public final String getMCOCaseStatusMapping() {
      String result = privateGetSoftParameter("MCOCaseStatusMapping");
      return result;
    }

    /**
     * Calls all four getters and discards their results, so each named soft parameter is read
     * once.
     */
    protected final void validateParameterTypes() {
      this.getCaseClosed();
      this.getLdChgCaseStatusMapping();
      this.getDicsCaseStatusMapping();
      this.getMCOCaseStatusMapping();
    }

    /**
     * Delegates to the private one-argument constructor; both JobParameters arguments are ignored.
     */
    JobParameters(SubmissionParameters parameters, CmBinderUpd_Gen.JobParameters unused1, CmBinderUpd_Gen.JobParameters unused2) {
      this(parameters);
    }
  }
}
