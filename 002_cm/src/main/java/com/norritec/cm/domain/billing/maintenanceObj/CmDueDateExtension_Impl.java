package com.norritec.cm.domain.billing.maintenanceObj;

/**
 * CM Due Date Extension
 */
public class CmDueDateExtension_Impl
	extends CmDueDateExtension_Gen
{

}
