/*
 * Concrete subclass of CmBinderUpdate_Gen with no members, so every inherited method behaves
 * exactly as it does there.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

public class CmBinderUpdate_Impl extends CmBinderUpdate_Gen {
	
	
}
