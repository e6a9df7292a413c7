/*
 * Data transfer object for gisPreAcctId, keyed by a GisPreAcctId_Id held in the base as an
 * abstract id and carrying nineteen values. The constructor starts every string at "" and
 * migrationDate at null. Most setters store the result of modifyVarCharString, called with the
 * field name and a per-field limit. division, migrationDate, servicePointId and aliasStatusDescr
 * are stored as given. newEntity builds an entity through the base abstractNewEntity.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisPreAcctId_DTO extends AbstractDataTransferObject<GisPreAcctId>
{
    private String action;
    private String bookno;
    private String buildingId;
    private String cinNumber;
    private String division;
    private String divisionCode;
    private String dtNumber;
    private String dtrName;
    private String feederCode;
    private String groupCode;
    private String KNO;
    private com.norritec.base.api.datatypes.Date migrationDate;
    private String ploeNumber;
    private String remark;
    private String serviceConnNo;
    private String servicePointId;
    private String aliasStatusDescr;
    private String subDivisionCode;
    private String subStationCode;

    /**
     * Because strings start as "" rather than null, getters of unset text fields return "".
     * migrationDate is the one value that starts null.
     */
    public GisPreAcctId_DTO()
    {
        action = "";
        bookno = "";
        buildingId = "";
        cinNumber = "";
        division = "";
        divisionCode = "";
        dtNumber = "";
        dtrName = "";
        feederCode = "";
        groupCode = "";
        KNO = "";
        migrationDate = null;
        ploeNumber = "";
        remark = "";
        serviceConnNo = "";
        servicePointId = "";
        aliasStatusDescr = "";
        subDivisionCode = "";
        subStationCode = "";
        
    }

    public String entityName()
    {
        return "gisPreAcctId";
    }

    /**
     * The cast assumes that the abstract id held by the base is a GisPreAcctId_Id.
     */
    public GisPreAcctId_Id getId()
    {
        return (GisPreAcctId_Id)getAbstractId();
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String value)
    {
        // Stores whatever modifyVarCharString returns for name "action" and limit 16. The other
        // checked setters differ only in the name and limit, for example 1 for groupCode and 1000
        // for remark.
        action = modifyVarCharString("action", value, 16);
    }

    public String getBookno()
    {
        return bookno;
    }

    public void setBookno(String value)
    {
        bookno = modifyVarCharString("bookno", value, 50);
    }

    public String getBuildingId()
    {
        return buildingId;
    }

    public void setBuildingId(String value)
    {
        buildingId = modifyVarCharString("buildingId", value, 50);
    }

    public String getCinNumber()
    {
        return cinNumber;
    }

    public void setCinNumber(String value)
    {
        cinNumber = modifyVarCharString("cinNumber", value, 50);
    }

    public String getDivision()
    {
        return division;
    }

    public void setDivision(String value)
    {
        // There is no modifyVarCharString call here, so any length is kept; servicePointId and
        // aliasStatusDescr below behave the same way.
        division = value;
    }

    public String getDivisionCode()
    {
        return divisionCode;
    }

    public void setDivisionCode(String value)
    {
        divisionCode = modifyVarCharString("divisionCode", value, 6);
    }

    public String getDtNumber()
    {
        return dtNumber;
    }

    public void setDtNumber(String value)
    {
        dtNumber = modifyVarCharString("dtNumber", value, 50);
    }

    public String getDtrName()
    {
        return dtrName;
    }

    public void setDtrName(String value)
    {
        dtrName = modifyVarCharString("dtrName", value, 50);
    }

    public String getFeederCode()
    {
        return feederCode;
    }

    public void setFeederCode(String value)
    {
        feederCode = modifyVarCharString("feederCode", value, 50);
    }

    public String getGroupCode()
    {
        return groupCode;
    }

    public void setGroupCode(String value)
    {
        groupCode = modifyVarCharString("groupCode", value, 1);
    }

    public String getKNO()
    {
        return KNO;
    }

    public void setKNO(String value)
    {
        KNO = modifyVarCharString("KNO", value, 10);
    }

    public com.norritec.base.api.datatypes.Date getMigrationDate()
    {
        return migrationDate;
    }

    public void setMigrationDate(com.norritec.base.api.datatypes.Date value)
    {
        // The Date is stored as given, and null is accepted.
        migrationDate = value;
    }

    public String getPloeNumber()
    {
        return ploeNumber;
    }

    public void setPloeNumber(String value)
    {
        ploeNumber = modifyVarCharString("ploeNumber", value, 50);
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String value)
    {
        remark = modifyVarCharString("remark", value, 1000);
    }

    public String getServiceConnNo()
    {
        return serviceConnNo;
    }

    public void setServiceConnNo(String value)
    {
        serviceConnNo = modifyVarCharString("serviceConnNo", value, 10);
    }

    public String getServicePointId()
    {
        return servicePointId;
    }

    /**
     * servicePointId has no counterpart in GisPreAcctId2_Per, which carries premiseId in its
     * place.
     */
    public void setServicePointId(String value)
    {
        servicePointId = value;
    }

    public String getAliasStatusDescr()
    {
        return aliasStatusDescr;
    }

    public void setAliasStatusDescr(String value)
    {
        aliasStatusDescr = value;
    }

    public String getSubDivisionCode()
    {
        return subDivisionCode;
    }

    public void setSubDivisionCode(String value)
    {
        subDivisionCode = modifyVarCharString("subDivisionCode", value, 7);
    }

    public String getSubStationCode()
    {
        return subStationCode;
    }

    public void setSubStationCode(String value)
    {
        subStationCode = modifyVarCharString("subStationCode", value, 50);
    }

    /**
     * Creates an entity through the base abstractNewEntity and casts it to GisPreAcctId.
     */
    public GisPreAcctId newEntity()
    {
        return (GisPreAcctId)abstractNewEntity();
    }
}
