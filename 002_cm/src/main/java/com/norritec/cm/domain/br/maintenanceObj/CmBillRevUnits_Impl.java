/*
 * Empty subclass of CmBillRevUnits_Gen that adds no members of its own.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRevUnits_Impl extends CmBillRevUnits_Gen {
}
