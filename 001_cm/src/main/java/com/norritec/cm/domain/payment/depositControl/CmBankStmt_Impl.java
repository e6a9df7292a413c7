/*
 * Concrete entity class between the generated base and CmBankStmt_Per; it adds no members.
 */
package com.norritec.cm.domain.payment.depositControl;

public class CmBankStmt_Impl extends CmBankStmt_Gen {
}
