/*
 * Empty layer between CmAmrDwnHdr_Gen and CmAmrDwnHdr_Per that adds no behaviour.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrDwnHdr_Impl extends CmAmrDwnHdr_Gen {
}
