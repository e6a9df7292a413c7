/*
 * Concrete cmInstDtl entity class that adds no members to CmInstDtl_Gen.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmInstDtl_Impl extends CmInstDtl_Gen {
}
