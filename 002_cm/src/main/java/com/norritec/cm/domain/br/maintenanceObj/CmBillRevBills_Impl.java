/*
 * Concrete extension point over CmBillRevBills_Gen; it adds no members.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRevBills_Impl extends CmBillRevBills_Gen {
}
