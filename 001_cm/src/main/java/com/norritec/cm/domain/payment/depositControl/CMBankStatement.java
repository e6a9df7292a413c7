/*
 * Adds nothing to CMBankStatement_Gen, so every hook keeps the base class's default behaviour.
 */
package com.norritec.cm.domain.payment.depositControl;

public class CMBankStatement extends CMBankStatement_Gen {
}
