/*
 * Concrete entity class with no members of its own; its inherited Gen getters, DTO methods and
 * delete all throw UnsupportedOperationException.
 */
package com.norritec.cm.domain.cmOfflinePayment;

public class  CmOfflinePayment_Impl extends CmOfflinePayment_Gen {

}
