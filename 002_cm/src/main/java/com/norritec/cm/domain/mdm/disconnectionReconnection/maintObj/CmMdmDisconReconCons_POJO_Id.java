/*
 * Wraps the string key of a disconnection/reconnection record for the POJO mapping. It reports the
 * column name, entity name, maximum length 12 and the simple name of the domain id class.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/*
 * POJO ID class of the disconnection reconnection details entity.
 */
public class CmMdmDisconReconCons_POJO_Id extends HibernatePOJOStringId {
	
	public static final int FIELD_SIZE = 12;
		
	public CmMdmDisconReconCons_POJO_Id(String mdmDisconReconId){
		super(mdmDisconReconId);
	}
	public String getFieldName() {
		
        return "MDM_DISCON_RECON_ID";
    }
	
	public int fieldSize() {
        return FIELD_SIZE;
    }
	public String getEntityName() {
        return "cmMdmDisconReconCons";
    }
	@Override
	public String getSimpleIdClassName() {
		// Returns the domain id class's name as a literal, so renaming CmMdmDisconReconCons_Id
		// requires changing this string too.
		return "CmMdmDisconReconCons_Id";
	}	

}
