/*
 * Validates who may add, change or delete deposit control characteristics of two types. Each
 * change-handler hook casts its input to the characteristic DTO and passes checkUserAccessRights a
 * one-letter action code. That method fetches the parent deposit control's tender source through
 * getTenderSourceType. For a RECONCIL or RECONAE characteristic type, it then queries whether any
 * user group of the current user holds the matching access mode on the matching application
 * service. Failing that, or with an ADHC tender source, it records the error message for that type
 * through addError; characteristics of other types pass with no error.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmDepCntrlChar_CHandler extends
        AbstractChangeHandler {

    private static final Logger logger = LoggerFactory
            .getLogger(CmDepCntrlChar_CHandler.class);
    
    /**
     * Type code whose characteristics are guarded by the CMDEPCTL service check; RECONAE below
     * pairs with CMDCAER in the same way.
     */
    private String reconciledCharTypeId = "RECONCIL";
    private String reconciledCharTypeIdAE = "RECONAE";
    private ApplicationService_Id reconcileApplicationService = new ApplicationService_Id("CMDEPCTL");
    private ApplicationService_Id reconcileApplicationServiceAE = new ApplicationService_Id("CMDCAER");

    @Override
    public void handleAdd(BusinessEntity entity) {
    	DepositControlCharacteristic_DTO dcCharDTO = (DepositControlCharacteristic_DTO) entity.getDTO();
    	checkUserAccessRights(dcCharDTO,"A");
    }
    
    @Override
    public void handleChange(BusinessEntity entity, DataTransferObject newDTO) {
    	// The check reads the entity's current DTO, so the characteristic type tested is the
    	// stored one; newDTO is not read here.
    	DepositControlCharacteristic_DTO dcCharDTO = (DepositControlCharacteristic_DTO) entity.getDTO();
    	checkUserAccessRights(dcCharDTO,"C");
    }

    @Override
    public void handleDelete(DataTransferObject dto) {
       // On delete only the outgoing DTO is available, so it is checked directly.
       DepositControlCharacteristic_DTO dcCharDTO = (DepositControlCharacteristic_DTO) dto;
       checkUserAccessRights(dcCharDTO,"D");
    }

    /**
     * Action codes map "A" to ADD and "C" to CHANGE, and any other value falls through to DELETE.
     * The two type blocks are separate ifs, but their type codes differ, so at most one runs for a
     * given characteristic.
     */
    public void checkUserAccessRights(DepositControlCharacteristic_DTO dcCharDTO, String action)
    {
    	CharacteristicType_Id charTypeId = dcCharDTO.getId().getCharacteristicTypeId();
    	// The tender source is fetched before the type test, so this query runs for every
    	// characteristic, including types that get no access check.
    	String tenderSrc = getTenderSourceType(dcCharDTO.getId().getDepositControlId().getEntity()).trim();
    	
    	if ( charTypeId.getIdValue().trim().equals(reconciledCharTypeId) )
    	{
    	     AccessModeLookup accessMode;
             if (action == "A" ) {
      	           accessMode = AccessModeLookup.constants.ADD;   }
             else if ( action == "C" ) {
      	      accessMode = AccessModeLookup.constants.CHANGE; }
             else {
      	      accessMode = AccessModeLookup.constants.DELETE; }
    	
    	// Yields a row for each user group that both contains the current user and has an
    	// access-control entry for the service and mode; only whether a first row exists matters.
    	PreparedStatement stmt = createPreparedStatement("Select scug.USR_GRP_ID from sc_usr_grp_usr scug, sc_access_cntl scac where " + 
                "scug.user_id= :userId and scug.USR_GRP_ID=scac.USR_GRP_ID and scac.app_svc_id= :appServiceId " +
                "and scac.access_mode= :accessMode" );

    	stmt.bindId("userId", (StringId) getActiveContextUser().getId());
    	stmt.bindId("appServiceId", (StringId) reconcileApplicationService);
    	stmt.bindLookup("accessMode", accessMode);
    	
    	System.out.println("test Bill");
    	
    	// No access row for the user, or an ad hoc tender source, rejects the change
    	if (stmt.firstRow() == null || tenderSrc.equalsIgnoreCase("ADHC")) {
    		System.out.println("cHECK HEAD CASHIER");
    		addError(MessageRepository.onlyHeadCashierAccess());
    	}
    	}
    	
    	// Same check with the CMDCAER service and its own message; for example, a user whose
    	// groups hold CHANGE but not DELETE on CMDCAER passes when changing a RECONAE
    	// characteristic but gets the error on delete.
    	if ( charTypeId.getIdValue().trim().equals(reconciledCharTypeIdAE) )
    	{
    	    AccessModeLookup accessMode;
            if ( action == "A" ) {
                accessMode = AccessModeLookup.constants.ADD;   }
            else if ( action == "C" ) {
                accessMode = AccessModeLookup.constants.CHANGE; }
            else {
                accessMode = AccessModeLookup.constants.DELETE; }
    
    	PreparedStatement stmt = createPreparedStatement("Select scug.USR_GRP_ID from sc_usr_grp_usr scug, sc_access_cntl scac where " + 
                "scug.user_id= :userId and scug.USR_GRP_ID=scac.USR_GRP_ID and scac.app_svc_id= :appServiceId " +
                "and scac.access_mode= :accessMode" );

    	stmt.bindId("userId", (StringId) getActiveContextUser().getId());
    	stmt.bindId("appServiceId", (StringId) reconcileApplicationServiceAE);
    	stmt.bindLookup("accessMode", accessMode);
    	
    	if (stmt.firstRow() == null || tenderSrc.equalsIgnoreCase("ADHC")) {
    		addError(MessageRepository.onlyAERAccess());
    	}
    	}
    }
    
    /**
     * Selects only the tenderSourceType column of the deposit control with the given id and
     * returns its string form, trimmed.
     */
    public String getTenderSourceType(DepositControl depositControl)
    {
        Query tenderSourceFlg = createQuery(" from DepositControl depCtl " +
                " where depCtl.id=:depId ");
       tenderSourceFlg.bindId("depId", (StringId)depositControl.getId());
       tenderSourceFlg.addResult("tenderSrcFlg", "depCtl.tenderSourceType");
       TenderSourceTypeLookup tenderSourceType = (TenderSourceTypeLookup)tenderSourceFlg.firstRow();
       return tenderSourceType.toString().trim();
    }
}
