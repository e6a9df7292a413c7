/*
 * Concrete cmAmrDwnDtl entity class that inherits every member from CmAmrDwnDtl_Gen unchanged.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrDwnDtl_Impl extends CmAmrDwnDtl_Gen {
}
