/*
 * Concrete class that adds no members and inherits everything from CmPayStagHdr_Gen.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmPayStagHdr_Impl extends CmPayStagHdr_Gen {}
