/*
 * Concrete class adding nothing, so Audittable_Gen's throwing bodies apply unchanged.
 */
package com.norritec.cm.domain.audit.audittable;

public class Audittable_Impl extends Audittable_Gen {

	
}
