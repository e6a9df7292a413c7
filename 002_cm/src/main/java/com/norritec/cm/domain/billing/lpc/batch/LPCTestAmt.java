/*
 * Declares an empty public class with no fields or methods.
 */
package com.norritec.cm.domain.billing.lpc.batch;

public class LPCTestAmt {
}
