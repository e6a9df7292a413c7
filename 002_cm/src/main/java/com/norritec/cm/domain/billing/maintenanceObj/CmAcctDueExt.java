/*
 * Concrete page maintenance for CmAcctDdx that adds nothing to CmAcctDueExt_Gen.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

public class CmAcctDueExt extends CmAcctDueExt_Gen
{}
