/*
 * Data transfer object for gisPreKno holding one field per column, with the id kept in the
 * inherited AbstractDataTransferObject state and read back through getId. Most string setters pass
 * the value through modifyVarCharString with the property name and the same length as the column
 * in GisPreKno.EntityProperties, for example 16 for action. accountId, division, servicePointId,
 * aliasStatusDescr and migrationDate are stored as given. newEntity asks the base class for a new
 * entity and casts it to GisPreKno.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisPreKno_DTO extends AbstractDataTransferObject< GisPreKno > {
    

    /**
     * Must match GisPreKno.EntityProperties.getEntityName, which returns the same name.
     */
    public String entityName() {
        return "gisPreKno";
    }

    
    

    /**
     * The stored id is cast to GisPreKno_Id, so an id of another type set on the base object
     * throws ClassCastException here.
     */
    public GisPreKno_Id getId() {
        return (GisPreKno_Id) getAbstractId();
    }
    

    
    public String getAccountId() {
        return accountId;
    }



    public void setAccountId( String value ) {
        accountId = value;
    }
        
    
    
    public String getAction() {
        return action;
    }



    /**
     * The name passed must equal the property name in GisPreKno.EntityProperties, and 16 equals
     * the ACTION column length there; keep both in step if the column changes, as with every other
     * modifyVarCharString call below.
     */
    public void setAction( String value ) {
        action = modifyVarCharString( "action", value, 16);
    }
        
    
    
    public String getBookno() {
        return bookno;
    }



    public void setBookno( String value ) {
        bookno = modifyVarCharString( "bookno", value, 15);
    }
        
    
    
    public String getBuildingId() {
        return buildingId;
    }



    public void setBuildingId( String value ) {
        buildingId = modifyVarCharString( "buildingId", value, 75);
    }
        
    
    
    public String getCinNumber() {
        return cinNumber;
    }



    public void setCinNumber( String value ) {
        cinNumber = modifyVarCharString( "cinNumber", value, 75);
    }
        
    
    
    public String getDivision() {
        return division;
    }



    public void setDivision( String value ) {
        division = value;
    }
        
    
    
    public String getDivisionCode() {
        return divisionCode;
    }



    public void setDivisionCode( String value ) {
        divisionCode = modifyVarCharString( "divisionCode", value, 9);
    }
        
    
    
    public String getDtNumber() {
        return dtNumber;
    }



    public void setDtNumber( String value ) {
        dtNumber = modifyVarCharString( "dtNumber", value, 75);
    }
        
    
    
    public String getDtrName() {
        return dtrName;
    }



    public void setDtrName( String value ) {
        dtrName = modifyVarCharString( "dtrName", value, 50);
    }
        
    
    
    public String getFeederCode() {
        return feederCode;
    }



    public void setFeederCode( String value ) {
        feederCode = modifyVarCharString( "feederCode", value, 50);
    }
        
    
    
    public String getGroupCd() {
        return groupCd;
    }



    public void setGroupCd( String value ) {
        groupCd = modifyVarCharString( "groupCd", value, 254);
    }
        
    
    
    public Date getMigrationDate() {
        return migrationDate;
    }



    public void setMigrationDate( Date value ) {
        migrationDate = value;
    }
        
    
    
    public String getPloeNumber() {
        return ploeNumber;
    }



    public void setPloeNumber( String value ) {
        ploeNumber = modifyVarCharString( "ploeNumber", value, 50);
    }
        
    
    
    public String getRemark() {
        return remark;
    }



    public void setRemark( String value ) {
        remark = modifyVarCharString( "remark", value, 254);
    }
        
    
    
    public String getServiceConnNo() {
        return serviceConnNo;
    }



    public void setServiceConnNo( String value ) {
        serviceConnNo = modifyVarCharString( "serviceConnNo", value, 15);
    }
        
    
    
    public String getServicePointId() {
        return servicePointId;
    }



    public void setServicePointId( String value ) {
        servicePointId = value;
    }
        
    
    
    public String getAliasStatusDescr() {
        return aliasStatusDescr;
    }



    public void setAliasStatusDescr( String value ) {
        aliasStatusDescr = value;
    }
        
    
    
    public String getSubDivisionCode() {
        return subDivisionCode;
    }



    public void setSubDivisionCode( String value ) {
        subDivisionCode = modifyVarCharString( "subDivisionCode", value, 7);
    }
        
    
    
    public String getSubStationCode() {
        return subStationCode;
    }



    public void setSubStationCode( String value ) {
        subStationCode = modifyVarCharString( "subStationCode", value, 50);
    }
        
    
    



    /**
     * Delegates to abstractNewEntity and casts the result, so the base class must produce a
     * GisPreKno for this DTO.
     */
    public GisPreKno newEntity() {
        return (GisPreKno) abstractNewEntity();
    }
    



    /**
     * String fields start as empty strings and migrationDate starts as null, so a newly built DTO
     * returns "" from every string getter until a setter runs.
     */
    private String accountId = "";
    private String action = "";
    private String bookno = "";
    private String buildingId = "";
    private String cinNumber = "";
    private String division = "";
    private String divisionCode = "";
    private String dtNumber = "";
    private String dtrName = "";
    private String feederCode = "";
    private String groupCd = "";
    private Date migrationDate = null;
    private String ploeNumber = "";
    private String remark = "";
    private String serviceConnNo = "";
    private String servicePointId = "";
    private String aliasStatusDescr = "";
    private String subDivisionCode = "";
    private String subStationCode = "";
}
