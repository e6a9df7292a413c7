/*
 * Concrete hierarchy page maintenance; every callback and hook comes from CMHierarchy_Gen.
 */
package com.norritec.cm.domain.hierarchy;

public class CMHierarchy extends CMHierarchy_Gen {
}
