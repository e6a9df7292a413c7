/*
 * Plain holder of an extract row's stored values, with the lookup flags kept as
 * HibernatePOJOLookup objects. Unlike CmSbmExtr_DTO, its setters store values without length
 * handling and its fields start with no defaults.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmSbmExtr_POJO
{

	private CmSbmExtr_POJO_Id id;
	private String extrRow;
	private Date extrDate;
	private HibernatePOJOLookup sbmExtractFlag;
	private HibernatePOJOLookup sortFlg;
	private String sortVal;

  public CmSbmExtr_POJO_Id getId()
  {
    return id;
  }

  public void setId(CmSbmExtr_POJO_Id newId)
  {
    id = newId;
  }

	public String getExtrRow(){
		return extrRow;
	}


	public void setExtrRow(String value){
		this.extrRow = value;
	}


	public Date getExtrDate(){
		return extrDate;
	}


	public void setExtrDate(Date value){
		this.extrDate = value;
	}


	public HibernatePOJOLookup getSbmExtractFlag(){
		return sbmExtractFlag;
	}


	public void setSbmExtractFlag(HibernatePOJOLookup value){
		this.sbmExtractFlag = value;
	}


	public HibernatePOJOLookup getSortFlg(){
		return sortFlg;
	}


	public void setSortFlg(HibernatePOJOLookup value){
		this.sortFlg = value;
	}


	public String getSortVal(){
		return sortVal;
	}


	public void setSortVal(String value){
		this.sortVal = value;
	}

  /**
   * Describes the row by its id alone through id.toString(), so the id must be set before this is
   * called.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ")
      .append(id.toString())
      .toString();
  }

}
