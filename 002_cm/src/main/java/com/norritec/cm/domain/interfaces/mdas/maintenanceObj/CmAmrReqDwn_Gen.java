/*
 * Abstract base for the request-download entity. Every accessor, both setDTO overloads, getDTO and
 * delete throw UnsupportedOperationException, so a concrete subclass has to override each one it
 * needs. Only thisEntity has a working body, which casts this to the CmAmrReqDwn interface. The
 * setDTO pair takes either the typed CmAmrReqDwn_DTO or any DataTransferObject of this entity, and
 * Java picks the overload by the argument's static type.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

/**
 * This is the Entity class for the CM Amr Request Download Maintenance Object. 
 */
public abstract class CmAmrReqDwn_Gen extends AbstractBusinessEntity<CmAmrReqDwn>{

    /**
     * Works only when the concrete subclass also implements CmAmrReqDwn, since this class does
     * not. Otherwise the cast throws ClassCastException.
     */
    protected CmAmrReqDwn thisEntity(){
        return (CmAmrReqDwn)this;
    }

    /**
     * This is the typed identifier for this entity.
     */
    public CmAmrReqDwn_Id getId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This getter and those after it, up to getServicePoint, mirror the CmAmrReqDwn interface one
     * for one in name and return type. Each throws until a subclass overrides it.
     */
    public String getBatchJobId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDwnldId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivision(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBillCycle(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getWindowStartDate(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getWindowEndDate(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAccountId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMeter(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBadgeNumber(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getManufacturer(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSerialNumber(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getReadDateTime(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getGroupCd(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getOutboundMessageId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getFinalBillFlg(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getReqDwnldStatus(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPreChkID(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getRemark(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAmrOrCmri(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related entity, unlike the DTO, which stores only the service point id.
     */
    public ServicePoint getServicePoint(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Typed overload: a call with a CmAmrReqDwn_DTO reference resolves here rather than to the
     * DataTransferObject overload below.
     */
    public void setDTO(CmAmrReqDwn_DTO dto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method will return a representation of this class that is appropriate to use outside of the entity/domain layer.
     */
    public CmAmrReqDwn_DTO getDTO(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Wider overload, reached when the argument's static type is only
     * DataTransferObject<CmAmrReqDwn>.
     */
    public void setDTO(DataTransferObject<CmAmrReqDwn> dto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Throws as well, so deleting through this class fails until a subclass supplies delete.
     */
    public void delete(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
