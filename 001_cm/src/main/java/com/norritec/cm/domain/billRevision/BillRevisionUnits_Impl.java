/*
 * Empty class between the generated BillRevisionUnits_Gen base and BillRevisionUnits_Per.
 */
package com.norritec.cm.domain.billRevision;

public class BillRevisionUnits_Impl extends BillRevisionUnits_Gen {
}
