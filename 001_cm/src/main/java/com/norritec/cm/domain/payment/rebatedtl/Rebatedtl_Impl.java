/*
 * Concrete rebate detail entity class that adds nothing to Rebatedtl_Gen and inherits all of its
 * members.
 */
package com.norritec.cm.domain.payment.rebatedtl;

@SuppressWarnings("unused")

public class Rebatedtl_Impl extends Rebatedtl_Gen {
}
