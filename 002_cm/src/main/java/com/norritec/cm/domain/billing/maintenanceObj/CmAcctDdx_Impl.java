/*
 * Concrete CmAcctDdx entity class that adds nothing to CmAcctDdx_Gen.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

public class CmAcctDdx_Impl extends CmAcctDdx_Gen  {

}
