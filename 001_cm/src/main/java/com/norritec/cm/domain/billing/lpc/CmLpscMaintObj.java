/*
 * Concrete maintenance class, inheriting every hook from CmLpscMaintObj_Gen unchanged.
 */
package com.norritec.cm.domain.billing.lpc;

public class CmLpscMaintObj extends CmLpscMaintObj_Gen {

}
