/*
 * Empty class between CmInstHdr_Gen and CmInstHdr_Per that declares no members.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

@SuppressWarnings("all")
public class CmInstHdr_Impl extends CmInstHdr_Gen  {
}
