/*
 * Concrete maintenance class that adds nothing to what it inherits from
 * CmTcsTdsLedgerMaintenance_Gen.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

public class CmTcsTdsLedgerMaintenance extends CmTcsTdsLedgerMaintenance_Gen {
}
