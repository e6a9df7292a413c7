/*
 * Concrete maintenance class that adds nothing to its generated base.
 */
package com.norritec.cm.domain.billRevision;

public class BillRevisionMaintenance extends BillRevisionMaintenance_Gen {  
}
