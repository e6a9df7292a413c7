package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

/**
 * This is the Impl class for cmBinderDetail
 */
public class CmBinderDetail_Impl extends CmBinderDetail_Gen {
}
