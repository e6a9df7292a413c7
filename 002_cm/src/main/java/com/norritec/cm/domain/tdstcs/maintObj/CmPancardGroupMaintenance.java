/*
 * Concrete cmPancardGroup page maintenance; it adds nothing, so the inherited hooks stay no-ops.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

public class CmPancardGroupMaintenance extends CmPancardGroupMaintenance_Gen{
}
