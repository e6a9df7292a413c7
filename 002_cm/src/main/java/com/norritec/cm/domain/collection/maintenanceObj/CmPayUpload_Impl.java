/*
 * Empty concrete layer that CmPayUpload_Per builds on; it adds no behaviour.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmPayUpload_Impl extends CmPayUpload_Gen {}
