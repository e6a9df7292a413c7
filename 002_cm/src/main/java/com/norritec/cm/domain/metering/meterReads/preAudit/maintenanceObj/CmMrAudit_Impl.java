/*
 * Empty class linking CmMrAudit_Gen to the CmMrAudit_Per persistence subclass.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public class CmMrAudit_Impl extends CmMrAudit_Gen
{
}
