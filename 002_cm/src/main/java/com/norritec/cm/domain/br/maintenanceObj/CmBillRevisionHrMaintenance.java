/*
 * Concrete class inheriting all behaviour from CmBillRevisionHrMaintenance_Gen, adding no members.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRevisionHrMaintenance extends CmBillRevisionHrMaintenance_Gen {

}
