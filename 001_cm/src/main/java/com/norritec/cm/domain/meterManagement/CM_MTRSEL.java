/*
 * Defines the contract for a device test selection algorithm component. Callers store the
 * selection record, field activity type and requested device count through the setters, then call
 * invoke, which picks meters and creates field activities for them through getFAId and
 * createFieldActivityStep. getIsSelectionSuccessful is read afterwards, and the device test
 * selection algorithm spot contract is inherited as well.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.deviceTestSelection.algorithm.select.DeviceTestSelectionSelectAlgorithmSpot;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection;

import java.math.BigInteger;

public abstract interface CM_MTRSEL extends BusinessComponent, DeviceTestSelectionSelectAlgorithmSpot
{
  public abstract Bool getIsSelectionSuccessful();
  
  public abstract void setDeviceTestSelection(DeviceTestSelection deviceTestSelection);
  
  public abstract void setFieldActivityType(FieldActivityType fieldActivityType);
  
  public abstract void setQuantityOfDevicesToSelect(BigInteger quantity);
  
  public abstract void setScheduledDate(Date scheduledDate);
  
  public abstract void setSelectionAlgorithm(Algorithm algorithm);
  
  /**
   * Creates a pending field activity on the service point and returns its id; the service point
   * type and activity type together pick the dispatch group.
   */
  public abstract FieldActivity_Id getFAId(ServicePointType_Id spType, FieldActivityType_Id faTypeId, ServicePoint_Id spId);
  
  public abstract void createFieldActivityStep(FieldActivity_Id fa, FieldActivityType_Id faTypeId);
  
  public abstract void invoke();
}
