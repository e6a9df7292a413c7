package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

/**
 * Implementation for the binder creation entity.
 */
public class CmBinderCreation_Impl
		extends
			CmBinderCreation_Gen {
}
