/*
 * Concrete account-bill entity class; it adds nothing to CmHvAcctBill_Gen.
 */
package com.norritec.cm.domain.batch.hv;

public class CmHvAcctBill_Impl extends CmHvAcctBill_Gen {
	
}
