/*
 * Concrete maintenance class; it inherits all behavior and hook defaults from
 * CmRetrospectiveEffectMO_Gen.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

public class CmRetrospectiveEffectMO extends CmRetrospectiveEffectMO_Gen {
	
}
