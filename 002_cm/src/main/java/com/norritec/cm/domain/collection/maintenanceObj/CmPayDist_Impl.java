/*
 * Adds nothing to CmPayDist_Gen; CmPayDist_Per extends it for persistence.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmPayDist_Impl extends CmPayDist_Gen { 

}
