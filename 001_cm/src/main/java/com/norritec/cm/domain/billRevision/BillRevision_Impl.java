/*
 * Declares no members, so every method behaves exactly as in BillRevision_Gen.
 */
package com.norritec.cm.domain.billRevision;

public class BillRevision_Impl extends BillRevision_Gen {
}
