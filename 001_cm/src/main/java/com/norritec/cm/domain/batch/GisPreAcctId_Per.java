/*
 * Backs a GisPreAcctId entity with its own fields and converts between them and GisPreAcctId_DTO.
 * Each getter calls verifyFreshState before returning, while setters assign without that check;
 * the identifier lives in the superclass's private id slot. getDTO copies every field into a new
 * DTO. setAbstractDTOValues works the other way: it snapshots the old state, runs the framework's
 * shared update step, then copies the DTO in when the persistence strategy allows, returning the
 * snapshot.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class GisPreAcctId_Per
  extends GisPreAcctId_Impl
  implements GisPreAcctId, FrameworkBusinessEntity<GisPreAcctId>
{
  private String  action;
  private String  bookno;
  private String  buildingId;
  private String  cinNumber;
  private String  division;
  private String  divisionCode;
  private String  dtNumber;
  private String  dtrName;
  private String  feederCode;  
  private String  groupCode;
  private String  KNO;
  private Date    migrationDate;
  private String  ploeNumber;
  private String  remark;
  private String  serviceConnNo;
  private String  servicePointId;
  private String  aliasStatusDescr;
  private String  subDivisionCode;
  private String  subStationCode;


  /**
   * Records freshness information at construction; the verifyFreshState calls in the getters later
   * check against it.
   */
  public GisPreAcctId_Per()
  {
    storePersistentFreshnessInfo(this);
  }

  /**
   * The id is not a field of this class. It is read from the superclass's private id and cast, so
   * any other id type stored there throws ClassCastException.
   */
  public GisPreAcctId_Id getId()
  {
    return (GisPreAcctId_Id)super.getPrivateId();
  }
  
  public void setId(GisPreAcctId_Id newId)
  {
    super.setPrivateId(newId);
  }

  public String getAction()
  {
    verifyFreshState();
    return action ;
  }

  /**
   * Setters skip verifyFreshState and write the field directly; only reads are checked.
   */
  public void setAction(String action )
  {
    this.action = action ;
  }

  public String getBookno()
  {
    verifyFreshState();
    return bookno ;
  }

  public void setBookno(String bookno )
  {
    this.bookno = bookno ;
  }

   public String getBuildingId()
  {
    verifyFreshState();
    return buildingId ;
  }

  public void setBuildingId(String buildingId )
  {
    this.buildingId = buildingId ;
  }
  
   public String getCinNumber()
  {
    verifyFreshState();
    return cinNumber ;
  }

  public void setCinNumber(String cinNumber )
  {
    this.cinNumber = cinNumber ;
  }
  
  public String getDivision()
  {
    verifyFreshState();
    return division ;
  }

  public void setDivision(String division )
  {
    this.division = division ;
  }
  
  public String getDivisionCode()
  {
    verifyFreshState();
    return divisionCode ;
  }

  public void setDivisionCode(String divisionCode )
  {
    this.divisionCode = divisionCode ;
  }
  
   public String getDtNumber()
  {
    verifyFreshState();
    return dtNumber ;
  }

  public void setDtNumber(String dtNumber )
  {
    this.dtNumber = dtNumber ;
  }
  
  public String getDtrName()
  {
    verifyFreshState();
    return dtrName ;
  }

  public void setDtrName(String dtrName )
  {
    this.dtrName = dtrName ;
  }
  
  public String getFeederCode()
  {
    verifyFreshState();
    return feederCode ;
  }

  public void setFeederCode(String feederCode )
  {
    this.feederCode = feederCode ;
  }
  
  public String getGroupCode()
  {
    verifyFreshState();
    return groupCode ;
  }

  public void setGroupCode(String groupCode )
  {
    this.groupCode = groupCode ;
  }
  
  public String getKNO()
  {
    verifyFreshState();
    return KNO ;
  }

  public void setKNO(String KNO )
  {
    this.KNO = KNO ;
  }
  
  public Date getMigrationDate()
  {
    verifyFreshState();
    return migrationDate ;
  }

  public void setMigrationDate(Date migrationDate )
  {
    this.migrationDate = migrationDate ;
  }
  
  public String getPloeNumber()
  {
    verifyFreshState();
    return ploeNumber ;
  }

  public void setPloeNumber(String ploeNumber )
  {
    this.ploeNumber = ploeNumber ;
  }
  
  public String getRemark()
  {
    verifyFreshState();
    return remark ;
  }

  public void setRemark(String remark )
  {
    this.remark = remark ;
  }
  
  public String getServiceConnNo()
  {
    verifyFreshState();
    return serviceConnNo ;
  }

  public void setServiceConnNo(String serviceConnNo )
  {
    this.serviceConnNo = serviceConnNo ;
  }
  
  public String getServicePointId()
  {
    verifyFreshState();
    return servicePointId ;
  }

  public void setServicePointId(String servicePointId )
  {
    this.servicePointId = servicePointId ;
  }
  
   public String getAliasStatusDescr()
  {
    verifyFreshState();
    return aliasStatusDescr ;
  }

  public void setAliasStatusDescr(String aliasStatusDescr )
  {
    this.aliasStatusDescr = aliasStatusDescr ;
  }

   public String getSubDivisionCode()
  {
    verifyFreshState();
    return subDivisionCode ;
  }

  public void setSubDivisionCode(String subDivisionCode )
  {
    this.subDivisionCode = subDivisionCode ;
  }

   public String getSubStationCode()
  {
    verifyFreshState();
    return subStationCode ;
  }

  public void setSubStationCode(String subStationCode )
  {
    this.subStationCode = subStationCode ;
  }

  /**
   * Delegates to the inherited setDTOEtc; the field copy this class contributes is in
   * setAbstractDTOValues.
   */
  public void setDTO(DataTransferObject<GisPreAcctId> dto)
  {
    setDTOEtc(dto);
  }

  /**
   * Checks freshness once, then reads the fields directly rather than through the getters, so the
   * check is not repeated for each field. The id comes from getId.
   */
  public GisPreAcctId_DTO getDTO()
  {
    verifyFreshState();
    GisPreAcctId_DTO dto = new GisPreAcctId_DTO();
    dto.setId(getId());
    dto.setAction(action);
    dto.setBookno(bookno);
    dto.setBuildingId(buildingId);
    dto.setCinNumber(cinNumber);
    dto.setDivision(division);
    dto.setDivisionCode(divisionCode);
    dto.setDtNumber(dtNumber);
    dto.setDtrName(dtrName);
    dto.setFeederCode(feederCode);
    dto.setGroupCode(groupCode);
    dto.setKNO(KNO);
    dto.setMigrationDate(migrationDate);
    dto.setPloeNumber(ploeNumber);
    dto.setRemark(remark);
    dto.setServiceConnNo(serviceConnNo);
    dto.setServicePointId(servicePointId);
    dto.setAliasStatusDescr(aliasStatusDescr);
    dto.setSubDivisionCode(subDivisionCode);
    dto.setSubStationCode(subStationCode);
    
    return dto;
  }

  public String entityName()
  {
    return "gisPreAcctId";
  }

  public void delete()
  {
    executeDelete();
  }

  public DataTransferObject<GisPreAcctId> setAbstractDTOValues(DataTransferObject<GisPreAcctId> newDto)
  {
    // The cast requires a GisPreAcctId_DTO; any other DTO class throws ClassCastException here.
    GisPreAcctId_DTO dto = (GisPreAcctId_DTO)newDto;
    Id id = getPrivateId();
    // An entity counts as new when it has no id or its id reports isNull. For example, a freshly
    // constructed entity with no setId call has a null private id, so beingAdded is true and the
    // method returns null.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();

    GisPreAcctId_DTO oldDTO = null;

    FrameworkSession  frameworkSession = (FrameworkSession)this.getSession();

    // The previous state is captured only for an existing entity with change handling enabled. It
    // must be taken before the field copy below; otherwise it would already hold the new values.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
    {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Runs the framework's shared update step before any field here is overwritten, passing the
    // null id constant for the add case.
    privateSetAbstractDTOValuesMiddle(beingAdded, GisPreAcctId_Id.NULL, dto, persistenceStrategy);
    
    Id proposedId = dto.getId();
    // Fields are copied only when the strategy asks for it; otherwise the entity keeps its current
    // values.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A DTO id that is null or reports isNull is stored as null, so the entity still counts as
      // being added on a later call.
      id = (proposedId == null) || proposedId.isNull() ? null : proposedId;

      setPrivateId(id);
      action = dto.getAction();
      bookno = dto.getBookno();
      buildingId = dto.getBuildingId();
      cinNumber = dto.getCinNumber();
      division = dto.getDivision();
      divisionCode = dto.getDivisionCode();
      dtNumber = dto.getDtNumber();
      dtrName = dto.getDtrName();
      feederCode = dto.getFeederCode();
      groupCode = dto.getGroupCode();
      KNO = dto.getKNO();
      migrationDate = dto.getMigrationDate();
      ploeNumber = dto.getPloeNumber();
      remark = dto.getRemark();
      serviceConnNo = dto.getServiceConnNo();
      servicePointId = dto.getServicePointId();
      aliasStatusDescr = dto.getAliasStatusDescr();
      subDivisionCode = dto.getSubDivisionCode();
      subStationCode = dto.getSubStationCode();
    }

    // Null when the entity was being added or change handling is disabled; otherwise, the state
    // from before this call.
    return oldDTO;
  }
}
