/*
 * Class that adds no members and inherits all behaviour from CmPayStaggingMaintenanceObject_Gen.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmPayStaggingMaintenanceObject extends CmPayStaggingMaintenanceObject_Gen{
}
