package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

/*
 * Implementation class of the disconnection reconnection details entity.
 */
public class CmMdmDisconReconCons_Impl extends CmMdmDisconReconCons_Gen{
	
}
