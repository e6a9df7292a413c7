/*
 * Concrete class that inherits every member of CmBillRev_Gen unchanged.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRev_Impl extends CmBillRev_Gen {
}
