/*
 * Empty subclass of Cmpayment_Gen that Cmpayment_Per extends; it adds no members.
 */
package com.norritec.cm.domain.payment.maintananceObj;

public class Cmpayment_Impl extends Cmpayment_Gen {

}
