/*
 * Concrete entity class that adds nothing to its generated base class.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

public class CmRetrospectiveEffect_Impl extends CmRetrospectiveEffect_Gen  {
}
