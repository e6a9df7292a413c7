/*
 * Generated parameter layer for a batch job with three parameters: an optional cisDivision entity,
 * a required filePath, and a featureConfName resolved to a FeatureConfiguration. Worker threads
 * reach the same getters through ThreadParameters, which extends JobParameters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public abstract class CmSbmDataUploadToStage_Gen extends AbstractBatchJob {
  public CmSbmDataUploadToStage_Gen() {
    
  }

  private JobParameters jobParameters;

  public final void setSubmissionParameters(
    SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);

    jobParameters = new JobParameters(submissionParameters);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * Null when the parameter is absent; a present value is looked up as a CisDivision and checked
     * by validateSoftEntityExists.
     */
    public final CisDivision getCisDivision() {
      CisDivision result;

      String idValue = privateGetSoftParameter("cisDivision");

      if (idValue == null) {
        result = null;
      } else {
        CisDivision_Id id = new CisDivision_Id(idValue);
        result = id.getEntity();

        validateSoftEntityExists("cisDivision", id, result);
      }

      return result;
    }

    /**
     * A missing filePath goes to reportRequiredParameter, and the method then returns null.
     */
    public final String getFilePath() {
      String result = privateGetSoftParameter("filePath");

      if (result == null) {
        reportRequiredParameter("filePath");
      }

      return result;
    }

    /**
     * Unlike getCisDivision, this has no null branch. The FeatureConfiguration_Id is built from
     * whatever the parameter holds, then looked up and checked under the featureConfName name.
     */
    public final FeatureConfiguration getFeatureConfName() {
      String idValue = privateGetSoftParameter("featureConfName");

      FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
      FeatureConfiguration result = id.getEntity();

      validateSoftEntityExists("featureConfName", id, result);

      return result;
    }

    /**
     * Runs the three getters in order, so each lookup and the required filePath check happen
     * during validation.
     */
    protected final void validateParameterTypes() {
      getCisDivision();
      getFilePath();
      getFeatureConfName();
    }
  }

  public abstract static class CmSbmDataUploadToStageWorker_Gen extends
      AbstractThreadWorker {
    public CmSbmDataUploadToStageWorker_Gen() {
      
    }

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);

      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Adds nothing, so a worker's getParameters answers with the job-level values.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
