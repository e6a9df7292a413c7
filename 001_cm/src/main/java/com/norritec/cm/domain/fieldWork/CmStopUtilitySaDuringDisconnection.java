/*
 * Defines a field activity completion algorithm: setFieldActivity hands in the activity before
 * invoke runs. Three helper lookups are also exposed: a meter configuration id for a service
 * point, an agreement id looked up from a service point id string, and a list of dates from
 * GetUPLOADSTAGING.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;

import java.util.List;

public interface CmStopUtilitySaDuringDisconnection extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {	
@Override
public abstract void setFieldActivity(FieldActivity fieldActivity);	
@Override
public abstract void invoke();
public abstract MeterConfiguration_Id getMeterConfigId(ServicePoint servicePoint);
public abstract String getSASPId(String spId);
public abstract List<Date> GetUPLOADSTAGING();
}
