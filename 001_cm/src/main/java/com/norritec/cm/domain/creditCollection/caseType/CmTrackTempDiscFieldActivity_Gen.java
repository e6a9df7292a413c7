/*
 * Reads the algorithm's three soft parameters by position. The reject status at 0 is optional and
 * may be null. The next status at 1 and the event at 2 are required, and a null value is passed to
 * reportRequiredParameter with its name and index. validateParameterTypes reads all three in
 * order.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTrackTempDiscFieldActivity_Gen
  extends AbstractAlgorithmComponent
  implements CmTrackTempDiscFieldActivity
{
  public final String getRejectStatus()
  {
    String result = getSoftParameter(0);
    
    return result;
  }
  
  public final String getNextStatus()
  {
    String result = getSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("nextStatus", 1);
    }
    return result;
  }
  
  public final String getEvent()
  {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("event", 2);
    }
    return result;
  }
  
  protected final void validateParameterTypes()
  {
    getRejectStatus();
    getNextStatus();
    getEvent();
  }
}
